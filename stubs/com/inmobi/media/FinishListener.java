// Stand-in for the InMobi SDK (not served): its finish listener.
package com.inmobi.media;

public interface FinishListener {
    void finish();
}
