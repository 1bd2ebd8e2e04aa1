package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.billing2.Source;
import app.billing2.Target;
import app.billing2.Task;
import app.conversion.ConvertFormat;

import app.playback.b0_2;
import app.playback.d0_2;

import o1.b_2;

import q1.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to the `task` table. Every write below runs between the same begin and end calls on the
 * database object. Every read maps the same 29 columns into a Task, whose Source and Target parts
 * may be null.
 */
public final class TaskDaoImpl implements TaskDao {
    public final b0_2 database;
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;
    public final UpdateAdapter updateAdapter;
    public final StatusUpdateQuery statusUpdateQuery;

    /**
     * The four helpers are built once around the same database object. All their SQL names only
     * the `task` table.
     */
    public TaskDaoImpl(b0_2 database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database);
        deleteAdapter = new DeleteAdapter(database);
        updateAdapter = new UpdateAdapter(database);
        statusUpdateQuery = new StatusUpdateQuery(database);
    }

    /**
     * Watches the `task` table and yields only rows with status 1, oldest time first.
     */
    @Override
    public final LiveData<List<Task>> getPendingTasks() {
        // The query text has no `?` placeholder, so the count passed alongside it is 0. The count
        // must match the number of `?` marks.
        d0_2 query = d0_2.e("SELECT * FROM task WHERE status=1 ORDER BY time", 0);
        // Only `task` is listed, so only that table is tied to this result.
        return this.database.e.c(new String[]{"task"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The same query object serves every run of call(). For that reason it is released
                // in finalize and not at the end of this method.
                Cursor cursor = TaskDaoImpl.this.database.n(query);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int argsIndex = b_2.a(cursor, "args");
                    int timeIndex = b_2.a(cursor, "time");
                    int statusIndex = b_2.a(cursor, "status");
                    int sizeIndex = b_2.a(cursor, "size");
                    int sourceIdIndex = b_2.a(cursor, "s_id");
                    int sourcePathIndex = b_2.a(cursor, "s_path");
                    int sourceNameIndex = b_2.a(cursor, "s_name");
                    int sourceSizeIndex = b_2.a(cursor, "s_size");
                    int sourceFormatCategoryIndex = b_2.a(cursor, "s_f_category");
                    int sourceFormatNameIndex = b_2.a(cursor, "s_f_name");
                    int sourceFormatValueIndex = b_2.a(cursor, "s_f_value");
                    int sourceFormatExtensionIndex = b_2.a(cursor, "s_f_extension");
                    int sourceFormatFlagsIndex = b_2.a(cursor, "s_f_flags");
                    int sourceFormatOutputIndex = b_2.a(cursor, "s_f_output");
                    int sourceFormatArgsIndex = b_2.a(cursor, "s_f_args");
                    int sourceFormatDescriptionIndex = b_2.a(cursor, "s_f_description");
                    int targetIdIndex = b_2.a(cursor, "t_id");
                    int targetPathIndex = b_2.a(cursor, "t_path");
                    int targetNameIndex = b_2.a(cursor, "t_name");
                    int targetSizeIndex = b_2.a(cursor, "t_size");
                    int targetFormatCategoryIndex = b_2.a(cursor, "t_f_category");
                    int targetFormatNameIndex = b_2.a(cursor, "t_f_name");
                    int targetFormatValueIndex = b_2.a(cursor, "t_f_value");
                    int targetFormatExtensionIndex = b_2.a(cursor, "t_f_extension");
                    int targetFormatFlagsIndex = b_2.a(cursor, "t_f_flags");
                    int targetFormatOutputIndex = b_2.a(cursor, "t_f_output");
                    int targetFormatArgsIndex = b_2.a(cursor, "t_f_args");
                    int targetFormatDescriptionIndex = b_2.a(cursor, "t_f_description");
                    // The list is sized to the row count up front. An empty result gives an empty
                    // list, never null.
                    List<Task> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                        long time = cursor.getLong(timeIndex);
                        int status = cursor.getInt(statusIndex);
                        long size = cursor.getLong(sizeIndex);
                        Source source = null;
                        // The source is null only when all 12 s_ columns are NULL, which is how
                        // InsertAdapter stores a null Source. If even one format column is set, a
                        // Source is still built, and its id and size are read from NULL columns.
                        if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                            source = null;
                        } else {
                            // Numeric fields have no null check, unlike the string fields. A NULL
                            // here never becomes a Java null.
                            long sourceId = cursor.getLong(sourceIdIndex);
                            String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                            String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                            long sourceSize = cursor.getLong(sourceSizeIndex);
                            ConvertFormat sourceFormat = null;
                            // The format is null only when all eight s_f_ columns are NULL.
                            // Otherwise every field is read, and NULL strings become null.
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
                                sourceFormat = new ConvertFormat(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                            }
                            source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                        }
                        Target target = null;
                        // This is the same rule as for the source, applied to the 12 t_ columns. A
                        // task stored with a null Target reads back with a null target.
                        if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                            target = null;
                        } else {
                            long targetId = cursor.getLong(targetIdIndex);
                            String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                            String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                            long targetSize = cursor.getLong(targetSizeIndex);
                            ConvertFormat targetFormat = null;
                            // The target format is null only when all eight t_f_ columns are NULL.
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
                                targetFormat = new ConvertFormat(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                            }
                            target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                        }
                        // The constructor order differs from the column order: args comes after
                        // source and target here.
                        list.add(new Task(id, source, target, args, time, status, size));
                    }
                    return list;
                } finally {
                    // The cursor is closed even when mapping a row throws. The query itself stays
                    // open for the next run.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The query is released only when this Callable is collected, because call() may
                // need it again before then.
                query.release();
            }
        });
    }

    /**
     * Returns at most `limit` rows with status 8, newest time first.
     */
    @Override
    public final LiveData<List<Task>> getRecentTasks(int limit) {
        d0_2 query = d0_2.e("SELECT * FROM task WHERE status=8 ORDER BY time DESC LIMIT ?", 1);
        // The limit fills the single placeholder at index 1. A limit of 0 gives an empty list, and
        // in SQLite a negative LIMIT removes the cap.
        query.A(1, limit);
        return this.database.e.c(new String[]{"task"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                // As in getPendingTasks, the query is reused across runs, so it is released in
                // finalize below.
                Cursor cursor = TaskDaoImpl.this.database.n(query);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int argsIndex = b_2.a(cursor, "args");
                    int timeIndex = b_2.a(cursor, "time");
                    int statusIndex = b_2.a(cursor, "status");
                    int sizeIndex = b_2.a(cursor, "size");
                    int sourceIdIndex = b_2.a(cursor, "s_id");
                    int sourcePathIndex = b_2.a(cursor, "s_path");
                    int sourceNameIndex = b_2.a(cursor, "s_name");
                    int sourceSizeIndex = b_2.a(cursor, "s_size");
                    int sourceFormatCategoryIndex = b_2.a(cursor, "s_f_category");
                    int sourceFormatNameIndex = b_2.a(cursor, "s_f_name");
                    int sourceFormatValueIndex = b_2.a(cursor, "s_f_value");
                    int sourceFormatExtensionIndex = b_2.a(cursor, "s_f_extension");
                    int sourceFormatFlagsIndex = b_2.a(cursor, "s_f_flags");
                    int sourceFormatOutputIndex = b_2.a(cursor, "s_f_output");
                    int sourceFormatArgsIndex = b_2.a(cursor, "s_f_args");
                    int sourceFormatDescriptionIndex = b_2.a(cursor, "s_f_description");
                    int targetIdIndex = b_2.a(cursor, "t_id");
                    int targetPathIndex = b_2.a(cursor, "t_path");
                    int targetNameIndex = b_2.a(cursor, "t_name");
                    int targetSizeIndex = b_2.a(cursor, "t_size");
                    int targetFormatCategoryIndex = b_2.a(cursor, "t_f_category");
                    int targetFormatNameIndex = b_2.a(cursor, "t_f_name");
                    int targetFormatValueIndex = b_2.a(cursor, "t_f_value");
                    int targetFormatExtensionIndex = b_2.a(cursor, "t_f_extension");
                    int targetFormatFlagsIndex = b_2.a(cursor, "t_f_flags");
                    int targetFormatOutputIndex = b_2.a(cursor, "t_f_output");
                    int targetFormatArgsIndex = b_2.a(cursor, "t_f_args");
                    int targetFormatDescriptionIndex = b_2.a(cursor, "t_f_description");
                    List<Task> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                        long time = cursor.getLong(timeIndex);
                        int status = cursor.getInt(statusIndex);
                        long size = cursor.getLong(sizeIndex);
                        Source source = null;
                        // The source is null only when all 12 s_ columns are NULL.
                        if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                            source = null;
                        } else {
                            long sourceId = cursor.getLong(sourceIdIndex);
                            String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                            String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                            long sourceSize = cursor.getLong(sourceSizeIndex);
                            ConvertFormat sourceFormat = null;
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
                                sourceFormat = new ConvertFormat(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                            }
                            source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                        }
                        Target target = null;
                        // The target is null only when all 12 t_ columns are NULL.
                        if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                            target = null;
                        } else {
                            long targetId = cursor.getLong(targetIdIndex);
                            String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                            String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                            long targetSize = cursor.getLong(targetSizeIndex);
                            ConvertFormat targetFormat = null;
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
                                targetFormat = new ConvertFormat(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                            }
                            target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                        }
                        list.add(new Task(id, source, target, args, time, status, size));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here. The query must survive for later runs.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The query is released once, when this Callable is collected.
                query.release();
            }
        });
    }

    /**
     * Rows are matched by id only, and other Task fields are ignored. An id with no row changes
     * nothing and raises no error.
     */
    @Override
    public final void delete(Task... tasks) {
        database.b();
        database.c();
        try {
            deleteAdapter.f(tasks);
            // This call is reached only when every delete has returned without throwing.
            database.o();
        } finally {
            // This call sits in finally, so it runs even when the delete or the call before it
            // throws.
            database.k();
        }
    }

    /**
     * An empty array inserts nothing, but the begin and end pair still runs.
     */
    @Override
    public final void insert(Task... tasks) {
        database.b();
        database.c();
        try {
            InsertAdapter adapter = insertAdapter;
            // One statement is reused for every task. InsertAdapter.e sets all 29 positions each
            // time, so no value from the previous task stays bound.
            g_2 statement = adapter.a();
            try {
                for (Task task : tasks) {
                    adapter.e(statement, task);
                    statement.o0();
                }
            } finally {
                // The statement is handed back in finally, even when binding or executing throws,
                // and before the outer end call runs.
                adapter.d(statement);
            }
            // This call is reached only after every task in the array has been executed.
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public final void resetStatuses() {
        database.b();
        // The statement is taken before the begin call and handed back after the end call. Both
        // sit outside the try, so it is returned even when execution throws.
        g_2 statement = statusUpdateQuery.a();
        database.c();
        try {
            statement.m();
            database.o();
        } finally {
            database.k();
            statusUpdateQuery.d(statement);
        }
    }

    /**
     * Reads only the first matching row and runs once, with no observer. There is no ORDER BY, so
     * when several rows share a target name, which one is returned is not fixed. Returns null when
     * no row matches.
     */
    @Override
    public final Task getTaskByName(String name) {
        d0_2 query = d0_2.e("SELECT * FROM task WHERE t_name=?", 1);
        // A null name is bound as NULL. In SQL, `t_name=NULL` is never true, so a null name always
        // returns null.
        if (name == null) {
            query.T(1);
        } else {
            query.d(1, name);
        }
        database.b();
        Task task = null;
        Cursor cursor = database.n(query);
        try {
            int idIndex = b_2.a(cursor, "id");
            int argsIndex = b_2.a(cursor, "args");
            int timeIndex = b_2.a(cursor, "time");
            int statusIndex = b_2.a(cursor, "status");
            int sizeIndex = b_2.a(cursor, "size");
            int sourceIdIndex = b_2.a(cursor, "s_id");
            int sourcePathIndex = b_2.a(cursor, "s_path");
            int sourceNameIndex = b_2.a(cursor, "s_name");
            int sourceSizeIndex = b_2.a(cursor, "s_size");
            int sourceFormatCategoryIndex = b_2.a(cursor, "s_f_category");
            int sourceFormatNameIndex = b_2.a(cursor, "s_f_name");
            int sourceFormatValueIndex = b_2.a(cursor, "s_f_value");
            int sourceFormatExtensionIndex = b_2.a(cursor, "s_f_extension");
            int sourceFormatFlagsIndex = b_2.a(cursor, "s_f_flags");
            int sourceFormatOutputIndex = b_2.a(cursor, "s_f_output");
            int sourceFormatArgsIndex = b_2.a(cursor, "s_f_args");
            int sourceFormatDescriptionIndex = b_2.a(cursor, "s_f_description");
            int targetIdIndex = b_2.a(cursor, "t_id");
            int targetPathIndex = b_2.a(cursor, "t_path");
            int targetNameIndex = b_2.a(cursor, "t_name");
            int targetSizeIndex = b_2.a(cursor, "t_size");
            int targetFormatCategoryIndex = b_2.a(cursor, "t_f_category");
            int targetFormatNameIndex = b_2.a(cursor, "t_f_name");
            int targetFormatValueIndex = b_2.a(cursor, "t_f_value");
            int targetFormatExtensionIndex = b_2.a(cursor, "t_f_extension");
            int targetFormatFlagsIndex = b_2.a(cursor, "t_f_flags");
            int targetFormatOutputIndex = b_2.a(cursor, "t_f_output");
            int targetFormatArgsIndex = b_2.a(cursor, "t_f_args");
            int targetFormatDescriptionIndex = b_2.a(cursor, "t_f_description");
            // moveToFirst is false on an empty cursor, and task then stays null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                long time = cursor.getLong(timeIndex);
                int status = cursor.getInt(statusIndex);
                long size = cursor.getLong(sizeIndex);
                Source source = null;
                // The source is null only when all 12 s_ columns are NULL.
                if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                    source = null;
                } else {
                    long sourceId = cursor.getLong(sourceIdIndex);
                    String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                    String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                    long sourceSize = cursor.getLong(sourceSizeIndex);
                    ConvertFormat sourceFormat = null;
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
                        sourceFormat = new ConvertFormat(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                    }
                    source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                }
                Target target = null;
                // The target is null only when all 12 t_ columns are NULL.
                if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                    target = null;
                } else {
                    long targetId = cursor.getLong(targetIdIndex);
                    String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                    String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                    long targetSize = cursor.getLong(targetSizeIndex);
                    ConvertFormat targetFormat = null;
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
                        targetFormat = new ConvertFormat(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                    }
                    target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                }
                task = new Task(id, source, target, args, time, status, size);
            }
            return task;
        } finally {
            // This query is not reused, so both the cursor and the query are freed here, even when
            // mapping throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Any category other than 15 is matched against the target format's category only.
     */
    @Override
    public final LiveData<List<Task>> getTasksForCategory(int category) {
        // category 15 selects tasks of every category
        return category == 15 ? getAllTasks() : queryTasksByCategory(category);
    }

    /**
     * Rows are matched by id. A task whose id has no row updates nothing and raises no error.
     */
    @Override
    public final void update(Task... tasks) {
        database.b();
        database.c();
        try {
            updateAdapter.f(tasks);
            // This call is reached only when every update has returned without throwing. The call
            // in finally runs either way.
            database.o();
        } finally {
            database.k();
        }
    }

    /**
     * Every row in the table, with no status filter, newest time first.
     */
    public final LiveData<List<Task>> getAllTasks() {
        d0_2 query = d0_2.e("SELECT * FROM task ORDER BY time DESC", 0);
        return this.database.e.c(new String[]{"task"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The query is shared by every run of call() and released only in finalize.
                Cursor cursor = TaskDaoImpl.this.database.n(query);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int argsIndex = b_2.a(cursor, "args");
                    int timeIndex = b_2.a(cursor, "time");
                    int statusIndex = b_2.a(cursor, "status");
                    int sizeIndex = b_2.a(cursor, "size");
                    int sourceIdIndex = b_2.a(cursor, "s_id");
                    int sourcePathIndex = b_2.a(cursor, "s_path");
                    int sourceNameIndex = b_2.a(cursor, "s_name");
                    int sourceSizeIndex = b_2.a(cursor, "s_size");
                    int sourceFormatCategoryIndex = b_2.a(cursor, "s_f_category");
                    int sourceFormatNameIndex = b_2.a(cursor, "s_f_name");
                    int sourceFormatValueIndex = b_2.a(cursor, "s_f_value");
                    int sourceFormatExtensionIndex = b_2.a(cursor, "s_f_extension");
                    int sourceFormatFlagsIndex = b_2.a(cursor, "s_f_flags");
                    int sourceFormatOutputIndex = b_2.a(cursor, "s_f_output");
                    int sourceFormatArgsIndex = b_2.a(cursor, "s_f_args");
                    int sourceFormatDescriptionIndex = b_2.a(cursor, "s_f_description");
                    int targetIdIndex = b_2.a(cursor, "t_id");
                    int targetPathIndex = b_2.a(cursor, "t_path");
                    int targetNameIndex = b_2.a(cursor, "t_name");
                    int targetSizeIndex = b_2.a(cursor, "t_size");
                    int targetFormatCategoryIndex = b_2.a(cursor, "t_f_category");
                    int targetFormatNameIndex = b_2.a(cursor, "t_f_name");
                    int targetFormatValueIndex = b_2.a(cursor, "t_f_value");
                    int targetFormatExtensionIndex = b_2.a(cursor, "t_f_extension");
                    int targetFormatFlagsIndex = b_2.a(cursor, "t_f_flags");
                    int targetFormatOutputIndex = b_2.a(cursor, "t_f_output");
                    int targetFormatArgsIndex = b_2.a(cursor, "t_f_args");
                    int targetFormatDescriptionIndex = b_2.a(cursor, "t_f_description");
                    List<Task> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                        long time = cursor.getLong(timeIndex);
                        int status = cursor.getInt(statusIndex);
                        long size = cursor.getLong(sizeIndex);
                        Source source = null;
                        // The source is null only when all 12 s_ columns are NULL.
                        if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                            source = null;
                        } else {
                            long sourceId = cursor.getLong(sourceIdIndex);
                            String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                            String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                            long sourceSize = cursor.getLong(sourceSizeIndex);
                            ConvertFormat sourceFormat = null;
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
                                sourceFormat = new ConvertFormat(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                            }
                            source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                        }
                        Target target = null;
                        // The target is null only when all 12 t_ columns are NULL.
                        if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                            target = null;
                        } else {
                            long targetId = cursor.getLong(targetIdIndex);
                            String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                            String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                            long targetSize = cursor.getLong(targetSizeIndex);
                            ConvertFormat targetFormat = null;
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
                                targetFormat = new ConvertFormat(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                            }
                            target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                        }
                        list.add(new Task(id, source, target, args, time, status, size));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Filters on t_f_category only. A task stored with a null Target or a null target format has
     * NULL there, so it never matches. The source's category plays no part.
     */
    public final LiveData<List<Task>> queryTasksByCategory(int category) {
        d0_2 query = d0_2.e("SELECT * FROM task WHERE t_f_category=? ORDER BY time DESC", 1);
        // The category fills the single placeholder at index 1.
        query.A(1, category);
        return this.database.e.c(new String[]{"task"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = TaskDaoImpl.this.database.n(query);
                try {
                    int idIndex = b_2.a(cursor, "id");
                    int argsIndex = b_2.a(cursor, "args");
                    int timeIndex = b_2.a(cursor, "time");
                    int statusIndex = b_2.a(cursor, "status");
                    int sizeIndex = b_2.a(cursor, "size");
                    int sourceIdIndex = b_2.a(cursor, "s_id");
                    int sourcePathIndex = b_2.a(cursor, "s_path");
                    int sourceNameIndex = b_2.a(cursor, "s_name");
                    int sourceSizeIndex = b_2.a(cursor, "s_size");
                    int sourceFormatCategoryIndex = b_2.a(cursor, "s_f_category");
                    int sourceFormatNameIndex = b_2.a(cursor, "s_f_name");
                    int sourceFormatValueIndex = b_2.a(cursor, "s_f_value");
                    int sourceFormatExtensionIndex = b_2.a(cursor, "s_f_extension");
                    int sourceFormatFlagsIndex = b_2.a(cursor, "s_f_flags");
                    int sourceFormatOutputIndex = b_2.a(cursor, "s_f_output");
                    int sourceFormatArgsIndex = b_2.a(cursor, "s_f_args");
                    int sourceFormatDescriptionIndex = b_2.a(cursor, "s_f_description");
                    int targetIdIndex = b_2.a(cursor, "t_id");
                    int targetPathIndex = b_2.a(cursor, "t_path");
                    int targetNameIndex = b_2.a(cursor, "t_name");
                    int targetSizeIndex = b_2.a(cursor, "t_size");
                    int targetFormatCategoryIndex = b_2.a(cursor, "t_f_category");
                    int targetFormatNameIndex = b_2.a(cursor, "t_f_name");
                    int targetFormatValueIndex = b_2.a(cursor, "t_f_value");
                    int targetFormatExtensionIndex = b_2.a(cursor, "t_f_extension");
                    int targetFormatFlagsIndex = b_2.a(cursor, "t_f_flags");
                    int targetFormatOutputIndex = b_2.a(cursor, "t_f_output");
                    int targetFormatArgsIndex = b_2.a(cursor, "t_f_args");
                    int targetFormatDescriptionIndex = b_2.a(cursor, "t_f_description");
                    List<Task> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String args = cursor.isNull(argsIndex) ? null : cursor.getString(argsIndex);
                        long time = cursor.getLong(timeIndex);
                        int status = cursor.getInt(statusIndex);
                        long size = cursor.getLong(sizeIndex);
                        Source source = null;
                        if (cursor.isNull(sourceIdIndex) && cursor.isNull(sourcePathIndex) && cursor.isNull(sourceNameIndex) && cursor.isNull(sourceSizeIndex) && cursor.isNull(sourceFormatCategoryIndex) && cursor.isNull(sourceFormatNameIndex) && cursor.isNull(sourceFormatValueIndex) && cursor.isNull(sourceFormatExtensionIndex) && cursor.isNull(sourceFormatFlagsIndex) && cursor.isNull(sourceFormatOutputIndex) && cursor.isNull(sourceFormatArgsIndex) && cursor.isNull(sourceFormatDescriptionIndex)) {
                            source = null;
                        } else {
                            long sourceId = cursor.getLong(sourceIdIndex);
                            String sourcePath = cursor.isNull(sourcePathIndex) ? null : cursor.getString(sourcePathIndex);
                            String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                            long sourceSize = cursor.getLong(sourceSizeIndex);
                            ConvertFormat sourceFormat = null;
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
                                sourceFormat = new ConvertFormat(sourceFormatCategory, sourceFormatName, sourceFormatValue, sourceFormatExtension, sourceFormatFlags, sourceFormatOutput, sourceFormatArgs, sourceFormatDescription);
                            }
                            source = new Source(sourceId, sourcePath, sourceName, sourceSize, sourceFormat);
                        }
                        Target target = null;
                        // The target is null only when all 12 t_ columns are NULL. Such a row
                        // cannot reach this query anyway, since t_f_category would be NULL.
                        if (cursor.isNull(targetIdIndex) && cursor.isNull(targetPathIndex) && cursor.isNull(targetNameIndex) && cursor.isNull(targetSizeIndex) && cursor.isNull(targetFormatCategoryIndex) && cursor.isNull(targetFormatNameIndex) && cursor.isNull(targetFormatValueIndex) && cursor.isNull(targetFormatExtensionIndex) && cursor.isNull(targetFormatFlagsIndex) && cursor.isNull(targetFormatOutputIndex) && cursor.isNull(targetFormatArgsIndex) && cursor.isNull(targetFormatDescriptionIndex)) {
                            target = null;
                        } else {
                            long targetId = cursor.getLong(targetIdIndex);
                            String targetPath = cursor.isNull(targetPathIndex) ? null : cursor.getString(targetPathIndex);
                            String targetName = cursor.isNull(targetNameIndex) ? null : cursor.getString(targetNameIndex);
                            long targetSize = cursor.getLong(targetSizeIndex);
                            ConvertFormat targetFormat = null;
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
                                targetFormat = new ConvertFormat(targetFormatCategory, targetFormatName, targetFormatValue, targetFormatExtension, targetFormatFlags, targetFormatOutput, targetFormatArgs, targetFormatDescription);
                            }
                            target = new Target(targetId, targetPath, targetName, targetSize, targetFormat);
                        }
                        list.add(new Task(id, source, target, args, time, status, size));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The query is released once, when this Callable is collected.
                query.release();
            }
        });
    }
}
