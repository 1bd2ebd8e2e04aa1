// Stand-in for the InMobi SDK's wrapped exception.
package com.inmobi.media;

public final class ErrorEvent {
    public final Exception exception;

    public ErrorEvent(Exception exception) {
        this.exception = exception;
    }
}
