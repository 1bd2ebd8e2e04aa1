/*
 * Builds and opens the SQLite store behind BillingDatabase through Room. It holds a privilege
 * table with one row per integer id and an sku_details table keyed by its sku text.
 * createOpenHelper wires a delegate whose createAllTables, onValidateSchema and onOpen hooks Room
 * calls while opening the file. The same two table names also feed the invalidation tracker and
 * clearAllTables, so a new table has to be added in all of these places. The two DAO getters each
 * build one instance lazily and share it with every caller for the life of this database object.
 */
package com.welnedor.android.converto.db;

import android.content.Context;

import app.billing.dao.PrivilegeDao;
import app.billing.dao.PrivilegeDaoImpl;
import app.billing.dao.SkuDetailsDao;
import app.billing.dao.SkuDetailsDaoImpl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

public final class BillingDatabase_Impl extends BillingDatabase {

  /**
   * Holds the single PrivilegeDaoImpl once purchaseDao has built it; volatile so that a thread
   * reading it outside the lock sees a fully constructed object.
   */
  public volatile PrivilegeDaoImpl privilegeDaoCache;

  /**
   * Holds the single SkuDetailsDaoImpl once subscriptionDao has built it, published the same way
   * as privilegeDaoCache.
   */
  public volatile SkuDetailsDaoImpl skuDetailsDaoCache;

