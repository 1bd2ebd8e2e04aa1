package app.billing.dao;

import app.playback.b0_2;
import app.playback.h0_2;

/**
 * Moves every task at status 2 to status 16. The statement takes no parameters.
 */
public final class StatusUpdateQuery extends h0_2 {
    public StatusUpdateQuery(b0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE task SET status=16 WHERE status=2";
    }
}
