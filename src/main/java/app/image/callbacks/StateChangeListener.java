/*
 * Reacts to ad state machine transitions for one of two presenter types, chosen by kind at
 * construction. For an image presenter, only the new state matters. CLICKED notifies the
 * presenter's listener through an AdEventDispatcher, TO_BE_DELETED detaches the presenter's own
 * state listener from the interactor, and the other listed states do nothing. For the CSM
 * presenter, the old state, new state and metadata all go to a static handler on
 * InterstitialCsmAdPresenterImpl along with the stored logger.
 */
package app.image.callbacks;

import callbacks.AdEventDispatcher;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.ad.BaseAdPresenter;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;

import java.util.Objects;

public final class StateChangeListener implements StateMachine.Listener {
    // 0: image ad presenter, otherwise: interstitial CSM presenter
    public final int kind;
    public final BaseAdPresenter presenter;
    public final AdInteractor interactor;
    public final Logger logger;

    public StateChangeListener(BaseAdPresenter presenter, AdInteractor interactor, Logger logger, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.interactor = interactor;
        this.logger = logger;
    }

    @Override
    public final void onStateChanged(Object oldValue, Object newValue, Metadata metadata) {
        switch (kind) {
            case 0:
                // The fields are stored with broad types and narrowed here. If kind does not match
                // the objects passed to the constructor, ClassCastException is thrown.
                InterstitialImageAdPresenter presenter = (InterstitialImageAdPresenter) this.presenter;
                ImageAdInteractor interactor = (ImageAdInteractor) this.interactor;
                AdStateMachine.State oldState = (AdStateMachine.State) oldValue;
                AdStateMachine.State newState = (AdStateMachine.State) newValue;
                // A null presenter throws NullPointerException before any state is looked at.
                Objects.requireNonNull(presenter);
                // In this branch oldState and metadata are read but never used. A null new state
                // would throw NullPointerException at this switch.
                switch (newState) {
                    case INIT:
                    case CREATED:
                    case ON_SCREEN:
                    case IMPRESSED:
                    case COMPLETE:
                        break;
                    case CLICKED:
                        // Kind 8 of AdEventDispatcher is used, and nothing is sent when
                        // presenter.listener is null.
                        com.smaato.sdk.core.util.Objects.onNotNull(presenter.listener, new AdEventDispatcher(presenter, 8));
                        break;
                    case TO_BE_DELETED:
                        // Once the ad reaches TO_BE_DELETED, presenter.stateListener is unregistered from the
                        // interactor so later state changes no longer reach it.
                        interactor.removeStateListener(presenter.stateListener);
                        break;
                    default:
                        // This is reached only for a State constant not listed above. The state is
                        // logged as an error and otherwise ignored.
                        logger.error(LogDomain.AD, "Unexpected type of new state: %s", newState);
                        break;
                }
                return;
            default:
                // Unlike the image branch, here the stored logger is passed along with all three
                // transition arguments, so that handler sees exactly what the state machine
                // reported.
                InterstitialCsmAdPresenterImpl.onStateChanged((InterstitialCsmAdPresenterImpl) this.presenter, (CsmAdInteractor) this.interactor, this.logger, (AdStateMachine.State) oldValue, (AdStateMachine.State) newValue, metadata);
                return;
        }
    }

}
