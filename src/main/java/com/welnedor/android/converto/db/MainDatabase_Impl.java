/*
 * Builds and opens the SQLite store behind MainDatabase through Room, holding one task table whose
 * rows carry a status, size and time plus two mirrored column groups prefixed s_ and t_.
 * createOpenHelper hands Room a delegate that creates the table on a fresh file, checks its shape
 * on every open and prepares invalidation tracking once the connection is live. The table name
 * task is repeated in createAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, and these must change together. conversionDao lazily creates one shared
 * TaskDaoImpl.
 */
package com.welnedor.android.converto.db;

import android.content.Context;

import app.billing.dao.TaskDao;
import app.billing.dao.TaskDaoImpl;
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

public final class MainDatabase_Impl extends MainDatabase {

  /**
   * Holds the single TaskDaoImpl after conversionDao first builds it; volatile so that readers
   * outside the lock never see a half-built object.
   */
  public volatile TaskDaoImpl taskDaoCache;

  /**
   * Room calls this once per database instance; the delegate passed in supplies the create,
   * validate and open steps that run when the file is first used.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1, and Room compares it with the version stored in the
    // file to choose between creating, opening or migrating.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // id uses AUTOINCREMENT, so SQLite hands out ever-increasing ids and never reuses one from
        // a deleted row; every other column of the 29 is NOT NULL, so inserts must fill each s_
        // and t_ field.
        db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `args` TEXT NOT NULL, `time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `size` INTEGER NOT NULL, `s_id` INTEGER NOT NULL, `s_path` TEXT NOT NULL, `s_name` TEXT NOT NULL, `s_size` INTEGER NOT NULL, `s_f_category` INTEGER NOT NULL, `s_f_name` TEXT NOT NULL, `s_f_value` TEXT NOT NULL, `s_f_extension` TEXT NOT NULL, `s_f_flags` INTEGER NOT NULL, `s_f_output` TEXT NOT NULL, `s_f_args` TEXT NOT NULL, `s_f_description` TEXT NOT NULL, `t_id` INTEGER NOT NULL, `t_path` TEXT NOT NULL, `t_name` TEXT NOT NULL, `t_size` INTEGER NOT NULL, `t_f_category` INTEGER NOT NULL, `t_f_name` TEXT NOT NULL, `t_f_value` TEXT NOT NULL, `t_f_extension` TEXT NOT NULL, `t_f_flags` INTEGER NOT NULL, `t_f_output` TEXT NOT NULL, `t_f_args` TEXT NOT NULL, `t_f_description` TEXT NOT NULL)");
        // The identity hash stored here must match the first hash passed to RoomOpenHelper below,
        // or a later open reports the file as having a different schema. The fixed id with INSERT
        // OR REPLACE keeps the table at a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8acd60d4a197ebc6da33d8b7b91f0721')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only task is dropped and room_master_table stays; Room runs this before recreating the
        // table when it rebuilds the file.
        db.execSQL("DROP TABLE IF EXISTS `task`");
        // Registered callbacks have no work here; each one is only checked for null.
        if (MainDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, size = MainDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(MainDatabase_Impl.this.mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Registered callbacks have no work here; each one is only checked for null.
        if (MainDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, size = MainDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(MainDatabase_Impl.this.mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The connection is stored before tracker setup and callbacks, since both may immediately
        // issue queries through this database.
        MainDatabase_Impl.this.mDatabase = db;
        MainDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (MainDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, size = MainDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
            // Each registered callback is told of the open only after the invalidation tracker is
            // ready on this connection.
            MainDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Sync triggers for full-text tables are removed before migration steps run, so those
        // steps can reshape tables freely.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The expected shape lists all 29 columns with notNull true and only id at primary-key
        // position 1; this must stay in step with the CREATE TABLE above.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTask = new HashMap<String, androidx.room.util.TableInfo.Column>(29);
        _columnsTask.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTask.put("args", new androidx.room.util.TableInfo.Column("args", "TEXT", true, 0, null, 1));
        _columnsTask.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsTask.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsTask.put("size", new androidx.room.util.TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_id", new androidx.room.util.TableInfo.Column("s_id", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_path", new androidx.room.util.TableInfo.Column("s_path", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_name", new androidx.room.util.TableInfo.Column("s_name", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_size", new androidx.room.util.TableInfo.Column("s_size", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_f_category", new androidx.room.util.TableInfo.Column("s_f_category", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_f_name", new androidx.room.util.TableInfo.Column("s_f_name", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_value", new androidx.room.util.TableInfo.Column("s_f_value", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_extension", new androidx.room.util.TableInfo.Column("s_f_extension", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_flags", new androidx.room.util.TableInfo.Column("s_f_flags", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_f_output", new androidx.room.util.TableInfo.Column("s_f_output", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_args", new androidx.room.util.TableInfo.Column("s_f_args", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_description", new androidx.room.util.TableInfo.Column("s_f_description", "TEXT", true, 0, null, 1));
        // The t_ group mirrors the s_ group column for column, with the same types and
        // nullability.
        _columnsTask.put("t_id", new androidx.room.util.TableInfo.Column("t_id", "INTEGER", true, 0, null, 1));
        _columnsTask.put("t_path", new androidx.room.util.TableInfo.Column("t_path", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_name", new androidx.room.util.TableInfo.Column("t_name", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_size", new androidx.room.util.TableInfo.Column("t_size", "INTEGER", true, 0, null, 1));
        _columnsTask.put("t_f_category", new androidx.room.util.TableInfo.Column("t_f_category", "INTEGER", true, 0, null, 1));
        _columnsTask.put("t_f_name", new androidx.room.util.TableInfo.Column("t_f_name", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_value", new androidx.room.util.TableInfo.Column("t_f_value", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_extension", new androidx.room.util.TableInfo.Column("t_f_extension", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_flags", new androidx.room.util.TableInfo.Column("t_f_flags", "INTEGER", true, 0, null, 1));
        _columnsTask.put("t_f_output", new androidx.room.util.TableInfo.Column("t_f_output", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_args", new androidx.room.util.TableInfo.Column("t_f_args", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_description", new androidx.room.util.TableInfo.Column("t_f_description", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTask = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTask = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTask = new androidx.room.util.TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
        // The live table is read back and compared with the expected shape; a single differing
        // type, for example s_size stored as TEXT, makes equals false.
        final androidx.room.util.TableInfo _existingTask = androidx.room.util.TableInfo.read(db, "task");
        if (! _infoTask.equals(_existingTask)) {
          // The failure message names the entity class and prints both the expected and the found
          // descriptions for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "task(com.welnedor.android.converto.vo.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // This is reached only when task matches the expected shape exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8acd60d4a197ebc6da33d8b7b91f0721", "00085edd4e44916ad45ea112fe52be25");
    final Context context = configuration.context;
    final String name = configuration.name;
    // A missing context stops helper creation with IllegalArgumentException before any file is
    // touched.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Both false flags keep the default file location and refuse data loss on corruption recovery;
    // a null name gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // task is the only tracked table, with no shadow tables or views, so observers are notified
    // when a write touches task.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "task");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TaskDao maps to an empty list, so no type converter has to be registered for it.
    _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    // This must run off the main thread unless main-thread queries were allowed, because the
    // delete and VACUUM block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction, so a failure leaves task untouched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `task`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes logged changes into the main file so that the following
      // VACUUM can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; when this call sits inside a caller's open
      // transaction, the check skips it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // A zero-length array yields an empty list, so no auto migrations are applied.
    final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
    return _autoMigrations;
  }

  @Override
  public TaskDao conversionDao() {
    // The fast path returns the cached DAO without locking; the repeated null check under the lock
    // ensures that only one TaskDaoImpl is ever built even when threads race on first use.
    if (taskDaoCache != null) {
      return taskDaoCache;
    } else {
      synchronized(this) {
        if(taskDaoCache == null) {
          taskDaoCache = new TaskDaoImpl(this);
        }
        return taskDaoCache;
      }
    }
  }
}
