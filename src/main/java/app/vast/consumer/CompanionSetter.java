/*
 * Consumer that writes one parsed value into a Companion.Builder, with kind choosing the setter: 0
 * sets the id, 1 the API framework, and any other kind the asset height.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionSetter implements Consumer {
    // Selects which builder setter accept() calls
    public final int kind;
    public final Companion.Builder builder;

    public CompanionSetter(Companion.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // The value must match its setter's type, String for kinds 0 and 1 and Float
                // otherwise, or the cast throws ClassCastException.
                this.builder.setId((String) value);
                return;
            case 1:
                this.builder.setApiFramework((String) value);
                return;
            default:
                this.builder.setAssetHeight((Float) value);
                return;
        }
    }
}
