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
import app.playback.c0_2;
import app.playback.j_2;
import app.playback.q_2;

public final class BillingDatabase_Impl extends BillingDatabase {

  public volatile PrivilegeDaoImpl privilegeDaoCache;

  public volatile SkuDetailsDaoImpl skuDetailsDaoCache;

  @Override
  public q1.d_2 e(j_2 configuration) {
    final c0_2 openHelper = new c0_2(configuration, new c0_2.a_2(1) {
      @Override
      public void a(q1.c_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `privilege` (`id` INTEGER NOT NULL, `ad` INTEGER NOT NULL, `batchs` INTEGER NOT NULL, `conversions` INTEGER NOT NULL, `advanced` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sku_details` (`sku` TEXT NOT NULL, `type` TEXT NOT NULL, `price` TEXT NOT NULL, `price_micros` INTEGER NOT NULL, `time` INTEGER NOT NULL, `unit_res` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `json` TEXT NOT NULL, `purchased` INTEGER NOT NULL, `subscribable` INTEGER NOT NULL, `freeTrial` INTEGER NOT NULL, `purchasable` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, `token` TEXT, `renewing` INTEGER, PRIMARY KEY(`sku`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8aa8d33f14626a99a4179a9bdb7f3847')");
      }

      @Override
      public void b(q1.c_2 db) {
        db.execSQL("DROP TABLE IF EXISTS `privilege`");
        db.execSQL("DROP TABLE IF EXISTS `sku_details`");
        // Registered callbacks have no work here; each one is only checked for null.
        if (BillingDatabase_Impl.this.g != null) {
          for (int i = 0, size = BillingDatabase_Impl.this.g.size(); i < size; i++) {
            Objects.requireNonNull(BillingDatabase_Impl.this.g.get(i));
          }
        }
      }

      @Override
      public void c() {
        // Registered callbacks have no work here; each one is only checked for null.
        if (BillingDatabase_Impl.this.g != null) {
          for (int i = 0, size = BillingDatabase_Impl.this.g.size(); i < size; i++) {
            Objects.requireNonNull(BillingDatabase_Impl.this.g.get(i));
          }
        }
      }

      @Override
      public void d(q1.c_2 db) {
        BillingDatabase_Impl.this.a = db;
        BillingDatabase_Impl.this.l(db);
        if (BillingDatabase_Impl.this.g != null) {
          for (int i = 0, size = BillingDatabase_Impl.this.g.size(); i < size; i++) {
            BillingDatabase_Impl.this.g.get(i).a(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(q1.c_2 db) {
        o1.c_2.a(db);
      }

      @Override
      public c0_2.b_2 g(q1.c_2 db) {
        final HashMap<String, o1.d_2.a_2> _columnsPrivilege = new HashMap<String, o1.d_2.a_2>(5);
        _columnsPrivilege.put("id", new o1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPrivilege.put("ad", new o1.d_2.a_2("ad", "INTEGER", true, 0, null, 1));
        _columnsPrivilege.put("batchs", new o1.d_2.a_2("batchs", "INTEGER", true, 0, null, 1));
        _columnsPrivilege.put("conversions", new o1.d_2.a_2("conversions", "INTEGER", true, 0, null, 1));
        _columnsPrivilege.put("advanced", new o1.d_2.a_2("advanced", "INTEGER", true, 0, null, 1));
        final HashSet<o1.d_2.b_2> _foreignKeysPrivilege = new HashSet<o1.d_2.b_2>(0);
        final HashSet<o1.d_2.d_3> _indicesPrivilege = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoPrivilege = new o1.d_2("privilege", _columnsPrivilege, _foreignKeysPrivilege, _indicesPrivilege);
        final o1.d_2 _existingPrivilege = o1.d_2.a(db, "privilege");
        if (! _infoPrivilege.equals(_existingPrivilege)) {
          return new c0_2.b_2(false, "privilege(com.welnedor.android.converto.vo.Privilege).\n"
                  + " Expected:\n" + _infoPrivilege + "\n"
                  + " Found:\n" + _existingPrivilege);
        }
        final HashMap<String, o1.d_2.a_2> _columnsSkuDetails = new HashMap<String, o1.d_2.a_2>(16);
        _columnsSkuDetails.put("sku", new o1.d_2.a_2("sku", "TEXT", true, 1, null, 1));
        _columnsSkuDetails.put("type", new o1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("price", new o1.d_2.a_2("price", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("price_micros", new o1.d_2.a_2("price_micros", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("time", new o1.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("unit_res", new o1.d_2.a_2("unit_res", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("title", new o1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("description", new o1.d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("json", new o1.d_2.a_2("json", "TEXT", true, 0, null, 1));
        _columnsSkuDetails.put("purchased", new o1.d_2.a_2("purchased", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("subscribable", new o1.d_2.a_2("subscribable", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("freeTrial", new o1.d_2.a_2("freeTrial", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("purchasable", new o1.d_2.a_2("purchasable", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("recommended", new o1.d_2.a_2("recommended", "INTEGER", true, 0, null, 1));
        _columnsSkuDetails.put("token", new o1.d_2.a_2("token", "TEXT", false, 0, null, 1));
        _columnsSkuDetails.put("renewing", new o1.d_2.a_2("renewing", "INTEGER", false, 0, null, 1));
        final HashSet<o1.d_2.b_2> _foreignKeysSkuDetails = new HashSet<o1.d_2.b_2>(0);
        final HashSet<o1.d_2.d_3> _indicesSkuDetails = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoSkuDetails = new o1.d_2("sku_details", _columnsSkuDetails, _foreignKeysSkuDetails, _indicesSkuDetails);
        final o1.d_2 _existingSkuDetails = o1.d_2.a(db, "sku_details");
        if (! _infoSkuDetails.equals(_existingSkuDetails)) {
          return new c0_2.b_2(false, "sku_details(com.welnedor.android.converto.vo.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoSkuDetails + "\n"
                  + " Found:\n" + _existingSkuDetails);
        }
        return new c0_2.b_2(true, null);
      }
    }, "8aa8d33f14626a99a4179a9bdb7f3847", "d9579058105977ea1bbca430b13dc4fe");
    final Context context = configuration.b;
    final String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final q1.d_2.b_2 _sqliteConfig = new q1.d_2.b_2(context, name, openHelper, false);
    final q1.d_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public q_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new q_2(this, _shadowTablesMap, _viewTables, "privilege","sku_details");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrivilegeDao.class, Collections.emptyList());
    _typeConvertersMap.put(SkuDetailsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends n1.a_2>> g() {
    final HashSet<Class<? extends n1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List f() {
    final List<n1.b_2> _autoMigrations = Arrays.asList(new n1.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public PrivilegeDao privilegeDao() {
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
  public SkuDetailsDao skuDetailsDao() {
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
