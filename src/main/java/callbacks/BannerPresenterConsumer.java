/*
 * Binds one banner CSM presenter to a two-way Consumer: kind 0 passes the input as a listener to
 * notifyLoaded, and any other kind passes it as a content view to showAdView. The presenter is
 * fixed at construction, and the input is cast only inside accept.
 */
package callbacks;

import com.smaato.sdk.banner.csm.BannerCsmAdPresenterImpl;
import com.smaato.sdk.core.csm.CsmAdContentView;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BannerPresenterConsumer implements Consumer {

    public final BannerCsmAdPresenterImpl presenter;
    public final int kind;

    public BannerPresenterConsumer(BannerCsmAdPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object input) {
        switch (kind) {
            case 0: {
                BannerCsmAdPresenterImpl.notifyLoaded(presenter, (CsmAdPresenter.Listener) input);
                break;
            }
            default: {
                BannerCsmAdPresenterImpl.showAdView(presenter, (CsmAdContentView) input);
                break;
            }
        }
    }
}
