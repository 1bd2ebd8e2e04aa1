// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: the analytics listener (q6.b0_2) whose two callbacks the hubs fire.
package q6;

public interface b0_2 {
    void r();

    void k0();
}
