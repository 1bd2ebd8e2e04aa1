// Stand-in for the Yahoo Ads SDK's ad image view (SDK not served).
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BaseAdView extends ImageView {
    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
