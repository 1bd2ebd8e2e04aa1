/*
 * Writes every column of a Task back to the task row with the same id. Room's handleMultiple binds
 * each Task through bind and runs the UPDATE once per Task, and TaskDaoImpl.update wraps all of
 * those runs in one transaction. Positions 1 to 29 follow InsertAdapter's layout and null handling
 * position for position, so a column added to the table must be added to both adapters and to the
 * readers in TaskDaoImpl.
 */
package app.billing.dao;

import app.billing2.Source;
import app.billing2.Target;
import app.billing2.Task;

import app.conversion.Format;


import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds 30 positions. Positions 1 to 29 set every column in the order createQuery() lists them, and position
 * 30 is the WHERE id.
 */
public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Unlike InsertAdapter, position 1 is bound with no nullif, so an id of 0 is written back as 0
     * rather than NULL.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Task task = (Task) entity;
        // Positions 1 and 30 both take task.id, so the SET writes the same id the row is matched
        // on and the row keeps its key.
        statement.bindLong(1, task.id);
        String args = task.args;
        if (args == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, args);
        }
        statement.bindLong(3, task.time);
        statement.bindLong(4, task.status);
        statement.bindLong(5, task.size);
        // A present Source fills 6 to 17; an absent one NULLs all twelve, and the readers then
        // rebuild source as null.
        Source source = task.source;
        if (source != null) {
            statement.bindLong(6, source.id);
            String sourcePath = source.path;
            if (sourcePath == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, sourcePath);
            }
            String sourceName = source.name;
            if (sourceName == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, sourceName);
            }
            statement.bindLong(9, source.size);
            Format sourceFormat = source.format;
            // A Format's category and flags are written as numbers, so a present Format never
            // leaves all eight s_f_ columns NULL and survives a read back.
            if (sourceFormat != null) {
                statement.bindLong(10, sourceFormat.category);
                String sourceFormatName = sourceFormat.name;
                if (sourceFormatName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, sourceFormatName);
                }
                String sourceFormatValue = sourceFormat.value;
                if (sourceFormatValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, sourceFormatValue);
                }
                String sourceFormatExtension = sourceFormat.extension;
                if (sourceFormatExtension == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, sourceFormatExtension);
                }
                statement.bindLong(14, sourceFormat.flags);
                String sourceFormatOutput = sourceFormat.output;
                if (sourceFormatOutput == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, sourceFormatOutput);
                }
                String sourceFormatArgs = sourceFormat.args;
                if (sourceFormatArgs == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, sourceFormatArgs);
                }
                String sourceFormatDescription = sourceFormat.description;
                if (sourceFormatDescription == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, sourceFormatDescription);
                }
            } else {
                // Source without Format: eight NULLs for 10 to 17, with s_id and the other Source
                // columns still set by the lines above.
                statement.bindNull(10); statement.bindNull(11); statement.bindNull(12); statement.bindNull(13);
                statement.bindNull(14); statement.bindNull(15); statement.bindNull(16); statement.bindNull(17);
            }
        } else {
            // No Source: NULLs for its four columns and its Format's eight.
            statement.bindNull(6); statement.bindNull(7); statement.bindNull(8); statement.bindNull(9);
            statement.bindNull(10); statement.bindNull(11); statement.bindNull(12); statement.bindNull(13);
            statement.bindNull(14); statement.bindNull(15); statement.bindNull(16); statement.bindNull(17);
        }
        // Target mirrors Source shifted by 12, for example t_name at 8 + 12 = 20 and
        // t_f_description at 17 + 12 = 29.
        Target target = task.target;
        if (target != null) {
            statement.bindLong(18, target.id);
            String targetPath = target.path;
            if (targetPath == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, targetPath);
            }
            String targetName = target.name;
            if (targetName == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, targetName);
            }
            statement.bindLong(21, target.size);
            Format targetFormat = target.format;
            // Writing t_f_category here decides which category lists the updated row appears in;
            // changing a Target's Format category moves the task between the LiveData lists of
            // queryTasksByCategory.
            if (targetFormat != null) {
                statement.bindLong(22, targetFormat.category);
                String targetFormatName = targetFormat.name;
                if (targetFormatName == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, targetFormatName);
                }
                String targetFormatValue = targetFormat.value;
                if (targetFormatValue == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, targetFormatValue);
                }
                String targetFormatExtension = targetFormat.extension;
                if (targetFormatExtension == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, targetFormatExtension);
                }
                statement.bindLong(26, targetFormat.flags);
                String targetFormatOutput = targetFormat.output;
                if (targetFormatOutput == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, targetFormatOutput);
                }
                String targetFormatArgs = targetFormat.args;
                if (targetFormatArgs == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, targetFormatArgs);
                }
                String targetFormatDescription = targetFormat.description;
                if (targetFormatDescription == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, targetFormatDescription);
                }
            } else {
                // Target without Format: 22 to 29 NULL, so t_f_category is NULL and category
                // filters skip the row.
                statement.bindNull(22); statement.bindNull(23); statement.bindNull(24); statement.bindNull(25);
                statement.bindNull(26); statement.bindNull(27); statement.bindNull(28); statement.bindNull(29);
            }
        } else {
            // No Target: all twelve t_ columns NULL.
            statement.bindNull(18); statement.bindNull(19); statement.bindNull(20); statement.bindNull(21);
            statement.bindNull(22); statement.bindNull(23); statement.bindNull(24); statement.bindNull(25);
            statement.bindNull(26); statement.bindNull(27); statement.bindNull(28); statement.bindNull(29);
        }
        // The WHERE placeholder comes last in the SQL, so it is 30; with no stored row of this id
        // the UPDATE changes nothing and raises no error.
        statement.bindLong(30, task.id);
    }

    /**
     * Room's base class prepares the UPDATE from createQuery(), and handleMultiple acquires, binds
     * and releases it.
     */
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo only this statement's change;
        // TaskDaoImpl.update then skips setTransactionSuccessful, so the whole batch rolls back.
        return "UPDATE OR ABORT `task` SET `id` = ?,`args` = ?,`time` = ?,`status` = ?,`size` = ?,`s_id` = ?,`s_path` = ?,`s_name` = ?,`s_size` = ?,`s_f_category` = ?,`s_f_name` = ?,`s_f_value` = ?,`s_f_extension` = ?,`s_f_flags` = ?,`s_f_output` = ?,`s_f_args` = ?,`s_f_description` = ?,`t_id` = ?,`t_path` = ?,`t_name` = ?,`t_size` = ?,`t_f_category` = ?,`t_f_name` = ?,`t_f_value` = ?,`t_f_extension` = ?,`t_f_flags` = ?,`t_f_output` = ?,`t_f_args` = ?,`t_f_description` = ? WHERE `id` = ?";
    }
}