  /**
   * Room calls this once per database instance; the returned helper opens the file lazily, and the
   * delegate below decides what happens when the file is created, validated or opened.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; a file recorded at another version goes
    // through Room's migration path instead of createAllTables.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `privilege` (`id` INTEGER NOT NULL, `ad` INTEGER NOT NULL, `batchs` INTEGER NOT NULL, `conversions` INTEGER NOT NULL, `advanced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // token and renewing are the only columns here without NOT NULL, so rows may leave them
        // empty; onValidateSchema must keep this same nullability or every open will fail
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sku_details` (`sku` TEXT NOT NULL, `type` TEXT NOT NULL, `price` TEXT NOT NULL, `price_micros` INTEGER NOT NULL, `time` INTEGER NOT NULL, `unit_res` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `json` TEXT NOT NULL, `purchased` INTEGER NOT NULL, `subscribable` INTEGER NOT NULL, `freeTrial` INTEGER NOT NULL, `purchasable` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, `token` TEXT, `renewing` INTEGER, PRIMARY KEY(`sku`))");
        // The identity hash written into this table must equal the first hash given to
        // RoomOpenHelper below; on later opens Room compares the two to catch a file whose schema
        // differs from this code. INSERT OR REPLACE on a fixed id keeps the table at one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8aa8d33f14626a99a4179a9bdb7f3847')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped and room_master_table is left in place; Room
        // calls this before recreating the tables when it rebuilds the file.
        db.execSQL("DROP TABLE IF EXISTS `privilege`");
        db.execSQL("DROP TABLE IF EXISTS `sku_details`");
        // Registered callbacks have no work here; each one is only checked for null.
        if (BillingDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, size = BillingDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(BillingDatabase_Impl.this.mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Registered callbacks have no work here; each one is only checked for null.
        if (BillingDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, size = BillingDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(BillingDatabase_Impl.this.mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and the callbacks run, so anything they trigger
        // already sees the open connection.
        BillingDatabase_Impl.this.mDatabase = db;
        BillingDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (BillingDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, size = BillingDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
            // Each registered callback receives onOpen with the live database, after the
            // invalidation tracker has been prepared on it.
            BillingDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Sync triggers for full-text tables are dropped before migration steps run, so those
        // steps can alter or rebuild tables without the triggers firing.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // This is the expected shape of privilege: every column is NOT NULL (true), only id has
        // primary-key position 1, and the final 1 marks each column as coming from the entity
        // definition.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPrivilege = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsPrivilege.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPrivilege.put("ad", new androidx.room.util.TableInfo.Column("ad", "INTEGER", true, 0, null, 1));
        _columnsPrivilege.put("batchs", new androidx.room.util.TableInfo.Column("batchs", "INTEGER", true, 0, null, 1));
        _columnsPrivilege.put("conversions", new androidx.room.util.TableInfo.Column("conversions", "INTEGER", true, 0, null, 1));
        _columnsPrivilege.put("advanced", new androidx.room.util.TableInfo.Column("advanced", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPrivilege = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPrivilege = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPrivilege = new androidx.room.util.TableInfo("privilege", _columnsPrivilege, _foreignKeysPrivilege, _indicesPrivilege);
        // TableInfo.read reads the live table's columns, keys and indices, and equals compares
        // them with the expected set; a file where ad was nullable, for example, would fail here.
        final androidx.room.util.TableInfo _existingPrivilege = androidx.room.util.TableInfo.read(db, "privilege");
        if (! _infoPrivilege.equals(_existingPrivilege)) {
          // Validation stops at the first mismatching table, and the message names the entity
          // class and prints both descriptions so the difference can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "privilege(com.welnedor.android.converto.vo.Privilege).\n"
                  + " Expected:\n" + _infoPrivilege + "\n"
                  + " Found:\n" + _existingPrivilege);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSkuDetails = new HashMap<String, androidx.room.util.TableInfo.Column>(16);
        _columnsSkuDetails.put("sku", new androidx.room.util.TableInfo.Column("sku", "TEXT", true, 1, null, 1));
        _columnsSkuDetails.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("price", new androidx.room.util.TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("price_micros", new androidx.room.util.TableInfo.Column("price_micros", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("unit_res", new androidx.room.util.TableInfo.Column("unit_res", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("json", new androidx.room.util.TableInfo.Column("json", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("purchased", new androidx.room.util.TableInfo.Column("purchased", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("subscribable", new androidx.room.util.TableInfo.Column("subscribable", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("freeTrial", new androidx.room.util.TableInfo.Column("freeTrial", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("purchasable", new androidx.room.util.TableInfo.Column("purchasable", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("recommended", new androidx.room.util.TableInfo.Column("recommended", "INTEGER", true, 0, null, 1));
        // The false here matches the nullable token and renewing columns in createAllTables; the
        // remaining fourteen columns are all required.
        _columnsSkuDetails.put("token", new androidx.room.util.TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsSkuDetails.put("renewing", new androidx.room.util.TableInfo.Column("renewing", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSkuDetails = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSkuDetails = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSkuDetails = new androidx.room.util.TableInfo("sku_details", _columnsSkuDetails, _foreignKeysSkuDetails, _indicesSkuDetails);
        final androidx.room.util.TableInfo _existingSkuDetails = androidx.room.util.TableInfo.read(db, "sku_details");
        if (! _infoSkuDetails.equals(_existingSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "sku_details(com.welnedor.android.converto.vo.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoSkuDetails + "\n"
                  + " Found:\n" + _existingSkuDetails);
        }
        // This is reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8aa8d33f14626a99a4179a9bdb7f3847", "d9579058105977ea1bbca430b13dc4fe");
    final Context context = configuration.context;
    final String name = configuration.name;
    // Without a context the helper cannot locate the file, so construction fails at once with
    // IllegalArgumentException.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags keep the file out of the no-backup directory and refuse data loss on
    // corruption recovery; a null name yields an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
    // The actual helper comes from whichever factory the configuration carries, wrapping the
    // RoomOpenHelper as its callback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps are empty; listing privilege and sku_details
    // lets observers of either table be notified when a write changes it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "privilege","sku_details");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAOs map to empty lists, meaning neither needs a type converter supplied to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrivilegeDao.class, Collections.emptyList());
    _typeConvertersMap.put(SkuDetailsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless main-thread queries were allowed, since the deletes,
    // checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so on failure neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `privilege`");
      _db.execSQL("DELETE FROM `sku_details`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint copies logged pages into the main file first, so the following
      // VACUUM can actually shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction; if this call was nested in a caller's transaction,
      // endTransaction leaves that outer one open and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // An empty array gives an empty fixed-size list, so Room applies no auto migrations.
    final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
    return _autoMigrations;
  }

  @Override
  public PrivilegeDao purchaseDao() {
    // This uses double-checked locking: the unlocked read serves the common case, and the second
    // check under the lock stops two threads that both saw null from building two instances.
    if (privilegeDaoCache != null) {
      return privilegeDaoCache;
    } else {
      synchronized(this) {
        if(privilegeDaoCache == null) {
          privilegeDaoCache = new PrivilegeDaoImpl(this);
        }
        return privilegeDaoCache;
      }
    }
  }

  @Override
  public SkuDetailsDao subscriptionDao() {
    // This follows the same pattern as purchaseDao over skuDetailsDaoCache; both getters lock on
    // this object, so they briefly block each other only on first use.
    if (skuDetailsDaoCache != null) {
      return skuDetailsDaoCache;
    } else {
      synchronized(this) {
        if(skuDetailsDaoCache == null) {
          skuDetailsDaoCache = new SkuDetailsDaoImpl(this);
        }
        return skuDetailsDaoCache;
      }
    }
  }
}
