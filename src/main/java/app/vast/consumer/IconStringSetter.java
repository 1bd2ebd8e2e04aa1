/*
 * Consumer that writes one parsed String into an Icon.Builder: kind 0 sets the duration, and any
 * other kind sets the y position.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconStringSetter implements Consumer {
    // Selects which builder setter accept() calls
    public final int kind;
    public final Icon.Builder builder;

    public IconStringSetter(Icon.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // Both branches cast the value to String, so a value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.builder.setDuration((String) value);
                return;
            default:
                this.builder.setYPosition((String) value);
                return;
        }
    }
}
