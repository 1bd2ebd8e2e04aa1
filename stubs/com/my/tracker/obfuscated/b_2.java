// Stand-in for the myTracker SDK (not served): its obfuscated class b_2.
package com.my.tracker.obfuscated;

import com.google.android.gms.appset.AppSetIdInfo;

public class b_2 {
    public static void a(b_2 owner, k0_2 target, AppSetIdInfo info) {
    }
}
