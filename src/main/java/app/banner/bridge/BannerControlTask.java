/*
 * Runnable bound to one BannerViewLoader: when run, kind 0 destroys the loader and any other kind
 * value only disables its auto-reload; the kind is fixed at construction.
 */
package app.banner.bridge;

import com.smaato.sdk.banner.widget.BannerViewLoader;

public final class BannerControlTask implements Runnable {
    public final int kind;
    public final BannerViewLoader loader;

    public BannerControlTask(BannerViewLoader bannerViewLoader, int kind) {
        this.kind = kind;
        this.loader = bannerViewLoader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.loader.destroy();
                return;
            default:
                this.loader.disableAutoReload();
                return;
        }
    }
}
