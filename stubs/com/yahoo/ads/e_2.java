// Stand-in for the Yahoo Ads SDK's configuration refresh listener (SDK not served).
package com.yahoo.ads;

import android.content.Context;

public interface e_2 {
    void a(Context context);
}
