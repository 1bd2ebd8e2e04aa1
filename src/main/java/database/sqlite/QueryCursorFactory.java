/*
 * A cursor factory that lets a SupportSQLiteQuery bind its own arguments into the platform's
 * SQLiteQuery just before the cursor is built, so raw SQL can be passed without arguments.
 */
package database.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery query;

    public QueryCursorFactory(SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
        // The arguments are bound before the cursor is built, so they are in place when the query
        // runs.
        query.bindTo(new SqliteProgramWrapper(sqliteQuery));
        return new SQLiteCursor(driver, editTable, sqliteQuery);
    }
}
