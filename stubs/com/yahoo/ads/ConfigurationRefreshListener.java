// Stand-in for the Yahoo Ads SDK's configuration refresh listener (SDK not served).
package com.yahoo.ads;

import android.content.Context;

public interface ConfigurationRefreshListener {
    void onConfigurationRefreshed(Context context);
}
