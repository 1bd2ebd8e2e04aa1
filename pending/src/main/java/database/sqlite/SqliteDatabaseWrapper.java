package database.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

import database.SimpleSQLiteQuery;
import database.SupportSQLiteDatabase;
import database.SupportSQLiteQuery;
import database.SupportSQLiteStatement;

/**
 * Adapter that forwards each call unchanged to the platform SQLiteDatabase.
 */
public final class SqliteDatabaseWrapper implements SupportSQLiteDatabase {

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        // Arguments are bound by the query itself through the cursor factory, so NO_ARGS keeps the
        // platform from binding anything here.
        return database.rawQueryWithFactory(new QueryCursorFactory(query), query.getSql(), NO_ARGS, null);
    }

    /**
     * Shared empty array; nothing writes to it.
     */
    public static final String[] NO_ARGS = {};

    @Override
    public Cursor rawQuery(String sql) {
        // The plain SQL is wrapped so it follows the same path as bound queries, with no
        // arguments.
        return query(new SimpleSQLiteQuery(sql));
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // The caller owns the returned statement and must close it.
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public void executeSql(String sql, Object[] bindArgs) throws SQLException {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public void close() throws IOException {
        // Closing the wrapper closes the underlying database.
        database.close();
    }
}
