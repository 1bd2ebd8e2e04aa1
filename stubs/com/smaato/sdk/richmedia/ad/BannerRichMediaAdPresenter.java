// Stand-in for the Smaato SDK's banner rich media presenter (SDK not served): its content view and its error callback.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.lang.ref.WeakReference;

public class BannerRichMediaAdPresenter implements BannerAdPresenter {
    public boolean released;
    public WeakReference<RichMediaAdContentView> contentViewRef = new WeakReference<>(null);

    @Override
    public void release() {
        released = true;
    }

    public static void notifyImpressed(BannerRichMediaAdPresenter presenter, BannerAdPresenter.Listener listener) {
        listener.onAdImpressed(presenter);
    }

    public static void notifyTtlExpired(BannerRichMediaAdPresenter presenter, BannerAdPresenter.Listener listener) {
        listener.onTTLExpired(presenter);
    }

    public static final class ErrorCallback {
        public final BannerRichMediaAdPresenter presenter;

        public ErrorCallback(BannerRichMediaAdPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
