// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: ExoPlayerImpl, with its available commands.
package player;

import p6.Player;

public class PlayerCore {
    public static int instanceCount;
    public Player.Commands availableCommands;
}
