/*
 * Deletes task rows by id: Room binds each Task into the DELETE's single placeholder and runs the
 * statement once per Task.
 */
package app.billing.dao;

import app.billing2.Task;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only id is read, so the Task's other fields play no part in which row is deleted.
        statement.bindLong(1, ((Task) entity).id);
    }

    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `task` WHERE `id` = ?";
    }
}
