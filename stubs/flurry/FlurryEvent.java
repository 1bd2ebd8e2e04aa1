// Stand-in for the Flurry SDK's standard events.
package flurry;

public enum FlurryEvent {
    AD_IMPRESSION, AD_CLICK
}
