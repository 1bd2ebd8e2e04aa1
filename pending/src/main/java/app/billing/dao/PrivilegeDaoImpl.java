package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

import app.billing2.Privilege;

import app.playback.b0_2;
import app.playback.d0_2;

import q1.g_2;

import app.functional.i_2;

/**
 * The privilege table is read and written through this class. Booleans are stored as integers,
 * written as 0 or 1, and read back as true for any nonzero value.
 */
public final class PrivilegeDaoImpl implements PrivilegeDao {
    public final b0_2 db;
    public final PrivilegeInsertAdapter insertAdapter;
    public final PrivilegeUpdateAdapter updateAdapter;

    public PrivilegeDaoImpl(b0_2 __db) {
        this.db = __db;
        this.insertAdapter = new PrivilegeInsertAdapter(__db);
        this.updateAdapter = new PrivilegeUpdateAdapter(__db);
    }

    @Override
    public final LiveData<Privilege> observePrivilege() {
        // Only the row with id 1 is observed. Rows with other ids never reach this LiveData.
        final d0_2 acquire = d0_2.e("SELECT * FROM privilege WHERE id=1", 0);
        // The same acquire statement is reused on every run of call(), so it is released only in
        // finalize, not after each query.
        return this.db.e.c(new String[]{"privilege"}, new Callable<Privilege>() {
            @Override
            public final Privilege call() throws Exception {
                Cursor query = PrivilegeDaoImpl.this.db.n(acquire);
                try {
                    int columnIndex = o1.b_2.a(query, "id");
                    int columnIndex2 = o1.b_2.a(query, "ad");
                    int columnIndex3 = o1.b_2.a(query, "batchs");
                    int columnIndex4 = o1.b_2.a(query, "conversions");
                    int columnIndex5 = o1.b_2.a(query, "advanced");
                    Privilege privilege = null;
                    // An empty table yields null, so observers must handle a missing row.
                    if (query.moveToFirst()) {
                        privilege = new Privilege();
                        privilege.id = query.getInt(columnIndex);
                        privilege.ad = query.getInt(columnIndex2) != 0;
                        privilege.batchs = query.getInt(columnIndex3);
                        privilege.conversions = query.getInt(columnIndex4);
                        privilege.advanced = query.getInt(columnIndex5) != 0;
                    }
                    return privilege;
                } finally {
                    query.close();
                }
            }

            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * The lookup and the write are separate calls, each with its own begin and end steps. The
     * choice between insert and update is made on the state seen by getPrivilege.
     */
    @Override
    public final void upsertPrivilege(Privilege privilege) {
        i_2.f(privilege, "privilege");
        if (getPrivilege(privilege.id) == null) {
            insertPrivilege(privilege);
        } else {
            updatePrivilege(privilege);
        }
    }

    @Override
    public final void insertPrivilege(Privilege privilege) {
        b0_2 roomDatabase = this.db;
        // o() is reached only when the write completes without throwing. k() runs either way.
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.f(privilege);
            roomDatabase.o();
        } finally {
            roomDatabase.k();
        }
    }

    @Override
    public final void updatePrivilege(Privilege privilege) {
        b0_2 roomDatabase = this.db;
        roomDatabase.b();
        roomDatabase.c();
        try {
            PrivilegeUpdateAdapter privilegeUpdateAdapter = this.updateAdapter;
            g_2 acquire = privilegeUpdateAdapter.a();
            try {
                privilegeUpdateAdapter.e(acquire, privilege);
                acquire.m();
            } finally {
                // The statement from a() is handed back through d() even when the update throws.
                privilegeUpdateAdapter.d(acquire);
            }
            roomDatabase.o();
        } finally {
            roomDatabase.k();
        }
    }

    /**
     * Returns null when no row has the given id.
     */
    @Override
    public final Privilege getPrivilege(int i) {
        Privilege privilege;
        d0_2 acquire = d0_2.e("SELECT * FROM privilege WHERE id=?", 1);
        acquire.A(1, (long) i);
        b0_2 roomDatabase = this.db;
        roomDatabase.b();
        Cursor query = roomDatabase.n(acquire);
        try {
            int columnIndex = o1.b_2.a(query, "id");
            int columnIndex2 = o1.b_2.a(query, "ad");
            int columnIndex3 = o1.b_2.a(query, "batchs");
            int columnIndex4 = o1.b_2.a(query, "conversions");
            int columnIndex5 = o1.b_2.a(query, "advanced");
            if (query.moveToFirst()) {
                privilege = new Privilege();
                privilege.id = query.getInt(columnIndex);
                privilege.ad = query.getInt(columnIndex2) != 0;
                privilege.batchs = query.getInt(columnIndex3);
                privilege.conversions = query.getInt(columnIndex4);
                privilege.advanced = query.getInt(columnIndex5) != 0;
            } else {
                privilege = null;
            }
            return privilege;
        } finally {
            // The cursor and the bound query are both released on every path, including when
            // reading a column throws.
            query.close();
            acquire.release();
        }
    }
}
