// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: DrmInitData (t6.d_2).
package t6;

import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
