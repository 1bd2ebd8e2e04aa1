/*
 * Consumer that writes one parsed String into a Companion.Builder: kind 0 sets the ad slot id, 1
 * the rendering mode, and any other kind the alt text.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionTextSetter implements Consumer {
    // Selects which builder setter accept() calls
    public final int kind;
    public final Companion.Builder builder;

    public CompanionTextSetter(Companion.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // Every branch casts the value to String, so a value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.builder.setAdSlotID((String) value);
                return;
            case 1:
                this.builder.setRenderingMode((String) value);
                return;
            default:
                this.builder.setAltText((String) value);
                return;
        }
    }
}
