/*
 * UI-thread task that makes the companion view visible. PlaybackProgressUpdater posts it when the
 * companion moves from READY to SHOWING.
 */
package ad.vast.player;

import android.view.View;

public final class ShowViewTask implements Runnable {

    public final CompanionView view;

    public ShowViewTask(CompanionView adChoicesIconView) {
        this.view = adChoicesIconView;
    }

    @Override
    public final void run() {
        this.view.setVisibility(View.VISIBLE);
    }

}
