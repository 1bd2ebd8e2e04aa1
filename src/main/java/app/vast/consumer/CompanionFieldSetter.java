/*
 * Binds a Companion builder to one property chosen by kind, so parsed values can be delivered
 * through a Consumer: kind 0 sets the click-through String, kind 1 the expanded height, and any
 * other kind the asset width.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionFieldSetter implements Consumer {
    // Selects the builder property that accept sets.
    public final int kind;
    public final Companion.Builder builder;

    public CompanionFieldSetter(Companion.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.builder.setCompanionClickThrough((String) value);
                return;
            case 1:
                // Expects a boxed Float; a String or Integer value fails the cast.
                this.builder.setExpandedHeight((Float) value);
                return;
            default:
                this.builder.setAssetWidth((Float) value);
                return;
        }
    }
}
