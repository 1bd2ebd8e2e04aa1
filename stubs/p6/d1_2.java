// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: Player (d1_2) and its Listener (b_2).
package p6;

public interface d1_2 extends Player {
    interface b_2 extends Player.Listener {
    }
}
