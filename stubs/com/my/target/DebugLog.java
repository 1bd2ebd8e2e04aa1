// Stand-in for the myTarget SDK (not served): its debug log.
package com.my.target;

import android.util.Log;

public final class DebugLog {
    public static void log(String message) {
        Log.d("myTarget", message);
    }
}
