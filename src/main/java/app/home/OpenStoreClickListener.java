/*
 * Opens the app's store listing when the dialog's positive button is pressed. It builds a VIEW
 * intent on the store URL for the context, pins it to the Play Store package, and starts it
 * through AppInfo.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import app.core.AppInfo;
import app.store.StoreUrls;

import java.util.Iterator;
import java.util.List;

public final class OpenStoreClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String url;

    public OpenStoreClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The target URI comes from StoreUrls for this context.
        intent.setData(Uri.parse(StoreUrls.getStoreUrl(context)));
        List installedPackages = context.getPackageManager().getInstalledPackages(0);
        if (!installedPackages.isEmpty()) {
            Iterator it = installedPackages.iterator();
            while (true) {
                if (it.hasNext()) {
                    if ("com.android.vending".equals(((PackageInfo) it.next()).packageName)) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Setting the package limits resolution to the Play Store app rather than letting any
        // browser handle the URI.
        intent.setPackage("com.android.vending");
        AppInfo.startActivity(context, intent, -1);
    }
}
