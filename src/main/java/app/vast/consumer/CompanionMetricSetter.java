/*
 * Feeds parsed values into a Companion builder through a Consumer, with kind picking the property:
 * 0 sets the pixel ratio, 1 the width, and every other kind the tracking events list.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionMetricSetter implements Consumer {
    // Selects the builder property that accept sets.
    public final int kind;
    public final Companion.Builder builder;

    public CompanionMetricSetter(Companion.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.builder.setPxRatio((Float) value);
                return;
            case 1:
                this.builder.setWidth((Float) value);
                return;
            default:
                // The raw List is handed on without any check of its element type.
                this.builder.setTrackingEvents((List) value);
                return;
        }
    }
}
