package app.banner.bridge;

import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Only kind 0 expects a BannerViewLoader.LoadRequest. Every other kind value treats the argument as an
 * AdPresenter, and a mismatch throws ClassCastException.
 */
public final class BannerLoadConsumer implements Consumer {
    public final int kind;
    public final BannerViewLoader loader;

    public BannerLoadConsumer(BannerViewLoader bannerViewLoader, int kind) {
        this.kind = kind;
        this.loader = bannerViewLoader;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.loader.loadAd((BannerViewLoader.LoadRequest) obj);
                return;
            default:
                BannerViewLoader.storePresenter(this.loader, (AdPresenter) obj);
                return;
        }
    }
}
