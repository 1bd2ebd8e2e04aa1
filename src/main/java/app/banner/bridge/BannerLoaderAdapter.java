/*
 * Adapts one BannerViewLoader to three SDK functional interfaces, each forwarding to a static
 * BannerViewLoader helper with the loader as first argument: apply builds a request from a Pair,
 * invoke shows an AdPresenter, and get returns the current presenter.
 */
package app.banner.bridge;

import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.flow.Function1;
import com.smaato.sdk.core.util.Pair;
import com.smaato.sdk.core.util.fi.NullableSupplier;

public final class BannerLoaderAdapter implements Function1, Action1, NullableSupplier {
    public final BannerViewLoader loader;

    public BannerLoaderAdapter(BannerViewLoader bannerViewLoader) {
        this.loader = bannerViewLoader;
    }

    @Override
    public final Object apply(Object obj) {
        // An argument that is not a Pair throws ClassCastException before the helper runs.
        return BannerViewLoader.createRequest(this.loader, (Pair) obj);
    }

    @Override
    public final void invoke(Object obj) {
        BannerViewLoader.showPresenter(this.loader, (AdPresenter) obj);
    }

    @Override
    public final Object get() {
        return BannerViewLoader.currentPresenter(this.loader);
    }
}
