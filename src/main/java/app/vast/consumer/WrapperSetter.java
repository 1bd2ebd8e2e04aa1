/*
 * Sets one Wrapper builder property through a Consumer: kind 0 the blocked ad categories String,
 * and any other kind the fallback-on-no-ad Boolean.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class WrapperSetter implements Consumer {
    // Selects the builder property that accept sets.
    public final int kind;
    public final Wrapper.Builder builder;

    public WrapperSetter(Wrapper.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.builder.setBlockedAdCategories((String) value);
                return;
            default:
                // Needs a boxed Boolean; a String such as "true" fails the cast rather than being
                // parsed.
                this.builder.setFallbackOnNoAd((Boolean) value);
                return;
        }
    }
}
