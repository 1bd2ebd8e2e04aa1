// Stand-in for the Smaato SDK's BaseAdPresenter (SDK not served): a presenter over its interactor.
package com.smaato.sdk.core.ad;

public abstract class BaseAdPresenter implements AdPresenter {
    public final AdInteractor interactor;

    protected BaseAdPresenter(AdInteractor interactor) {
        this.interactor = interactor;
    }
}
