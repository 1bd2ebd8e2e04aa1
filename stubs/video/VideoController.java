// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: a video view's controller.
package video;

public abstract class VideoController {
    /** The next position save goes back to 0 instead of the player's position. */
    public boolean restartPending;
    /** Where playback resumes, in ms. */
    public long resumePosition;
    /** The next refresh is left out. */
    public boolean skipRefresh;

    public abstract void refresh();
}
