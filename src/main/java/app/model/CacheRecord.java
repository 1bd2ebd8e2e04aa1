package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable cache entry; the path argument is kept in the value field.
 */
public final class CacheRecord implements Parcelable {
    public CacheRecord(String key, String path, long timestamp, int size) {
        this.key = key;
        value = path;
        this.timestamp = timestamp;
        this.size = size;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor: key, value, timestamp, size.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeLong(timestamp);
        dest.writeInt(size);
    }

    public static final Creator<CacheRecord> CREATOR = new Creator<CacheRecord>() {
        public CacheRecord createFromParcel(Parcel source) {
            return new CacheRecord(source);
        }

        public CacheRecord[] newArray(int size) {
            return new CacheRecord[size];
        }
    };
    public int size;

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side corrupts every field
     * after the change.
     */
    public CacheRecord(Parcel source) {
        key = source.readString();
        value = source.readString();
        timestamp = source.readLong();
        size = source.readInt();
    }

    public long timestamp;
    public String key;
    public String value;
}
