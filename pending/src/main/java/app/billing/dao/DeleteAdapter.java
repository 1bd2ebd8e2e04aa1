package app.billing.dao;

import app.billing2.Task;

import app.playback.b0_2;
import app.playback.l_2;

import q1.g_2;

/**
 * Deletes a row by id alone. Position 1 is the only placeholder.
 */
public final class DeleteAdapter extends l_2 {
    @Override
    public final void e(g_2 statement, Object o) {
        statement.A(1, ((Task) o).id);
    }

    public DeleteAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `task` WHERE `id` = ?";
    }
}
