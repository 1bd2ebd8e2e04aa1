// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: Metadata (h7.a_2).
package h7;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
