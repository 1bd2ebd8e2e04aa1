/*
 * A FrameLayout holding one white TextView that fills it minus margins; the view also records the
 * screen height in pixels. The text size of 18 is in scaled pixels, because setTextSize with a
 * bare float uses that unit.
 */
package app.tour.overlay;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class GuideHintView extends FrameLayout {
    public int screenHeight;
    public TextView textView;

    public GuideHintView(Context context) {
        super(context);
        this.textView = new TextView(context);
        this.textView.setTextSize(18.0f);
        this.textView.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        WindowManager windowManager = ContextCompat.getSystemService(context, WindowManager.class);
        // Without a WindowManager the text view is added with zero margins and screenHeight stays
        // 0.
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // At density 2.0, 50 becomes 100px vertical margins and 16 becomes 32px
            // horizontal margins.
            int marginY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, metrics);
            int marginX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, metrics);
            params.setMargins(marginX, marginY, marginX, marginY);
            // Height of the default display in pixels, captured once at construction.
            this.screenHeight = metrics.heightPixels;
        }
        addView(this.textView, params);
    }
}
