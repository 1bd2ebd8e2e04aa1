/*
 * Builds a banner CSM presenter for each interactor it is applied to, pairing that interactor's
 * network with one of a fixed set of banner network events. The events, tracker creator and logger
 * are set once and shared across calls; apply only reads them.
 */
package callbacks;

import com.smaato.sdk.banner.csm.BannerCsmAdPresenter;
import com.smaato.sdk.banner.csm.BannerCsmAdPresenterImpl;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.collections.Iterables;
import com.smaato.sdk.core.util.fi.Function;

public final class BannerPresenterFunction implements Function<CsmAdInteractor, BannerCsmAdPresenter> {

    public final Iterable<SMABannerNetworkEvent> networkEvents;

    public final VisibilityTrackerCreator visibilityTrackerCreator;

    public final Logger logger;

    public BannerPresenterFunction(
            Iterable<SMABannerNetworkEvent> networkEvents,
            VisibilityTrackerCreator visibilityTrackerCreator,
            Logger logger) {
        this.networkEvents = networkEvents;
        this.visibilityTrackerCreator = visibilityTrackerCreator;
        this.logger = logger;
    }

    @Override
    public BannerCsmAdPresenter apply(CsmAdInteractor csmAdInteractor) {
        // Custom CSM networks are matched by their class name, and all other networks by their
        // network name.
        final String networkName = csmAdInteractor.getAdObject().getNetwork().isCustomCsmNetwork() ? csmAdInteractor.getAdObject().getNetwork()
                .getClassName() : csmAdInteractor.getAdObject().getNetwork().getName();
        // Kind 0 of NetworkNamePredicate compares each event's network name ignoring case, and
        // filterFirst takes the first match; whatever it yields when no event matches is passed to
        // the presenter as is.
        final SMABannerNetworkEvent bannerNetworkEvent = (SMABannerNetworkEvent) Iterables.filterFirst(networkEvents, new NetworkNamePredicate(networkName, 0));
        return new BannerCsmAdPresenterImpl(csmAdInteractor, visibilityTrackerCreator, logger, bannerNetworkEvent);
    }
}
