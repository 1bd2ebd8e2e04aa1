// Stand-in for the Smaato SDK (SDK not served): Intents: starts an activity from any context.
package com.smaato.sdk.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class Intents {
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
