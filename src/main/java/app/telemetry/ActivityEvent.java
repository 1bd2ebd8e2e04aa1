/*
 * Pairs a lifecycle state with the Bundle that came with it; both fields are final and are set
 * only by the constructor.
 */
package app.telemetry;

import android.os.Bundle;

public final class ActivityEvent {
    public enum ActivityState {
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED,
        SAVE_STATE,
        APP_ORIENTATION_CHANGE,
        APP_BACKGROUND,
        TRIM_MEMORY
    }

    public final ActivityState state;
    public final Bundle bundle;

    public ActivityEvent(ActivityState lifecycleState, Bundle lifecycleBundle) {
        this.state = lifecycleState;
        this.bundle = lifecycleBundle;
    }
}
