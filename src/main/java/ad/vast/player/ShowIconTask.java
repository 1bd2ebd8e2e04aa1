/*
 * UI-thread task that makes one ad icon visible. PlaybackProgressUpdater posts it once the icon's
 * offset is reached.
 */
package ad.vast.player;

import android.view.View;

public final class ShowIconTask implements Runnable {

    public final AdIconView icon;

    public ShowIconTask(AdIconView icon) {
        this.icon = icon;
    }

    @Override
    public final void run() {
        this.icon.setVisibility(View.VISIBLE);
    }

}
