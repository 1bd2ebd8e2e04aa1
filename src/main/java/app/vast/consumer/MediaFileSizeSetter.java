/*
 * Writes each accepted value into one field of the MediaFile.Builder given at construction, with
 * kind choosing the field: a Boolean for kind 0, an Integer for kind 1, and a Float for all
 * others.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileSizeSetter implements Consumer {
    // 0: maintain aspect ratio, 1: file size, otherwise: width
    public final int kind;
    public final MediaFile.Builder builder;

    public MediaFileSizeSetter(MediaFile.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                this.builder.setMaintainAspectRatio((Boolean) value);
                return;
            case 1:
                this.builder.setFileSize((Integer) value);
                return;
            default:
                // Width takes a Float, so an Integer value here throws ClassCastException instead
                // of being widened.
                this.builder.setWidth((Float) value);
                return;
        }
    }
}
