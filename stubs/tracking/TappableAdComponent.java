// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: a native ad component that can be tapped.
package tracking;

import core.Logger;

public class TappableAdComponent extends AdComponent {
    public static final Logger logger = new Logger(TappableAdComponent.class.getSimpleName());
}
