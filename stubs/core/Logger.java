// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: its Logger (the same logger as ads.component.YASLogger).
package core;

import ads.component.YASLogger;

public class Logger extends YASLogger {
    public Logger(String tag) {
        super(tag);
    }
}
