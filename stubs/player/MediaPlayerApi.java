// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: Player and its Listener.
package player;

import p6.Player;
import p6.TracksInfo;

public interface MediaPlayerApi {
    interface EventListener {
        void onTracksInfoChanged(TracksInfo tracksInfo);

        void onAvailableCommandsChanged(Player.Commands availableCommands);
    }
}
