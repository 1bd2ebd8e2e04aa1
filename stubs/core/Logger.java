// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: its Logger (the same logger as ads.component.Logger2).
package core;

import ads.component.Logger2;

public class Logger extends Logger2 {
    public Logger(String tag) {
        super(tag);
    }
}
