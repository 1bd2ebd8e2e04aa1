/*
 * Consumer that writes one parsed Float into an Icon.Builder: kind 0 sets the pixel ratio, and any
 * other kind sets the height.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconFloatSetter implements Consumer {
    // Selects which builder setter accept() calls
    public final int kind;
    public final Icon.Builder builder;

    public IconFloatSetter(Icon.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // Both branches cast the value to Float, so a value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.builder.setPxRatio((Float) value);
                return;
            default:
                this.builder.setHeight((Float) value);
                return;
        }
    }
}
