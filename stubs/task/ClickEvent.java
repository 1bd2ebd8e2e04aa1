// Stand-in for the Yahoo Ads SDK's click event (SDK not served): the ad session that was clicked.
package task;

import ads.component.AdContainer;

public class ClickEvent {
    public final AdContainer adContainer;

    public ClickEvent(AdContainer adContainer) {
        this.adContainer = adContainer;
    }
}
