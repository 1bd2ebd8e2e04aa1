// Stand-in for the Yahoo Ads SDK's in-app browser launcher (SDK not served): opens the page as a custom tab when something
// can show it.
package browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabLauncher {
    public static boolean launch(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("android.support.customtabs.extra.SESSION", (android.os.Bundle) null);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
