// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: Bundleable (h_2) and its Creator (a_2).
package p6;

import android.os.Bundle;

public interface h_2 {
    interface a_2 {
        h_2 e(Bundle bundle);
    }
}
