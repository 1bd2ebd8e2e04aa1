/*
 * Holds empty callbacks for one ad placement, so a subclass overrides only what it needs. AdLoader
 * calls several of these for a single event: on load failure onAdFailed(true), onAdFailed(),
 * onAdFailedToLoad() and clearContainer() all run.
 */
package adlistener;

/**
 * What a screen hears of one ad placement; override what matters.
 */
public class AdLoadListener {

    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    /**
     * @param userClicked whether the user clicked the ad before it closed
     */
    public void onAdClosed(boolean userClicked) {
    }

    public void onAdDismissed() {
    }

    public void onAdSkipped() {
    }

    /**
     * @param loading true when loading failed, false when showing failed
     */
    public void onAdFailed(boolean loading) {
    }

    public void onAdFailed() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdTimeout() {
    }

    /**
     * The ad container should drop what it shows: the placement failed or timed out.
     */
    public void clearContainer() {
    }
}
