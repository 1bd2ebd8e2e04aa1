/*
 * Stores each accepted value in one field of the MediaFile.Builder held from construction, with
 * kind picking the field: id for kind 0, max bitrate for kind 1, and url for everything else.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileStringSetter implements Consumer {
    // 0: id, 1: max bitrate, otherwise: url
    public final int kind;
    public final MediaFile.Builder builder;

    public MediaFileStringSetter(MediaFile.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                this.builder.setId((String) value);
                return;
            // Max bitrate is the only numeric case here and needs an Integer, so a numeric String
            // fails the cast.
            case 1:
                this.builder.setMaxBitrate((Integer) value);
                return;
            default:
                this.builder.setUrl((String) value);
                return;
        }
    }
}
