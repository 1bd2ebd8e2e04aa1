package app.video.tracking;

import android.widget.TextView;

import ads.component.AdError;

/**
 * Interface for rendering specific to text views.
 *
 * @see ContainerRenderer
 */
public interface TextAdRenderer extends ContainerRenderer {
    /**
     * Configures the given view and reports any problem as the returned AdError.
     */
    AdError createTextView(TextView textView);

    String getText();
}
