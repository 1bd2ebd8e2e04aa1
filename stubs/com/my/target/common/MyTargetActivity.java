// Stand-in for the myTarget SDK (not served): MyTargetActivity.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
