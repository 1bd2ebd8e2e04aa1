/*
 * When run, sends the current default time zone ID to the one listener it was built with.
 */
package app.telemetry;

import java.util.TimeZone;

public final class TimeZoneUpdateTask extends BackgroundTask {
    public final DataListener listener;

    public TimeZoneUpdateTask(DataListener input) {
        listener = input;
    }

    @Override
    public final void execute() throws Exception {
        listener.accept(TimeZone.getDefault().getID());
    }
}
