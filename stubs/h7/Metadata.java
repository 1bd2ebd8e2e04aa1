// Stand-in for ExoPlayer's Metadata (not served).
package h7;

import android.os.Parcel;
import android.os.Parcelable;

public final class Metadata implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing in this stub, unlike ExoPlayer's Metadata, which writes its entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
