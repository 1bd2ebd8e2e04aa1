/*
 * Implements TaskDao on a Room database whose task table stores each Task flat, with its Source,
 * Target and their Formats spread over s_ and t_ prefixed columns. Writes go through three
 * adapters and one shared statement, each created once in the constructor and run inside a
 * transaction that commits only when no step throws. Reads rebuild Task objects column by column,
 * treating a block of all-NULL columns as an absent Source, Target or Format. The list queries
 * return LiveData that Room reruns whenever the task table changes, while getTaskByName runs once
 * on the caller's thread.
 */
package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.billing2.Source;
import app.billing2.Target;
import app.billing2.Task;
import app.conversion.Format;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskDaoImpl implements TaskDao {
    /**
     * Shared by every helper and query here; each write opens its transaction on it and each read
     * runs its cursor through it.
     */
    public final RoomDatabase database;
    /**
     * Used directly by insert, which drives acquire, bind, executeInsert and release itself.
     */
    public final InsertAdapter insertAdapter;
    /**
     * Runs through handleMultiple in delete; matches rows by id alone.
     */
    public final DeleteAdapter deleteAdapter;
    /**
     * Runs through handleMultiple in update; rewrites all 29 columns of the row whose id matches.
     */
    public final UpdateAdapter updateAdapter;
    /**
     * Statement for resetStatuses, acquired and released around each call.
     */
    public final StatusUpdateQuery statusUpdateQuery;

    /**
     * All four helpers receive this same database, so their statements run against the database
     * whose transactions this DAO opens.
     */
    public TaskDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database);
        deleteAdapter = new DeleteAdapter(database);
        updateAdapter = new UpdateAdapter(database);
        statusUpdateQuery = new StatusUpdateQuery(database);
    }

    /**
     * Returns rows with status 1, oldest time first. Nothing is read here: Room runs the Callable
     * below when the LiveData gains an active observer and again after each committed write to
     * task, delivering a fresh list each time.
     */
    @Override
    public final LiveData<List<Task>> getPendingTasks() {
        // Zero arguments; the query is acquired here once and shared by every rerun of the
        // Callable, which is why it is released in finalize rather than after each read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task WHERE status=1 ORDER BY time", 0);
        // The table array names the tables whose changes trigger a rerun; false means the Callable
        // is not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable() {
            @Override
            public final Object call() throws Exception {
                // Runs on Room's background executor, not the caller's thread.
                Cursor cursor = TaskDaoImpl.this.database.query(query);
                try {
                    // Column indexes are resolved by name once per run, so the order of columns
                    // under SELECT * does not matter, and a column missing from the table throws
                    // here.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int argsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "args");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
                    int sourcePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_path");
                    int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_name");
                    int sourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_size");
                    int sourceFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_category");
                    int sourceFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_name");
                    int sourceFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_value");
                    int sourceFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_extension");
                    int sourceFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_flags");
                    int sourceFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_output");
                    int sourceFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_args");
                    int sourceFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_description");
                    int targetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                    int targetPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_path");
                    int targetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_name");
                    int targetSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_size");
                    int targetFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_category");
                    int targetFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_name");
                    int targetFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_value");
                    int targetFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_extension");
                    int targetFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_flags");
                    int targetFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_output");
                    int targetFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_args");
                    int targetFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_description");
                    // Capacity set to the row count so the list does not grow while filling.
                    List<Task> list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once;
                    // an empty result returns an empty list, never null.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Of Task's own five columns only args is tested for NULL.
                        String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                        // time is the sort key of this query, so the list's order follows these
                        // values from smallest to largest.
                        long time = cursor.getLong(timeIndex);
                        // status is read back as an int; every row here has status 1 because of
                        // the WHERE.
                        int status = cursor.getInt(statusIndex);
                        // size is the Task's own size, separate from s_size and t_size.
                        long size = cursor.getLong(sizeIndex);
                        Source source = null;
                        // A Source is rebuilt when any of its twelve columns is non-NULL. Insert
                        // and update always write s_id as a number when a Source exists, so for
                        // such rows the && chain stops at its first test; a row stored without a
                        // Source has all twelve NULL and keeps source null.
                        if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                            source = null;
                        } else {
                            // Numeric columns are read without a NULL test; string columns map
                            // NULL to null.
                            long sourceId = cursor.getLong(sourceIdIndex);
                            // path and name may each be NULL independently of the rest of the
                            // Source.
                            String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                            String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                            long sourceSize = cursor.getLong(sourceSizeIndex);
                            Format sourceFormat = null;
                            // The Format test covers only the eight s_f_ columns. Example: a Task
                            // saved with a Source whose format was null has s_id set but every
                            // s_f_ column NULL, so it reads back as a Source with format null.
                            if (cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                                sourceFormat = null;
                            } else {
                                // category and flags are read as ints, the two numeric Format
                                // columns.
                                int sourceFormatCategory = cursor.getInt(sourceFormatCategoryIndex);
                                String sourceFormatName = cursor.isNull(sourceFormatNameIndex) ? null : cursor.getString(sourceFormatNameIndex);
                                String sourceFormatValue = cursor.isNull(sourceFormatValueIndex) ? null : cursor.getString(sourceFormatValueIndex);
                                String sourceFormatExtension = cursor.isNull(sourceFormatExtensionIndex) ? null : cursor.getString(sourceFormatExtensionIndex);
                                int sourceFormatFlags = cursor.getInt(sourceFormatFlagsIndex);
                                String sourceFormatOutput = cursor.isNull(sourceFormatOutputIndex) ? null : cursor.getString(sourceFormatOutputIndex);
                                String sourceFormatArgs = cursor.isNull(sourceFormatArgsIndex) ? null : cursor.getString(sourceFormatArgsIndex);
                                String sourceFormatDescription = cursor.isNull(sourceFormatDescriptionIndex) ? null : cursor.getString(sourceFormatDescriptionIndex);
                                // Arguments follow Format's constructor order: category, name,
                                // value, extension, flags, output, args, description, which
                                // matches the s_f_ column order.
                                sourceFormat = new Format(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                            }
                            // Source's constructor takes id, path, name, size, then the rebuilt
                            // Format or null.
                            source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                        }
                        Target target = null;
                        // Same two-level test as for Source, over the twelve t_ columns and then
                        // the eight t_f_ ones.
                        if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                            target = null;
                        } else {
                            // t_id is the first Target column tested above and is written as a
                            // number whenever a Target exists.
                            long targetId = cursor.getLong(targetIdIndex);
                            String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                            String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                            long targetSize = cursor.getLong(targetSizeIndex);
                            Format targetFormat = null;
                            if (cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                                targetFormat = null;
                            } else {
                                // t_f_category is always set when a Target Format was stored,
                                // which is what made the test above fail.
                                int targetFormatCategory = cursor.getInt(targetFormatCategoryIndex);
                                String targetFormatName = cursor.isNull(targetFormatNameIndex) ? null : cursor.getString(targetFormatNameIndex);
                                String targetFormatValue = cursor.isNull(targetFormatValueIndex) ? null : cursor.getString(targetFormatValueIndex);
                                String targetFormatExtension = cursor.isNull(targetFormatExtensionIndex) ? null : cursor.getString(targetFormatExtensionIndex);
                                int targetFormatFlags = cursor.getInt(targetFormatFlagsIndex);
                                String targetFormatOutput = cursor.isNull(targetFormatOutputIndex) ? null : cursor.getString(targetFormatOutputIndex);
                                String targetFormatArgs = cursor.isNull(targetFormatArgsIndex) ? null : cursor.getString(targetFormatArgsIndex);
                                String targetFormatDescription = cursor.isNull(targetFormatDescriptionIndex) ? null : cursor.getString(targetFormatDescriptionIndex);
                                // The t_f_ columns feed Format in the same order as the s_f_ ones
                                // above.
                                targetFormat = new Format(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                            }
                            // Target's constructor takes the same order as Source's: id, path,
                            // name, size, format.
                            target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                        }
                        // Task's constructor order (id, source, target, args, time, status, size)
                        // differs from the column order, so each argument must be matched by name
                        // when either changes.
                        list.add(new Task(id, source, target, args, time, status, size));
                    }
                    // Handed to the LiveData as its new value; each rerun builds a new list rather
                    // than changing this one.
                    return list;
                } finally {
                    // Only the cursor is closed; the query stays acquired for the next rerun.
                    cursor.close();
                }
            }

            // The pooled query goes back to RoomSQLiteQuery's pool only when the garbage collector
            // finalizes this Callable, after the LiveData holding it is no longer referenced.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Returns at most limit rows with status 8, newest time first, as LiveData that reruns after
     * each write to task.
     */
    @Override
    public final LiveData<List<Task>> getRecentTasks(int limit) {
        // One argument slot, for the LIMIT placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task WHERE status=8 ORDER BY time DESC LIMIT ?", 1);
        // limit is bound once, here, and every rerun reuses it. SQLite treats a negative LIMIT as
        // no limit, so -1 returns every status-8 row, and 0 returns an empty list.
        query.bindLong(1, limit);
        // Like getPendingTasks, the Callable owns the query and rereads it whenever task changes.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable() {
            @Override
            public final Object call() throws Exception {
                // Mapping below matches getPendingTasks; only the WHERE, ORDER BY and LIMIT
                // differ.
                Cursor cursor = TaskDaoImpl.this.database.query(query);
                try {
                    // Indexes are looked up again on each run rather than kept between runs.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int argsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "args");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
                    int sourcePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_path");
                    int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_name");
                    int sourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_size");
                    int sourceFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_category");
                    int sourceFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_name");
                    int sourceFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_value");
                    int sourceFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_extension");
                    int sourceFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_flags");
                    int sourceFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_output");
                    int sourceFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_args");
                    int sourceFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_description");
                    int targetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                    int targetPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_path");
                    int targetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_name");
                    int targetSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_size");
                    int targetFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_category");
                    int targetFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_name");
                    int targetFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_value");
                    int targetFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_extension");
                    int targetFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_flags");
                    int targetFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_output");
                    int targetFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_args");
                    int targetFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_description");
                    // Never more than limit entries, since SQLite applies LIMIT before the rows
                    // reach this cursor.
                    List<Task> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                        // Rows arrive with the largest time first because of ORDER BY time DESC.
                        long time = cursor.getLong(timeIndex);
                        int status = cursor.getInt(statusIndex);
                        long size = cursor.getLong(sizeIndex);
                        Source source = null;
                        // source stays null only when all twelve s_ columns are NULL.
                        if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                            source = null;
                        } else {
                            // Reached when any s_ column is non-NULL; s_id is read first as a
                            // number.
                            long sourceId = cursor.getLong(sourceIdIndex);
                            String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                            String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                            long sourceSize = cursor.getLong(sourceSizeIndex);
                            Format sourceFormat = null;
                            // A Source without a Format leaves every s_f_ column NULL, which this
                            // test maps back to a null format.
                            if (cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                                sourceFormat = null;
                            } else {
                                // The Format is built only after the eight-column test found at
                                // least one non-NULL s_f_ column.
                                int sourceFormatCategory = cursor.getInt(sourceFormatCategoryIndex);
                                String sourceFormatName = cursor.isNull(sourceFormatNameIndex) ? null : cursor.getString(sourceFormatNameIndex);
                                String sourceFormatValue = cursor.isNull(sourceFormatValueIndex) ? null : cursor.getString(sourceFormatValueIndex);
                                String sourceFormatExtension = cursor.isNull(sourceFormatExtensionIndex) ? null : cursor.getString(sourceFormatExtensionIndex);
                                int sourceFormatFlags = cursor.getInt(sourceFormatFlagsIndex);
                                String sourceFormatOutput = cursor.isNull(sourceFormatOutputIndex) ? null : cursor.getString(sourceFormatOutputIndex);
                                String sourceFormatArgs = cursor.isNull(sourceFormatArgsIndex) ? null : cursor.getString(sourceFormatArgsIndex);
                                String sourceFormatDescription = cursor.isNull(sourceFormatDescriptionIndex) ? null : cursor.getString(sourceFormatDescriptionIndex);
                                sourceFormat = new Format(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                            }
                            source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                        }
                        Target target = null;
                        // The Target is rebuilt under the same rule, from the t_ columns.
                        if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                            target = null;
                        } else {
                            // Same Target reconstruction as in getPendingTasks.
                            long targetId = cursor.getLong(targetIdIndex);
                            String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                            String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                            long targetSize = cursor.getLong(targetSizeIndex);
                            Format targetFormat = null;
                            if (cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                                targetFormat = null;
                            } else {
                                int targetFormatCategory = cursor.getInt(targetFormatCategoryIndex);
                                String targetFormatName = cursor.isNull(targetFormatNameIndex) ? null : cursor.getString(targetFormatNameIndex);
                                String targetFormatValue = cursor.isNull(targetFormatValueIndex) ? null : cursor.getString(targetFormatValueIndex);
                                String targetFormatExtension = cursor.isNull(targetFormatExtensionIndex) ? null : cursor.getString(targetFormatExtensionIndex);
                                int targetFormatFlags = cursor.getInt(targetFormatFlagsIndex);
                                String targetFormatOutput = cursor.isNull(targetFormatOutputIndex) ? null : cursor.getString(targetFormatOutputIndex);
                                String targetFormatArgs = cursor.isNull(targetFormatArgsIndex) ? null : cursor.getString(targetFormatArgsIndex);
                                String targetFormatDescription = cursor.isNull(targetFormatDescriptionIndex) ? null : cursor.getString(targetFormatDescriptionIndex);
                                targetFormat = new Format(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                            }
                            target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                        }
                        // Rows are added in cursor order, so the list keeps the newest-first
                        // ordering.
                        list.add(new Task(id, source, target, args, time, status, size));
                    }
                    // Empty when no row has status 8 or limit is 0.
                    return list;
                } finally {
                    // Closes the cursor whether mapping finished or threw.
                    cursor.close();
                }
            }

            // Returns the query, with its bound limit, to the pool once this Callable is
            // finalized.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Deletes, inside one transaction, each row whose id matches a given Task; the Task's other
     * fields are ignored. If any delete throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back every delete in the call. Tasks with no matching row are passed
     * over without error, and with no arguments the transaction commits having changed nothing.
     */
    @Override
    public final void delete(Task... tasks) {
        // Room's guard against this blocking call running inside a suspending transaction; it
        // comes before beginTransaction so a failure leaves no transaction open.
        database.assertNotSuspendingTransaction();
        // Opened after the guard; everything up to endTransaction in the finally belongs to it.
        database.beginTransaction();
        try {
            // Binds and runs the DELETE once per Task on one acquired statement.
            deleteAdapter.handleMultiple(tasks);
            // Reached only when every delete returned, so only then is the transaction marked to
            // commit.
            database.setTransactionSuccessful();
        } finally {
            // Commits if marked successful and rolls back otherwise; being in finally, it also
            // ends the transaction when an exception is on its way out.
            database.endTransaction();
        }
    }

    /**
     * Writes each Task with INSERT OR REPLACE inside one transaction, so a batch is either stored
     * whole or, on any exception, rolled back whole.
     */
    @Override
    public final void insert(Task... tasks) {
        // Same guard as delete, ahead of the transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Bypasses the adapter's own insert helpers and drives the statement itself, once per
            // Task.
            InsertAdapter adapter = insertAdapter;
            // One statement is reused for every task. InsertAdapter.bind sets all 29 positions each
            // time, so no value from the previous task stays bound.
            SupportSQLiteStatement statement = adapter.acquire();
            // Nested try: the inner finally returns the statement and the outer one ends the
            // transaction, in that order.
            try {
                // Tasks are written in array order, so under REPLACE a later Task that shares a
                // key with an earlier one in the same call wins.
                for (Task task : tasks) {
                    adapter.bind(statement, task);
                    // The rowid that executeInsert returns is not used.
                    statement.executeInsert();
                }
            } finally {
                // The statement goes back to the adapter before the transaction ends, on failure
                // too, so later calls can acquire it again.
                adapter.release(statement);
            }
            // Only reached when every insert succeeded.
            database.setTransactionSuccessful();
        } finally {
            // Rolls back unless setTransactionSuccessful ran.
            database.endTransaction();
        }
    }

    /**
     * Moves every status-2 row to status 16 in one UPDATE inside a transaction; when no row has
     * status 2 nothing changes.
     */
    @Override
    public final void resetStatuses() {
        // Guard runs before the statement is acquired or any transaction opened.
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction opens; the finally below releases it after
        // endTransaction, so it is returned even when the update throws.
        SupportSQLiteStatement statement = statusUpdateQuery.acquire();
        // Opened after acquire, so a failure in acquire leaves no transaction open.
        database.beginTransaction();
        try {
            // The number of changed rows is not used.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction first, then releases; both run even when the update throws.
            database.endTransaction();
            statusUpdateQuery.release(statement);
        }
    }

    /**
     * Returns the stored Task whose t_name equals name, or null when none matches. Unlike the
     * LiveData queries it runs once, synchronously, on the calling thread. If several rows share
     * the name only the first row the cursor yields is used, and with no ORDER BY which one that
     * is is left to SQLite.
     */
    @Override
    public final Task getTaskByName(String name) {
        // Acquired from Room's pool with one argument slot and returned in the finally below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task WHERE t_name=?", 1);
        // A null name binds NULL, and t_name = NULL is never true in SQL, so the result is null
        // even when some rows have a NULL t_name.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        // Checked after binding but before any cursor opens.
        database.assertNotSuspendingTransaction();
        // Stays null unless the cursor has a first row.
        Task task = null;
        Cursor cursor = database.query(query);
        try {
            // Resolved by name just as in the list queries; an absent column throws before any row
            // is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int argsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "args");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
            int sourcePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_path");
            int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_name");
            int sourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_size");
            int sourceFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_category");
            int sourceFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_name");
            int sourceFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_value");
            int sourceFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_extension");
            int sourceFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_flags");
            int sourceFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_output");
            int sourceFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_args");
            int sourceFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_description");
            int targetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
            int targetPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_path");
            int targetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_name");
            int targetSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_size");
            int targetFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_category");
            int targetFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_name");
            int targetFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_value");
            int targetFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_extension");
            int targetFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_flags");
            int targetFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_output");
            int targetFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_args");
            int targetFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_description");
            // moveToFirst is false on an empty result, which skips all mapping and returns null.
            if (cursor.moveToFirst()) {
                // Only this one row is mapped; any further rows in the cursor are ignored.
                long id = cursor.getLong(idIndex);
                String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                long time = cursor.getLong(timeIndex);
                int status = cursor.getInt(statusIndex);
                long size = cursor.getLong(sizeIndex);
                Source source = null;
                // The same all-NULL rule as the list queries decides whether a Source exists.
                if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                    source = null;
                } else {
                    // A non-NULL s_ column was found, so a Source is built from all twelve.
                    long sourceId = cursor.getLong(sourceIdIndex);
                    String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                    String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                    long sourceSize = cursor.getLong(sourceSizeIndex);
                    Format sourceFormat = null;
                    // Eight s_f_ columns NULL means the stored Source had no Format.
                    if (cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                        sourceFormat = null;
                    } else {
                        int sourceFormatCategory = cursor.getInt(sourceFormatCategoryIndex);
                        String sourceFormatName = cursor.isNull(sourceFormatNameIndex) ? null : cursor.getString(sourceFormatNameIndex);
                        String sourceFormatValue = cursor.isNull(sourceFormatValueIndex) ? null : cursor.getString(sourceFormatValueIndex);
                        String sourceFormatExtension = cursor.isNull(sourceFormatExtensionIndex) ? null : cursor.getString(sourceFormatExtensionIndex);
                        int sourceFormatFlags = cursor.getInt(sourceFormatFlagsIndex);
                        String sourceFormatOutput = cursor.isNull(sourceFormatOutputIndex) ? null : cursor.getString(sourceFormatOutputIndex);
                        String sourceFormatArgs = cursor.isNull(sourceFormatArgsIndex) ? null : cursor.getString(sourceFormatArgsIndex);
                        String sourceFormatDescription = cursor.isNull(sourceFormatDescriptionIndex) ? null : cursor.getString(sourceFormatDescriptionIndex);
                        sourceFormat = new Format(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                    }
                    source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                }
                Target target = null;
                // A row found by t_name always has a non-NULL t_name, so this test fails and the
                // Target is rebuilt.
                if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                    target = null;
                } else {
                    long targetId = cursor.getLong(targetIdIndex);
                    String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                    String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                    long targetSize = cursor.getLong(targetSizeIndex);
                    Format targetFormat = null;
                    // The Target Format may still be absent even though the Target exists.
                    if (cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                        targetFormat = null;
                    } else {
                        int targetFormatCategory = cursor.getInt(targetFormatCategoryIndex);
                        String targetFormatName = cursor.isNull(targetFormatNameIndex) ? null : cursor.getString(targetFormatNameIndex);
                        String targetFormatValue = cursor.isNull(targetFormatValueIndex) ? null : cursor.getString(targetFormatValueIndex);
                        String targetFormatExtension = cursor.isNull(targetFormatExtensionIndex) ? null : cursor.getString(targetFormatExtensionIndex);
                        int targetFormatFlags = cursor.getInt(targetFormatFlagsIndex);
                        String targetFormatOutput = cursor.isNull(targetFormatOutputIndex) ? null : cursor.getString(targetFormatOutputIndex);
                        String targetFormatArgs = cursor.isNull(targetFormatArgsIndex) ? null : cursor.getString(targetFormatArgsIndex);
                        String targetFormatDescription = cursor.isNull(targetFormatDescriptionIndex) ? null : cursor.getString(targetFormatDescriptionIndex);
                        targetFormat = new Format(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                    }
                    target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                }
                // Same constructor order as in the list queries: id, source, target, args, time,
                // status, size.
                task = new Task(id, source, target, args, time, status, size);
            }
            // null when no row matched, otherwise the first row's Task.
            return task;
        } finally {
            // Both run on success and on exception; the query, used only once, goes back to the
            // pool here rather than in a finalize as in the LiveData queries.
            cursor.close();
            query.release();
        }
    }

    /**
     * Other values are matched against the Target Format's category only, so tasks with no Target
     * or no Target Format never appear in a filtered list.
     */
    @Override
    public final LiveData<List<Task>> getTasksForCategory(int category) {
        // category 15 selects tasks of every category
        return category == 15 ? getAllTasks() : queryTasksByCategory(category);
    }

    /**
     * Rewrites each Task's row, matched by id, in one transaction. A Task with no stored row
     * changes nothing and raises no error; a constraint conflict throws from the ABORT statement,
     * skips setTransactionSuccessful, and rolls back the updates already made in this call.
     */
    @Override
    public final void update(Task... tasks) {
        // As in delete, the guard runs before any transaction is opened.
        database.assertNotSuspendingTransaction();
        // Opened after the guard and ended in the finally whatever happens.
        database.beginTransaction();
        try {
            // Runs UpdateAdapter's statement once per Task; the count of changed rows it returns
            // is not used.
            updateAdapter.handleMultiple(tasks);
            // Reached only if every UPDATE returned without throwing.
            database.setTransactionSuccessful();
        } finally {
            // Commits or rolls back depending on whether the line above ran.
            database.endTransaction();
        }
    }

    /**
     * Every task row regardless of status, newest time first; getTasksForCategory uses it for the
     * all-categories value.
     */
    public final LiveData<List<Task>> getAllTasks() {
        // No arguments, so the same acquired query serves every rerun unchanged.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task ORDER BY time DESC", 0);
        // Reruns after each write to task, like the other list queries.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable() {
            @Override
            public final Object call() throws Exception {
                // Cursor and mapping follow getPendingTasks exactly; only the WHERE and ORDER BY
                // differ.
                Cursor cursor = TaskDaoImpl.this.database.query(query);
                try {
                    // Indexes are found per run, so the position of a column in the table does not
                    // matter.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int argsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "args");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
                    int sourcePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_path");
                    int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_name");
                    int sourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_size");
                    int sourceFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_category");
                    int sourceFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_name");
                    int sourceFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_value");
                    int sourceFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_extension");
                    int sourceFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_flags");
                    int sourceFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_output");
                    int sourceFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_args");
                    int sourceFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_description");
                    int targetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                    int targetPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_path");
                    int targetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_name");
                    int targetSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_size");
                    int targetFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_category");
                    int targetFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_name");
                    int targetFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_value");
                    int targetFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_extension");
                    int targetFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_flags");
                    int targetFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_output");
                    int targetFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_args");
                    int targetFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_description");
                    // Holds every row in the table, so its size grows with the table.
                    List<Task> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // No status filter, so status here can be any stored value, including 16
                        // after resetStatuses.
                        long id = cursor.getLong(idIndex);
                        String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                        long time = cursor.getLong(timeIndex);
                        int status = cursor.getInt(statusIndex);
                        long size = cursor.getLong(sizeIndex);
                        Source source = null;
                        // A Source needs at least one non-NULL s_ column; rows stored without one
                        // map to source null.
                        if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                            source = null;
                        } else {
                            // Source id read as a number; string columns below map NULL to null.
                            long sourceId = cursor.getLong(sourceIdIndex);
                            String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                            String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                            long sourceSize = cursor.getLong(sourceSizeIndex);
                            Format sourceFormat = null;
                            // A Source whose format was null on insert has all eight s_f_ columns
                            // NULL and reads back with format null.
                            if (cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                                sourceFormat = null;
                            } else {
                                int sourceFormatCategory = cursor.getInt(sourceFormatCategoryIndex);
                                String sourceFormatName = cursor.isNull(sourceFormatNameIndex) ? null : cursor.getString(sourceFormatNameIndex);
                                String sourceFormatValue = cursor.isNull(sourceFormatValueIndex) ? null : cursor.getString(sourceFormatValueIndex);
                                String sourceFormatExtension = cursor.isNull(sourceFormatExtensionIndex) ? null : cursor.getString(sourceFormatExtensionIndex);
                                int sourceFormatFlags = cursor.getInt(sourceFormatFlagsIndex);
                                String sourceFormatOutput = cursor.isNull(sourceFormatOutputIndex) ? null : cursor.getString(sourceFormatOutputIndex);
                                String sourceFormatArgs = cursor.isNull(sourceFormatArgsIndex) ? null : cursor.getString(sourceFormatArgsIndex);
                                String sourceFormatDescription = cursor.isNull(sourceFormatDescriptionIndex) ? null : cursor.getString(sourceFormatDescriptionIndex);
                                sourceFormat = new Format(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                            }
                            source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                        }
                        Target target = null;
                        // Same rule for the Target over its twelve t_ columns.
                        if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                            target = null;
                        } else {
                            // Target columns start at t_id, the first tested in the condition
                            // above.
                            long targetId = cursor.getLong(targetIdIndex);
                            String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                            String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                            long targetSize = cursor.getLong(targetSizeIndex);
                            Format targetFormat = null;
                            if (cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                                targetFormat = null;
                            } else {
                                // Arguments for the Target Format follow the same constructor
                                // order as for the Source Format.
                                int targetFormatCategory = cursor.getInt(targetFormatCategoryIndex);
                                String targetFormatName = cursor.isNull(targetFormatNameIndex) ? null : cursor.getString(targetFormatNameIndex);
                                String targetFormatValue = cursor.isNull(targetFormatValueIndex) ? null : cursor.getString(targetFormatValueIndex);
                                String targetFormatExtension = cursor.isNull(targetFormatExtensionIndex) ? null : cursor.getString(targetFormatExtensionIndex);
                                int targetFormatFlags = cursor.getInt(targetFormatFlagsIndex);
                                String targetFormatOutput = cursor.isNull(targetFormatOutputIndex) ? null : cursor.getString(targetFormatOutputIndex);
                                String targetFormatArgs = cursor.isNull(targetFormatArgsIndex) ? null : cursor.getString(targetFormatArgsIndex);
                                String targetFormatDescription = cursor.isNull(targetFormatDescriptionIndex) ? null : cursor.getString(targetFormatDescriptionIndex);
                                targetFormat = new Format(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                            }
                            target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                        }
                        // Added in cursor order, keeping newest first.
                        list.add(new Task(id, source, target, args, time, status, size));
                    }
                    // Delivered as the LiveData's new value; an empty table gives an empty list.
                    return list;
                } finally {
                    // Closed on success and on exception alike; the query is kept for the next
                    // rerun.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The query is released once the garbage collector finalizes this Callable.
                query.release();
            }
        });
    }

    /**
     * Rows whose t_f_category equals category, newest first, as LiveData on task. Only the
     * Target's Format is tested; the Source's category plays no part, and a row whose Target or
     * Target Format is absent has t_f_category NULL and never matches.
     */
    public final LiveData<List<Task>> queryTasksByCategory(int category) {
        // One argument slot, for the category placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task WHERE t_f_category=? ORDER BY time DESC", 1);
        // Bound once; every rerun after a write to task uses this same value. Example:
        // queryTasksByCategory(3) keeps returning category-3 rows as tasks change, and a different
        // category needs a new LiveData.
        query.bindLong(1, category);
        // The Callable below owns the query with its bound category until it is finalized.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable() {
            @Override
            public final Object call() throws Exception {
                // Mapping is the same as in getPendingTasks.
                Cursor cursor = TaskDaoImpl.this.database.query(query);
                try {
                    // Same name-based index lookup as in the other queries.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int argsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "args");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
                    int sourcePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_path");
                    int sourceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_name");
                    int sourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_size");
                    int sourceFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_category");
                    int sourceFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_name");
                    int sourceFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_value");
                    int sourceFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_extension");
                    int sourceFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_flags");
                    int sourceFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_output");
                    int sourceFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_args");
                    int sourceFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_f_description");
                    int targetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                    int targetPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_path");
                    int targetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_name");
                    int targetSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_size");
                    // Every row returned has this column equal to the requested category, so the
                    // Target Format built below is never null.
                    int targetFormatCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_category");
                    int targetFormatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_name");
                    int targetFormatValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_value");
                    int targetFormatExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_extension");
                    int targetFormatFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_flags");
                    int targetFormatOutputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_output");
                    int targetFormatArgsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_args");
                    int targetFormatDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t_f_description");
                    List<Task> list = new ArrayList<>(cursor.getCount());
                    // Each row visited once, newest first.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                        long time = cursor.getLong(timeIndex);
                        int status = cursor.getInt(statusIndex);
                        long size = cursor.getLong(sizeIndex);
                        Source source = null;
                        // Source columns are still tested in full, since filtering on the Target
                        // says nothing about them.
                        if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                            source = null;
                        } else {
                            // Built whenever a Source was stored with the task.
                            long sourceId = cursor.getLong(sourceIdIndex);
                            String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                            String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                            long sourceSize = cursor.getLong(sourceSizeIndex);
                            Format sourceFormat = null;
                            // Rows whose Source has no Format read back with format null, even
                            // though the Target Format exists.
                            if (cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                                sourceFormat = null;
                            } else {
                                int sourceFormatCategory = cursor.getInt(sourceFormatCategoryIndex);
                                String sourceFormatName = cursor.isNull(sourceFormatNameIndex) ? null : cursor.getString(sourceFormatNameIndex);
                                String sourceFormatValue = cursor.isNull(sourceFormatValueIndex) ? null : cursor.getString(sourceFormatValueIndex);
                                String sourceFormatExtension = cursor.isNull(sourceFormatExtensionIndex) ? null : cursor.getString(sourceFormatExtensionIndex);
                                int sourceFormatFlags = cursor.getInt(sourceFormatFlagsIndex);
                                String sourceFormatOutput = cursor.isNull(sourceFormatOutputIndex) ? null : cursor.getString(sourceFormatOutputIndex);
                                String sourceFormatArgs = cursor.isNull(sourceFormatArgsIndex) ? null : cursor.getString(sourceFormatArgsIndex);
                                String sourceFormatDescription = cursor.isNull(sourceFormatDescriptionIndex) ? null : cursor.getString(sourceFormatDescriptionIndex);
                                sourceFormat = new Format(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                            }
                            source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                        }
                        Target target = null;
                        // Always fails for rows this query returns, because t_f_category is set.
                        if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                            target = null;
                        } else {
                            // Target is present on every row here, since its Format's category
                            // matched.
                            long targetId = cursor.getLong(targetIdIndex);
                            String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                            String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                            long targetSize = cursor.getLong(targetSizeIndex);
                            Format targetFormat = null;
                            if (cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                                targetFormat = null;
                            } else {
                                int targetFormatCategory = cursor.getInt(targetFormatCategoryIndex);
                                String targetFormatName = cursor.isNull(targetFormatNameIndex) ? null : cursor.getString(targetFormatNameIndex);
                                String targetFormatValue = cursor.isNull(targetFormatValueIndex) ? null : cursor.getString(targetFormatValueIndex);
                                String targetFormatExtension = cursor.isNull(targetFormatExtensionIndex) ? null : cursor.getString(targetFormatExtensionIndex);
                                int targetFormatFlags = cursor.getInt(targetFormatFlagsIndex);
                                String targetFormatOutput = cursor.isNull(targetFormatOutputIndex) ? null : cursor.getString(targetFormatOutputIndex);
                                String targetFormatArgs = cursor.isNull(targetFormatArgsIndex) ? null : cursor.getString(targetFormatArgsIndex);
                                String targetFormatDescription = cursor.isNull(targetFormatDescriptionIndex) ? null : cursor.getString(targetFormatDescriptionIndex);
                                // Its category equals the requested value on every Task in the
                                // list.
                                targetFormat = new Format(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                            }
                            target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                        }
                        // The list preserves the ORDER BY time DESC of the query.
                        list.add(new Task(id, source, target, args, time, status, size));
                    }
                    // Empty when no Target Format has this category.
                    return list;
                } finally {
                    // Closes the cursor on success or exception; the bound query is kept.
                    cursor.close();
                }
            }

            // Hands the query back to the pool once the garbage collector finalizes this Callable.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }
}
