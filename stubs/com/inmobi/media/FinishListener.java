// Stand-in for the InMobi SDK (not served): its obfuscated listener x_2.
package com.inmobi.media;

public interface x_2 {
    void finish();
}
