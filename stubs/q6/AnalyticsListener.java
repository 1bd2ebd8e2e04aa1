// Stand-in for ExoPlayer's AnalyticsListener (not served): the two callbacks the app's hubs fire.
package q6;

public interface AnalyticsListener {
    void r();

    void k0();
}
