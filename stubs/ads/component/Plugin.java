// Stand-in for the Yahoo Ads SDK's plugin base (SDK not served): the SDK prepares a plugin (its register step) and
// then tells it it is registered; adapters it registers go to the SDK's adapter table.
package ads.component;

import android.content.Context;

import com.yahoo.ads.YASAds;

import sdk.PluginDescriptor;

public abstract class Plugin extends PluginDescriptor {
    public final Context context;

    public Plugin(Context context, String id, String name) {
        super(id, name);
        this.context = context;
    }

    /** The SDK's first step; the same as register. */
    public boolean prepare() {
        return register();
    }

    public boolean register() {
        registerAdTypes();
        return true;
    }

    /** Registers the plugin's component factories. */
    public void registerAdTypes() {
    }

    public boolean isEnabled() {
        return true;
    }

    /** The SDK stops the plugin; true when it has stopped. */
    public boolean onStop() {
        return true;
    }

    public void onRegistered() {
    }

    public void unregister() {
    }

    protected void registerAdapter(Class<?> adClass, Class<? extends AdAdapter> adapterClass, CreativeFilter filter) {
        YASAds.adapters.add(new AdNetworkInfo(id, adClass, adapterClass, filter));
    }
}
