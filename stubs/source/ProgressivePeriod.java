// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: ProgressiveMediaPeriod.
package source;

public class ProgressivePeriod implements Period {
    public boolean released;
    public Period.Callback callback;
}
