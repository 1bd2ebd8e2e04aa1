// Stand-in for the InMobi SDK's wrapped exception (com.inmobi.media.hg_2).
package com.inmobi.media;

public final class hg_2 {
    public final Exception a;

    public hg_2(Exception exception) {
        a = exception;
    }
}
