// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: an ad component whose work runs when it is processed.
package ads;

public class AdComponent {
    public static final AdLogger logger = new AdLogger(AdComponent.class.getSimpleName());
    public Runnable work;

    public void process() {
        if (work != null) {
            work.run();
        }
    }
}
