/*
 * Specialises the SDK's generic CSM presenter builder for banners without overriding anything. The
 * constructor forwards the logger, the response parser and the interactor factory to the parent.
 * It also builds a BannerPresenterFunction from the network events, the tracker creator and the
 * logger, and passes that function as the last parent argument. One logger instance therefore
 * serves both the parent and the presenter function.
 */
package callbacks;

import com.smaato.sdk.banner.csm.BannerCsmAdPresenter;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.csm.CsmAdObject;
import com.smaato.sdk.core.csm.CsmAdPresenterBuilderImpl;
import com.smaato.sdk.core.csm.CsmAdResponseParser;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.fi.Function;

/**
 * Hands the shared CSM builder a banner presenter factory.
 */
public final class BannerCsmAdPresenterBuilder extends CsmAdPresenterBuilderImpl<BannerCsmAdPresenter> {

    public BannerCsmAdPresenterBuilder(
            Function<CsmAdObject, CsmAdInteractor> interactorFactory,
            VisibilityTrackerCreator visibilityTrackerCreator,
            Iterable<SMABannerNetworkEvent> networkEvents,
            CsmAdResponseParser csmResponseParser,
            Logger logger) {
        // The factory reuses this builder's logger and tracker creator. The super argument order
        // differs from this constructor's parameter order.
        super(logger, csmResponseParser, interactorFactory, new BannerPresenterFunction(networkEvents, visibilityTrackerCreator, logger));
    }
}
