// Stand-in for the Smaato SDK's obfuscated banner rich media presenter a_2 (SDK not served): its content view; c_2 is its error callback.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.lang.ref.WeakReference;

public class a_2 implements BannerAdPresenter {
    public boolean released;
    public WeakReference<RichMediaAdContentView> contentViewRef = new WeakReference<>(null);

    @Override
    public void release() {
        released = true;
    }

    public static void h(a_2 presenter, BannerAdPresenter.Listener listener) {
        listener.onAdImpressed(presenter);
    }

    public static void b(a_2 presenter, BannerAdPresenter.Listener listener) {
        listener.onTTLExpired(presenter);
    }

    public static final class c_2 {
        public final a_2 this$0;

        public c_2(a_2 presenter) {
            this.this$0 = presenter;
        }
    }
}
