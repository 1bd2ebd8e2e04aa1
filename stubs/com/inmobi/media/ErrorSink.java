// Stand-in for the InMobi SDK's error sink (com.inmobi.media.gg), which MiscUtils hands wrapped exceptions.
package com.inmobi.media;

public interface gg {
    void a(hg_2 error);
}
