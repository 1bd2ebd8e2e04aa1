/*
 * Publishes the device's default time zone ID to all observers when the system broadcasts a time
 * zone change, and to each new subscriber right after it subscribes.
 */
package app.telemetry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.TimeZone;

/** Responsible for keeping track of time zone change and providing the current time zone ID when changes. */
public final class TimeZoneProvider extends DataProvider<String> {
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            TimeZoneProvider.this.notifyObservers(TimeZone.getDefault().getID());
        }
    };

    @Override
    public final void subscribe(DataListener<String> input) {
        super.subscribe(input);
        // The task delivers the current ID only to the new subscriber, not to existing ones.
        runTask(new TimeZoneUpdateTask(input));
    }

    public TimeZoneProvider() {
        super("TimeZoneProvider");
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
        Context context = StringUtils.context;
        // Without a context in StringUtils the receiver is never registered, so time zone changes
        // are not reported.
        if (null != context) {
            context.registerReceiver(receiver, filter);
        }
    }
}
