// Stand-in for the Smaato SDK (SDK not served): the repeated action of one RepeatableActionScheduler.
package com.smaato.sdk.richmedia.mraid;

public final class ScheduledAction {
    public final RepeatableActionScheduler scheduler;

    public ScheduledAction(RepeatableActionScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
