// Stand-in for ExoPlayer's DrmInitData (not served).
package t6;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrmInitData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing to the parcel, unlike ExoPlayer's DrmInitData, which writes its scheme type
     * and scheme datas.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
