// Stand-in for the Smaato SDK's CsmAdContentView (SDK not served): the frame a mediated ad's view goes in.
package com.smaato.sdk.core.csm;

import android.content.Context;
import android.widget.FrameLayout;

public class CsmAdContentView extends FrameLayout {
    public CsmAdContentView(Context context) {
        super(context);
    }
}
