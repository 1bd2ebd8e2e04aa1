package app.billing.dao;

import app.billing2.Source;
import app.billing2.Target;
import app.billing2.Task;

import app.conversion.ConvertFormat;

import j2.r_2;

import app.playback.b0_2;
import app.playback.m_2;

import q1.g_2;

/**
 * Binds one Task to the 29 placeholders of c(). Position n matches the nth column listed there, so
 * the two must change together.
 */
public final class InsertAdapter extends m_2 {
    @Override
    public final void e(g_2 statement, Object o) {
        // Every position from 1 to 29 is covered on every path. This matters because
        // TaskDaoImpl.insert reuses one statement for all tasks.
        Task task = (Task) o;
        // Position 1 passes through nullif(?, 0) in c(), so an id of 0 is stored as NULL rather
        // than as 0.
        statement.A(1, task.id);
        String args = task.args;
        if (args == null) {
            statement.T(2);
        } else {
            statement.d(2, args);
        }
        statement.A(3, task.time);
        statement.A(4, task.status);
        statement.A(5, task.size);
        // Positions 6 to 17 hold the source: 6 to 9 are id, path, name and size, and 10 to 17 are
        // the format.
        Source source = task.source;
        if (source != null) {
            statement.A(6, source.id);
            String sourcePath = source.path;
            if (sourcePath == null) {
                statement.T(7);
            } else {
                statement.d(7, sourcePath);
            }
            String sourceName = source.name;
            if (sourceName == null) {
                statement.T(8);
            } else {
                statement.d(8, sourceName);
            }
            statement.A(9, source.size);
            ConvertFormat sourceFormat = source.format;
            if (sourceFormat != null) {
                statement.A(10, sourceFormat.category);
                String sourceFormatName = sourceFormat.name;
                if (sourceFormatName == null) {
                    statement.T(11);
                } else {
                    statement.d(11, sourceFormatName);
                }
                String sourceFormatValue = sourceFormat.value;
                if (sourceFormatValue == null) {
                    statement.T(12);
                } else {
                    statement.d(12, sourceFormatValue);
                }
                String sourceFormatExtension = sourceFormat.extension;
                if (sourceFormatExtension == null) {
                    statement.T(13);
                } else {
                    statement.d(13, sourceFormatExtension);
                }
                statement.A(14, sourceFormat.flags);
                String sourceFormatOutput = sourceFormat.output;
                if (sourceFormatOutput == null) {
                    statement.T(15);
                } else {
                    statement.d(15, sourceFormatOutput);
                }
                String sourceFormatArgs = sourceFormat.args;
                if (sourceFormatArgs == null) {
                    statement.T(16);
                } else {
                    statement.d(16, sourceFormatArgs);
                }
                String sourceFormatDescription = sourceFormat.description;
                if (sourceFormatDescription == null) {
                    statement.T(17);
                } else {
                    statement.d(17, sourceFormatDescription);
                }
            } else {
                // With no format, positions 10 to 17 are covered in two groups of four. This is
                // the same range the branch above fills, which keeps the stored row readable as a
                // Source with a null format.
                r_2.c(statement, 10, 11, 12, 13);
                r_2.c(statement, 14, 15, 16, 17);
            }
        } else {
            // With no source, all 12 positions from 6 to 17 are covered in groups of four.
            // TaskDaoImpl reads a null source back only if all 12 columns are NULL.
            r_2.c(statement, 6, 7, 8, 9);
            r_2.c(statement, 10, 11, 12, 13);
            r_2.c(statement, 14, 15, 16, 17);
        }
        // Target positions 18 to 29 mirror the source positions offset by 12. For example,
        // t_f_category is 22, which is 10 + 12.
        Target target = task.target;
        if (target != null) {
            statement.A(18, target.id);
            String targetPath = target.path;
            if (targetPath == null) {
                statement.T(19);
            } else {
                statement.d(19, targetPath);
            }
            String targetName = target.name;
            if (targetName == null) {
                statement.T(20);
            } else {
                statement.d(20, targetName);
            }
            statement.A(21, target.size);
            ConvertFormat targetFormat = target.format;
            if (targetFormat != null) {
                statement.A(22, targetFormat.category);
                String targetFormatName = targetFormat.name;
                if (targetFormatName == null) {
                    statement.T(23);
                } else {
                    statement.d(23, targetFormatName);
                }
                String targetFormatValue = targetFormat.value;
                if (targetFormatValue == null) {
                    statement.T(24);
                } else {
                    statement.d(24, targetFormatValue);
                }
                String targetFormatExtension = targetFormat.extension;
                if (targetFormatExtension == null) {
                    statement.T(25);
                } else {
                    statement.d(25, targetFormatExtension);
                }
                statement.A(26, targetFormat.flags);
                String targetFormatOutput = targetFormat.output;
                if (targetFormatOutput == null) {
                    statement.T(27);
                } else {
                    statement.d(27, targetFormatOutput);
                }
                String targetFormatArgs = targetFormat.args;
                if (targetFormatArgs == null) {
                    statement.T(28);
                } else {
                    statement.d(28, targetFormatArgs);
                }
                String targetFormatDescription = targetFormat.description;
                if (targetFormatDescription == null) {
                    statement.T(29);
                } else {
                    statement.d(29, targetFormatDescription);
                }
            } else {
                // With no target format, positions 22 to 29 are covered in two groups of four.
                r_2.c(statement, 22, 23, 24, 25);
                r_2.c(statement, 26, 27, 28, 29);
            }
        } else {
            // With no target, all 12 positions from 18 to 29 are covered.
            r_2.c(statement, 18, 19, 20, 21);
            r_2.c(statement, 22, 23, 24, 25);
            r_2.c(statement, 26, 27, 28, 29);
        }
    }

    public InsertAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR REPLACE means an insert whose id already exists replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `task` (`id`,`args`,`time`,`status`,`size`,`s_id`,`s_path`,`s_name`,`s_size`,`s_f_category`,`s_f_name`,`s_f_value`,`s_f_extension`,`s_f_flags`,`s_f_output`,`s_f_args`,`s_f_description`,`t_id`,`t_path`,`t_name`,`t_size`,`t_f_category`,`t_f_name`,`t_f_value`,`t_f_extension`,`t_f_flags`,`t_f_output`,`t_f_args`,`t_f_description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
