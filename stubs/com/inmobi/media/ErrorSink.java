// Stand-in for the InMobi SDK's error sink, which MiscUtils hands wrapped exceptions.
package com.inmobi.media;

public interface ErrorSink {
    void onError(ErrorEvent error);
}
