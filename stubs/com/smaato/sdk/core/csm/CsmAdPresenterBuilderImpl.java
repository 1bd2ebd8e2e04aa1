// Stand-in for the Smaato SDK's CsmAdPresenterBuilderImpl (SDK not served): a response's ad object -> interactor -> presenter.
package com.smaato.sdk.core.csm;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.Function;

import java.util.Map;

public class CsmAdPresenterBuilderImpl<T extends CsmAdPresenter> implements CsmAdPresenterBuilder {
    public final Logger logger;
    public final CsmAdResponseParser parser;
    public final Function<CsmAdObject, CsmAdInteractor> interactorFactory;
    public final Function<CsmAdInteractor, T> presenterFactory;

    public CsmAdPresenterBuilderImpl(Logger logger, CsmAdResponseParser parser,
            Function<CsmAdObject, CsmAdInteractor> interactorFactory, Function<CsmAdInteractor, T> presenterFactory) {
        this.logger = logger;
        this.parser = parser;
        this.interactorFactory = interactorFactory;
        this.presenterFactory = presenterFactory;
    }

    public T buildAdPresenter(CsmAdObject adObject) {
        return presenterFactory.apply(interactorFactory.apply(adObject));
    }

    public static void putPassbackUrl(Map<String, String> headers, String passbackUrl) {
        headers.put("passback", passbackUrl);
    }
}
