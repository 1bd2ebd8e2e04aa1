// Stand-in for the InMobi SDK (not served): its obfuscated class ct.
package com.inmobi.media;

public class ct {
    public static void a(ct owner) {
    }
}
