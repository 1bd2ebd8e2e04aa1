package app.banner.bridge;

import com.smaato.sdk.banner.widget.BannerViewLoader;

/**
 * Kind 0 calls BannerViewLoader.reload, and every other kind value calls releasePresenter. It runs on whichever thread
 * executes this Runnable.
 */
public final class BannerLoaderTask implements Runnable {
    public final int kind;
    public final BannerViewLoader loader;

    public BannerLoaderTask(BannerViewLoader bannerViewLoader, int kind) {
        this.kind = kind;
        this.loader = bannerViewLoader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BannerViewLoader.reload(this.loader);
                return;
            default:
                BannerViewLoader.releasePresenter(this.loader);
                return;
        }
    }
}
