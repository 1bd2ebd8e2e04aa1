// Stand-in for the Yahoo Ads SDK's click-through opener (SDK not served): the page opens in a browser.
package app.click;

import android.content.Context;

import browser.CustomTabLauncher;

public final class ClickHandler {
    public static boolean open(Context context, String url) {
        return CustomTabLauncher.launch(context, url);
    }
}
