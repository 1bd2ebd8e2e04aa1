/*
 * Applies each accepted value to one field of the MediaFile.Builder captured at construction: a
 * Boolean scalable flag for kind 0, a String api framework for kind 1, and a String type
 * otherwise.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileTypeSetter implements Consumer {
    // 0: scalable, 1: api framework, otherwise: type
    public final int kind;
    public final MediaFile.Builder builder;

    public MediaFileTypeSetter(MediaFile.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                this.builder.setScalable((Boolean) value);
                return;
            case 1:
                this.builder.setApiFramework((String) value);
                return;
            // Every kind other than 0 and 1, including negative ones, sets the type field.
            default:
                this.builder.setType((String) value);
                return;
        }
    }
}
