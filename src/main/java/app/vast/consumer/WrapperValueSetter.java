/*
 * Consumer that writes one parsed value into a Wrapper.Builder: kind 0 sets the VAST ad tag URI
 * from a String, and any other kind sets the allow-multiple-ads flag from a Boolean.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class WrapperValueSetter implements Consumer {
    // Selects which builder setter accept() calls
    public final int kind;
    public final Wrapper.Builder builder;

    public WrapperValueSetter(Wrapper.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.builder.setVastAdTagUri((String) value);
                return;
            default:
                // A value of the wrong type for its kind throws ClassCastException at the cast.
                this.builder.setAllowMultipleAds((Boolean) value);
                return;
        }
    }
}
