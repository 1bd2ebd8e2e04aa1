// Stand-in for the Yahoo Ads SDK's plugin description (SDK not served).
package sdk;

public class PluginDescriptor {
    public final String id;
    public final String name;
    public String version = "1.2.0";
    public String author = "Yahoo";
    public Object email;
    public Object website;
    public int minApiLevel = 21;

    public PluginDescriptor(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
