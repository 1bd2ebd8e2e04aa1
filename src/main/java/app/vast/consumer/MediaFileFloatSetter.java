/*
 * Applies each accepted value to one field of the MediaFile.Builder captured at construction, with
 * kind picking the field and the expected type: an Integer for kind 0, a Delivery for kind 1, and
 * a String otherwise.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileFloatSetter implements Consumer {
    // 0: min bitrate, 1: delivery, otherwise: codec
    public final int kind;
    public final MediaFile.Builder builder;

    public MediaFileFloatSetter(MediaFile.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                this.builder.setMinBitrate((Integer) value);
                return;
            case 1:
                this.builder.setDelivery((Delivery) value);
                return;
            // Every other kind, including negative ones, sets the codec.
            default:
                this.builder.setCodec((String) value);
                return;
        }
    }
}
