// Stand-in for the myTarget SDK (not served): its ad section loader, with the load it runs for a config in a context and the hook that takes a loaded section and its source.
package com.my.target;

import android.content.Context;

public class AdSectionLoader {
    public static void handleResult(AdSectionLoader loader, AdSection section, String source) {
    }

    public static void load(AdSectionLoader loader, l3_2 config, Context context) {
    }
}
