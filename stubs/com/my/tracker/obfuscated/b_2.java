// Stand-in for the myTracker SDK (not served): its obfuscated class b_2, here only the step that receives the app set id info.
package com.my.tracker.obfuscated;

import com.google.android.gms.appset.AppSetIdInfo;

public class b_2 {
    public static void handleAppSetIdInfo(b_2 owner, k0_2 target, AppSetIdInfo info) {
    }
}
