/*
 * Reads and writes rows of the privilege table through a RoomDatabase and maps each row to a
 * Privilege object. observePrivilege returns LiveData that runs a fixed query for id 1 again
 * whenever the invalidation tracker reports a change to that table. getPrivilege is a one-shot
 * blocking read of any id. upsertPrivilege calls getPrivilege first and then picks insertPrivilege
 * or updatePrivilege. Each of those writes runs one statement from the adapters built in the
 * constructor inside its own transaction. The two flag columns are stored as integers and read
 * back with non-zero meaning true.
 */
package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

import app.billing2.Privilege;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeDaoImpl implements PrivilegeDao {
    /**
     * Both adapters are created once for this DAO and share its database. insertAdapter supplies
     * an INSERT OR REPLACE statement, and updateAdapter supplies an UPDATE keyed by id.
     */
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
        // The query has zero bound arguments because id 1 is written into the SQL, so observers of
        // this LiveData only ever see row 1, whatever ids getPrivilege is asked for.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM privilege WHERE id=1", 0);
        // The same roomQuery is reused on every run of call(), so it is released only in
        // finalize, not after each query.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"privilege"}, false, new Callable<Privilege>() {
            @Override
            public final Privilege call() throws Exception {
                // Each run opens a fresh cursor on the shared query, and the finally block closes
                // only that cursor.
                Cursor cursor = PrivilegeDaoImpl.this.db.query(roomQuery);
                try {
                    // Columns are found by name on every run, so the mapping does not depend on
                    // column order, and a missing column throws instead of reading the wrong slot.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int adIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ad");
                    int batchsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "batchs");
                    int conversionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversions");
                    int advancedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "advanced");
                    Privilege privilege = null;
                    // Only the first row is read. When no row with id 1 exists, the LiveData emits
                    // null.
                    if (cursor.moveToFirst()) {
                        privilege = new Privilege();
                        privilege.id = cursor.getInt(idIndex);
                        // SQLite stores these flags as integers: 0 becomes false, and any other
                        // value, such as 1, becomes true.
                        privilege.ad = cursor.getInt(adIndex) != 0;
                        privilege.batchs = cursor.getInt(batchsIndex);
                        privilege.conversions = cursor.getInt(conversionsIndex);
                        privilege.advanced = cursor.getInt(advancedIndex) != 0;
                    }
                    return privilege;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                roomQuery.release();
            }
        });
    }

    @Override
    public final void upsertPrivilege(Privilege privilege) {
        // A null argument throws here from the Kotlin runtime check, before any query runs.
        Intrinsics.checkNotNullParameter(privilege, "privilege");
        // The choice of write depends on whether a row with the same id exists now. If id 5 is
        // absent, insertPrivilege adds it. If id 5 is present, updatePrivilege overwrites its
        // other columns.
        if (getPrivilege(privilege.id) == null) {
            insertPrivilege(privilege);
        } else {
            updatePrivilege(privilege);
        }
    }

    @Override
    public final void insertPrivilege(Privilege privilege) {
        // setTransactionSuccessful() is reached only when the write completes without throwing.
        // endTransaction() runs either way.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The adapter binds the entity to its INSERT OR REPLACE statement, so an existing row
            // with the same id is replaced instead of raising a conflict error.
            this.insertAdapter.insert(privilege);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void updatePrivilege(Privilege privilege) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // acquire() hands out the adapter's shared statement. bind() puts the id into both the
            // SET list and the WHERE clause.
            SupportSQLiteStatement statement = updateAdapter.acquire();
            try {
                updateAdapter.bind(statement, privilege);
                // If no row has privilege.id, zero rows change and no error is raised.
                // upsertPrivilege avoids that case by checking first.
                statement.executeUpdateDelete();
            } finally {
                // The statement from acquire() is handed back through release() even when the update
                // throws.
                updateAdapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final Privilege getPrivilege(int id) {
        Privilege privilege;
        // Unlike observePrivilege, this query binds the id as parameter 1 and is released in the
        // finally block, because it serves this one call only.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM privilege WHERE id=?", 1);
        roomQuery.bindLong(1, (long) id);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(roomQuery);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int adIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ad");
            int batchsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "batchs");
            int conversionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversions");
            int advancedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "advanced");
            // Returns null when no row matches, and upsertPrivilege uses that null to choose an
            // insert.
            if (cursor.moveToFirst()) {
                privilege = new Privilege();
                privilege.id = cursor.getInt(idIndex);
                privilege.ad = cursor.getInt(adIndex) != 0;
                privilege.batchs = cursor.getInt(batchsIndex);
                privilege.conversions = cursor.getInt(conversionsIndex);
                privilege.advanced = cursor.getInt(advancedIndex) != 0;
            } else {
                privilege = null;
            }
            return privilege;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }
}
