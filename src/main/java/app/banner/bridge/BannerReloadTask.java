package app.banner.bridge;

import com.smaato.sdk.banner.widget.BannerViewLoader;

/**
 * Kind 0 calls BannerViewLoader.autoReload, and every other kind value calls expire. It runs on whichever thread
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
                BannerViewLoader.autoReload(this.loader);
                return;
            default:
                BannerViewLoader.expire(this.loader);
                return;
        }
    }
}
