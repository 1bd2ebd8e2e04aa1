package app.banner.bridge;

import com.smaato.sdk.banner.widget.BannerViewLoader;

/**
 * Kind 0 calls BannerViewLoader.x, and every other kind value calls c. It runs on whichever thread
 * executes this Runnable.
 */
public final class BannerReloadTask implements Runnable {
    public final int kind;
    public final BannerViewLoader loader;

    public BannerReloadTask(BannerViewLoader bannerViewLoader, int kind) {
        this.kind = kind;
        this.loader = bannerViewLoader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BannerViewLoader.x(this.loader);
                return;
            default:
                BannerViewLoader.c(this.loader);
                return;
        }
    }
}
