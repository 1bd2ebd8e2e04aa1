/*
 * Runs off the UI thread to download the companion's icon, scales its width so the icon matches
 * the fixed icon height from resources, then posts the bitmap and layout to the companion view on
 * the UI thread and starts it there. Nothing is posted when the download fails, returns a status
 * other than 200, has no bitmap or has a non-positive height.
 */
package ad.vast.player;

import android.widget.RelativeLayout;

import util.ImageLoader;
import yi.ThreadUtil;

import com.yahoo.ads.R;

public final class AdChoicesIconLoader implements Runnable {

    public final CompanionView view;

    public AdChoicesIconLoader(CompanionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The URL comes from the companion's icon, so the companion and its icon must be set
        // before this runs. PlaybackProgressUpdater starts this loader once per companion, through
        // the iconRequested flag.
        final ImageLoader.ImageResult result = ImageLoader.load(this.view.companion.icon.url);

        // Load the image if available.
        if (result != null && result.statusCode == 200 && result.bitmap != null) {
            // Calculate the layout parameters so that the icon fits in the view.
            int height = view.getResources().getDimensionPixelSize(R.dimen.yas_adchoices_icon_height);
            int iconHeight = result.bitmap.getHeight();
            // A zero height would divide by zero in the width formula below, so such an icon is
            // logged and dropped.
            if (iconHeight <= 0) {
                CompanionView.LOG.warn("Invalid icon height: " + iconHeight);
                return;
            }
            int iconWidth = result.bitmap.getWidth();
            // The aspect ratio is kept with integer math, truncating. For example, a 96x64 bitmap
            // with a 48 px target height gives 96 * 48 / 64 = 72 px wide.
            final int width = (iconWidth * height) / iconHeight;
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = Integer.MIN_VALUE;

            // Set the image and its layout parameters on the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(result.bitmap);
                    view.setLayoutParams(layoutParams);
                    view.start();
                }
            });
        }
    }

}
