// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: the image view's action after a click was handled: the progress indicator goes.
package imageview;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

public final class ContentViewTask {
    public static final Consumer<StaticImageAdContentView> ACTION = view -> view.showProgressIndicator(false);
}
