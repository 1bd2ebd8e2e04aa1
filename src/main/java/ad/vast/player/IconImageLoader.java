/*
 * Downloads an icon view's resource image in the background and, on an HTTP 200 result, sets the
 * bitmap on the icon from the UI thread.
 */
package ad.vast.player;

import util.ImageLoader;
import yi.ThreadUtil;

public final class IconImageLoader implements Runnable {

    public final AdIconView icon;

    public IconImageLoader(AdIconView icon) {
        this.icon = icon;
    }

    @Override
    public final void run() {
        // AdIconView's constructor starts this task with runInBackground, so the icon's ad and
        // resource are set before it runs.
        final ImageLoader.ImageResult result = ImageLoader.load(this.icon.ad.resource.url);

        // Load the image if available.
        if (result != null && result.statusCode == 200) {
            // Set the image on the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    icon.setImageBitmap(result.bitmap);
                }
            });
        }
    }

}
