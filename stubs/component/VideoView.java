// Stand-in for the Yahoo Ads SDK's native video view (SDK not served): a plain box.
package component;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public VideoView(Context context) {
        super(context);
    }
}
