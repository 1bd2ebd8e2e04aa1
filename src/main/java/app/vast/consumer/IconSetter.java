/*
 * Consumer that writes one parsed value into an Icon.Builder: kind 0 sets the program, 1 the API
 * framework, and any other kind the width.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconSetter implements Consumer {
    // Selects which builder setter accept() calls
    public final int kind;
    public final Icon.Builder builder;

    public IconSetter(Icon.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 need a String and every other kind a Float, or the cast throws
                // ClassCastException.
                this.builder.setProgram((String) value);
                return;
            case 1:
                this.builder.setApiFramework((String) value);
                return;
            default:
                this.builder.setWidth((Float) value);
                return;
        }
    }
}
