// Stand-in for the Smaato SDK's VisibilityTrackerCreator (SDK not served): makes a tracker for a view.
package com.smaato.sdk.core.tracker;

import android.view.View;

public interface VisibilityTrackerCreator {
    VisibilityTracker createTracker(View view, VisibilityTrackerListener listener, long minVisibleMillis);
}
