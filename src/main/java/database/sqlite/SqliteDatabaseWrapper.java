/*
 * Implements SupportSQLiteDatabase on top of a platform SQLiteDatabase, passing most calls through
 * unchanged. Queries go through rawQueryWithFactory with a QueryCursorFactory, so the arguments
 * come from the SupportSQLiteQuery itself; the plain-string forms are wrapped in SimpleSQLiteQuery
 * first. compileStatement returns a SqliteStatementWrapper, and delete and update turn Object
 * arguments into strings. Transactions follow the platform order: begin, then
 * setTransactionSuccessful, then endTransaction.
 */
package database.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteDatabaseWrapper implements SupportSQLiteDatabase {

    /**
     * The database every call is forwarded to; close closes it.
     */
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
        // Has to be called between begin and endTransaction. Only a transaction marked this way is
        // committed when it ends, and an unmarked one is rolled back.
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        // Commits or rolls back depending on whether the transaction was marked successful.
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
        // The SQL is given an empty argument array because QueryCursorFactory binds the query's
        // own arguments when the cursor is built.
        return database.rawQueryWithFactory(new QueryCursorFactory(query), query.getSql(), NO_ARGS, null);
    }

    /**
     * One shared empty array, so no query call needs to allocate its own.
     */
    public static final String[] NO_ARGS = {};

    @Override
    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        return database.rawQueryWithFactory(new QueryCursorFactory(query), query.getSql(), NO_ARGS, null, signal);
    }

    @Override
    public Cursor query(String sql, Object[] bindArgs) {
        // The plain-string forms go through the same factory path as other queries.
        return query(new SimpleSQLiteQuery(sql, bindArgs));
    }

    @Override
    public Cursor query(String sql) {
        return query(new SimpleSQLiteQuery(sql));
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // Wrapping the compiled statement lets callers bind and run it through the SupportSQLite
        // interfaces.
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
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
    public void beginTransactionWithListener(SQLiteTransactionListener listener) {
        database.beginTransactionWithListener(listener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        database.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return database.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return database.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }

    @Override
    public void setVersion(int version) {
        database.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return database.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return database.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return database.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        database.setPageSize(numBytes);
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException {
        // The interface passes the conflict algorithm before the values, and the platform call
        // takes it last. The null-column hack is always null.
        return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // The platform method takes String[] arguments, so the Object arguments are converted
        // first.
        return database.delete(table, whereClause, toStrings(whereArgs));
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        return database.updateWithOnConflict(table, values, whereClause, toStrings(whereArgs), conflictAlgorithm);
    }

    /**
     * A null array stays null, meaning no arguments. Null elements stay null, and every other
     * element becomes its toString(). For example, {5, "a", null} becomes {"5", "a", null}.
     */
    private static String[] toStrings(Object[] args) {
        if (args == null) return null;
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = args[i] == null ? null : args[i].toString();
        return strings;
    }

    @Override
    public boolean isReadOnly() {
        return database.isReadOnly();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        // True when newVersion is greater than the database's current version.
        return database.needUpgrade(newVersion);
    }

    @Override
    public void setLocale(Locale locale) {
        database.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        database.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enable) {
        database.setForeignKeyConstraintsEnabled(enable);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return database.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        database.disableWriteAheadLogging();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return database.isDatabaseIntegrityOk();
    }

    @Override
    public void close() throws IOException {
        database.close();
    }
}
