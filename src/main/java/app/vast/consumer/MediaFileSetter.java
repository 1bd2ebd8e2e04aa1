/*
 * Sets one MediaFile builder property from an accepted value: kind 0 the bitrate as Integer, kind
 * 1 the media type String, and any other kind the height as Float.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileSetter implements Consumer {
    // Selects the builder property that accept sets.
    public final int kind;
    public final MediaFile.Builder builder;

    public MediaFileSetter(MediaFile.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        MediaFile.Builder builder = this.builder;
        switch (this.kind) {
            case 0:
                // Bitrate takes a boxed Integer, unlike the Float used for height, so the value's
                // boxed type must match the kind.
                builder.setBitrate((Integer) value);
                return;
            case 1:
                builder.setMediaType((String) value);
                return;
            default:
                builder.setHeight((Float) value);
                return;
        }
    }
}
