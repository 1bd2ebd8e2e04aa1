// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: a player's position.
package core;

public interface Player {
    long getCurrentPosition();
}
