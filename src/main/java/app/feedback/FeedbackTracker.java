/*
 * A static-only holder with a private constructor, whose one method logs the feedback_open event
 * through the shared Analytics instance.
 */
package app.feedback;

import app.analytics.Analytics;

/**
 * Records in the app's event log that the feedback screen was opened.
 */
public final class FeedbackTracker {
    private FeedbackTracker() {
    }

    public static void onFeedbackOpened() {
        Analytics.getInstance().logEvent("feedback_open");
    }
}
