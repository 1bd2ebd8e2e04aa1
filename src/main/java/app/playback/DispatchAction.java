/*
 * A Runnable carrying a target and a type code. run casts the target to a banner image presenter,
 * so the target must be one. It then logs the invalid-URL error through the presenter's logger and
 * applies IMAGE_PROGRESS_CLEAR to the content view.
 */
package app.playback;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;

import app.banner.bridge.ViewActionConsumer;

/**
 * Runs a deferred action on the captured target. Type 20: the banner image presenter's click URL
 * could not be handled, so the error is logged and the content view's progress indicator cleared.
 */
public final class DispatchAction implements Runnable {
    public final int type;
    public final Object target;

    public DispatchAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        com.smaato.sdk.image.ad.BannerImageAdPresenter presenter = (com.smaato.sdk.image.ad.BannerImageAdPresenter) this.target;
        presenter.logger.error(LogDomain.AD, "The url seems to be invalid");
        // onNotNull skips the clear when get returns null.
        Objects.onNotNull(presenter.contentView.get(), ViewActionConsumer.IMAGE_PROGRESS_CLEAR);
    }
}
