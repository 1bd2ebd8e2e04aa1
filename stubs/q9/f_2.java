// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: the class q9.f_2 and its callback c_2.
package q9;

public class f_2 {
    public interface c_2 {
        void invoke(Object value);
    }
}
