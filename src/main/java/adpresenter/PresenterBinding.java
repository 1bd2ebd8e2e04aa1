/*
 * Holds an ad presenter together with its ad object and a rewarded-ad listener in final fields.
 * Construction rejects a null presenter or ad object; the listener is not checked and may be null.
 */
package adpresenter;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.Objects;

public final class PresenterBinding<T extends AdPresenter> {

    public final T presenter;
    public final Object payload;
    public final RewardedAdPresenter.Listener listener;

    public PresenterBinding(T presenter, Object adObject, RewardedAdPresenter.Listener listener) {
        this.presenter = Objects.requireNonNull(presenter);
        this.payload = Objects.requireNonNull(adObject);
        this.listener = listener;
    }
}
