/*
 * Gives the activity a base context produced by LauncherLocaleUtils, keeping the original context
 * whenever that helper returns null.
 */
package feedback.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.ui2.LauncherLocaleUtils;

public class ContextWrappingActivity extends ComponentActivity {
    @Override // android.app.Activity, android.content.ContextWrapper
    public final void attachBaseContext(Context baseContext) {
        Context wrappedContext = LauncherLocaleUtils.wrapContextWithLocale(baseContext);
        // A null result leaves the untouched base context in place, so attachBaseContext always
        // gets a non-null value when given one.
        if (wrappedContext != null) {
            baseContext = wrappedContext;
        }
        super.attachBaseContext(baseContext);
    }
}
