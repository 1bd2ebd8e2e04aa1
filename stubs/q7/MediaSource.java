// Stand-in for ExoPlayer's MediaSource (not served): the Uri it plays.
package q7;

import android.content.Context;
import android.net.Uri;

public interface MediaSource {
    Uri getUri();

    Context getContext();
}
