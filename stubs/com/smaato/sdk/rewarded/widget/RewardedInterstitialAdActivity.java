// Stand-in for the Smaato SDK (SDK not served): RewardedInterstitialAdActivity: the screen a rewarded ad is shown on.
package com.smaato.sdk.rewarded.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RewardedInterstitialAdActivity extends Activity {
    public static void start(Context context, String key, Object options) {
        Intent intent = new Intent(context, RewardedInterstitialAdActivity.class).putExtra("key", key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
