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
import app.playback.c0_2;
import app.playback.j_2;
import app.playback.q_2;

public final class MainDatabase_Impl extends MainDatabase {

  public volatile TaskDaoImpl taskDaoCache;

  @Override
  public q1.d_2 e(j_2 configuration) {
    final c0_2 openHelper = new c0_2(configuration, new c0_2.a_2(1) {
      @Override
      public void a(q1.c_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `args` TEXT NOT NULL, `time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `size` INTEGER NOT NULL, `s_id` INTEGER NOT NULL, `s_path` TEXT NOT NULL, `s_name` TEXT NOT NULL, `s_size` INTEGER NOT NULL, `s_f_category` INTEGER NOT NULL, `s_f_name` TEXT NOT NULL, `s_f_value` TEXT NOT NULL, `s_f_extension` TEXT NOT NULL, `s_f_flags` INTEGER NOT NULL, `s_f_output` TEXT NOT NULL, `s_f_args` TEXT NOT NULL, `s_f_description` TEXT NOT NULL, `t_id` INTEGER NOT NULL, `t_path` TEXT NOT NULL, `t_name` TEXT NOT NULL, `t_size` INTEGER NOT NULL, `t_f_category` INTEGER NOT NULL, `t_f_name` TEXT NOT NULL, `t_f_value` TEXT NOT NULL, `t_f_extension` TEXT NOT NULL, `t_f_flags` INTEGER NOT NULL, `t_f_output` TEXT NOT NULL, `t_f_args` TEXT NOT NULL, `t_f_description` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8acd60d4a197ebc6da33d8b7b91f0721')");
      }

      @Override
      public void b(q1.c_2 db) {
        db.execSQL("DROP TABLE IF EXISTS `task`");
        // Registered callbacks have no work here; each one is only checked for null.
        if (MainDatabase_Impl.this.g != null) {
          for (int i = 0, size = MainDatabase_Impl.this.g.size(); i < size; i++) {
            Objects.requireNonNull(MainDatabase_Impl.this.g.get(i));
          }
        }
      }

      @Override
      public void c() {
        // Registered callbacks have no work here; each one is only checked for null.
        if (MainDatabase_Impl.this.g != null) {
          for (int i = 0, size = MainDatabase_Impl.this.g.size(); i < size; i++) {
            Objects.requireNonNull(MainDatabase_Impl.this.g.get(i));
          }
        }
      }

      @Override
      public void d(q1.c_2 db) {
        MainDatabase_Impl.this.a = db;
        MainDatabase_Impl.this.l(db);
        if (MainDatabase_Impl.this.g != null) {
          for (int i = 0, size = MainDatabase_Impl.this.g.size(); i < size; i++) {
            MainDatabase_Impl.this.g.get(i).a(db);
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
        final HashMap<String, o1.d_2.a_2> _columnsTask = new HashMap<String, o1.d_2.a_2>(29);
        _columnsTask.put("id", new o1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTask.put("args", new o1.d_2.a_2("args", "TEXT", true, 0, null, 1));
        _columnsTask.put("time", new o1.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsTask.put("status", new o1.d_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsTask.put("size", new o1.d_2.a_2("size", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_id", new o1.d_2.a_2("s_id", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_path", new o1.d_2.a_2("s_path", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_name", new o1.d_2.a_2("s_name", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_size", new o1.d_2.a_2("s_size", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_f_category", new o1.d_2.a_2("s_f_category", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_f_name", new o1.d_2.a_2("s_f_name", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_value", new o1.d_2.a_2("s_f_value", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_extension", new o1.d_2.a_2("s_f_extension", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_flags", new o1.d_2.a_2("s_f_flags", "INTEGER", true, 0, null, 1));
        _columnsTask.put("s_f_output", new o1.d_2.a_2("s_f_output", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_args", new o1.d_2.a_2("s_f_args", "TEXT", true, 0, null, 1));
        _columnsTask.put("s_f_description", new o1.d_2.a_2("s_f_description", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_id", new o1.d_2.a_2("t_id", "INTEGER", true, 0, null, 1));
        _columnsTask.put("t_path", new o1.d_2.a_2("t_path", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_name", new o1.d_2.a_2("t_name", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_size", new o1.d_2.a_2("t_size", "INTEGER", true, 0, null, 1));
        _columnsTask.put("t_f_category", new o1.d_2.a_2("t_f_category", "INTEGER", true, 0, null, 1));
        _columnsTask.put("t_f_name", new o1.d_2.a_2("t_f_name", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_value", new o1.d_2.a_2("t_f_value", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_extension", new o1.d_2.a_2("t_f_extension", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_flags", new o1.d_2.a_2("t_f_flags", "INTEGER", true, 0, null, 1));
        _columnsTask.put("t_f_output", new o1.d_2.a_2("t_f_output", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_args", new o1.d_2.a_2("t_f_args", "TEXT", true, 0, null, 1));
        _columnsTask.put("t_f_description", new o1.d_2.a_2("t_f_description", "TEXT", true, 0, null, 1));
        final HashSet<o1.d_2.b_2> _foreignKeysTask = new HashSet<o1.d_2.b_2>(0);
        final HashSet<o1.d_2.d_3> _indicesTask = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoTask = new o1.d_2("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final o1.d_2 _existingTask = o1.d_2.a(db, "task");
        if (! _infoTask.equals(_existingTask)) {
          return new c0_2.b_2(false, "task(com.welnedor.android.converto.vo.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        return new c0_2.b_2(true, null);
      }
    }, "8acd60d4a197ebc6da33d8b7b91f0721", "00085edd4e44916ad45ea112fe52be25");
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
    return new q_2(this, _shadowTablesMap, _viewTables, "task");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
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
  public TaskDao taskDao() {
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
