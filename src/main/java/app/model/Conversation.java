/*
 * A Parcelable record of a feedback conversation with public mutable fields. writeToParcel and the
 * Parcel constructor must stay mirror images, and the platform rebuilds the object through CREATOR
 * when it reads the Intent extra.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feedback conversation, passed to MessageActivity in the "conversation" extra.
 */
public final class Conversation implements Parcelable {
    public Conversation(String feedId, String content, long createTime, int category) {
        this.feedId = feedId;
        this.content = content;
        this.createTime = createTime;
        this.category = category;
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Field order must match the Parcel constructor: feedId, content, createTime, category.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feedId);
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeInt(category);
    }

    /**
     * Must be public, static, final and named CREATOR; the platform finds it by reflection when
     * unparcelling.
     */
    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        public Conversation[] newArray(int size) {
            // The array slots start as null; the platform fills them.
            return new Conversation[size];
        }
    };
    public int category;

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side corrupts every field
     * after the change.
     */
    public Conversation(Parcel source) {
        feedId = source.readString();
        content = source.readString();
        createTime = source.readLong();
        category = source.readInt();
    }

    public long createTime;
    public String feedId;
    public String content;
}
