/*
 * Consumer that stores a parsed list in a Wrapper.Builder: kind 0 sets the creatives, and any
 * other kind sets the ad verifications.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperListSetter implements Consumer {
    // Selects which builder setter accept() calls
    public final int kind;
    public final Wrapper.Builder builder;

    public WrapperListSetter(Wrapper.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // Both branches cast to a raw List without checking element types, so a wrong element type
        // only shows up where the list's elements are used.
        switch (this.kind) {
            case 0:
                this.builder.setCreatives((List) value);
                return;
            default:
                this.builder.setAdVerifications((List) value);
                return;
        }
    }
}
