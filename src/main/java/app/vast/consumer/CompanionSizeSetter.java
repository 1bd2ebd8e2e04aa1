/*
 * Delivers a Float to a Companion builder through a Consumer: kind 0 sets the expanded width and
 * any other kind the height.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionSizeSetter implements Consumer {
    // Selects the builder property that accept sets.
    public final int kind;
    public final Companion.Builder builder;

    public CompanionSizeSetter(Companion.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // Both branches cast to Float, so a null value passes through while a value of any other
        // type fails the cast.
        switch (this.kind) {
            case 0:
                this.builder.setExpandedWidth((Float) value);
                return;
            default:
                this.builder.setHeight((Float) value);
                return;
        }
    }
}
