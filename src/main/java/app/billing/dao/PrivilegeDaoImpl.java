package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

import app.billing2.Privilege;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

/**
 * The privilege table is read and written through this class. Booleans are stored as integers,
 * written as 0 or 1, and read back as true for any nonzero value.
 */
public final class PrivilegeDaoImpl implements PrivilegeDao {
    public final RoomDatabase db;
    public final PrivilegeInsertAdapter insertAdapter;
    public final PrivilegeUpdateAdapter updateAdapter;

    public PrivilegeDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new PrivilegeInsertAdapter(__db);
        this.updateAdapter = new PrivilegeUpdateAdapter(__db);
    }

    @Override
    public final LiveData<Privilege> observePrivilege() {
        // Only the row with id 1 is observed. Rows with other ids never reach this LiveData.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM privilege WHERE id=1", 0);
        // The same acquire statement is reused on every run of call(), so it is released only in
        // finalize, not after each query.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"privilege"}, false, new Callable<Privilege>() {
            @Override
            public final Privilege call() throws Exception {
                Cursor query = PrivilegeDaoImpl.this.db.query(acquire);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ad");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "batchs");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "conversions");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "advanced");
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
        Intrinsics.checkNotNullParameter(privilege, "privilege");
        if (getPrivilege(privilege.id) == null) {
            insertPrivilege(privilege);
        } else {
            updatePrivilege(privilege);
        }
    }

    @Override
    public final void insertPrivilege(Privilege privilege) {
        RoomDatabase roomDatabase = this.db;
        // o() is reached only when the write completes without throwing. k() runs either way.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(privilege);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void updatePrivilege(Privilege privilege) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            PrivilegeUpdateAdapter privilegeUpdateAdapter = this.updateAdapter;
            SupportSQLiteStatement acquire = privilegeUpdateAdapter.acquire();
            try {
                privilegeUpdateAdapter.bind(acquire, privilege);
                acquire.executeUpdateDelete();
            } finally {
                // The statement from a() is handed back through d() even when the update throws.
                privilegeUpdateAdapter.release(acquire);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns null when no row has the given id.
     */
    @Override
    public final Privilege getPrivilege(int i) {
        Privilege privilege;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM privilege WHERE id=?", 1);
        acquire.bindLong(1, (long) i);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ad");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "batchs");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "conversions");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "advanced");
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
