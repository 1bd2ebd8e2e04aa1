/*
 * Routes an accepted value to one of three targets by kind: kind 0 sets a static resource URI,
 * kind 1 sets a beacon id, and any other kind reports a VastElementException to an element
 * presenter's onError.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class BuilderValueSetter implements Consumer {
    // Selects the action that accept performs.
    public final int kind;
    public final Object builder;

    public BuilderValueSetter(Object builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        // The target's type must agree with kind; a mismatch shows up as ClassCastException only
        // when accept runs, not at construction.
        switch (this.kind) {
            case 0:
                ((StaticResource.Builder) this.builder).setUri((String) value);
                return;
            case 1:
                ((VastBeacon.Builder) this.builder).setId((String) value);
                return;
            default:
                ((VastElementPresenterImpl) this.builder).onError((VastElementException) value);
                return;
        }
    }
}
