// Stand-in for the Smaato SDK's RepeatableActionScheduler$a (SDK not served): the repeated action of one scheduler.
package com.smaato.sdk.richmedia.mraid;

public final class RepeatableActionScheduler$a {
    public final RepeatableActionScheduler this$0;

    public RepeatableActionScheduler$a(RepeatableActionScheduler scheduler) {
        this.this$0 = scheduler;
    }
}
