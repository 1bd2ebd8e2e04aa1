/*
 * Holds the app's default RemoteConfigClient, starts fetches and seeds its defaults cache from an
 * XML resource. setDefaultsFromXml first applies default-built fetch settings asynchronously. It
 * then collects entry elements, each with key and value children, into a map, wraps the map in a
 * ConfigSnapshot and puts it in defaultsCache. AdConfigGate reads that cache when no activated
 * value exists.
 */
package app.conversion;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.config.ConfigCallable;
import app.config.ConfigComponent;
import app.config.FetchSettings;
import app.config.RemoteConfigClient;
import app.configcache.ConfigSnapshot;
import app.platform.AppHost;
import app.tasks.Continuations;
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

public final class RemoteConfigLoader {
    /**
     * Created eagerly at class load, so the AppHost config component must be available by then.
     */
    public static RemoteConfigLoader INSTANCE = new RemoteConfigLoader();

    public RemoteConfigClient remoteConfig;


    public RemoteConfigLoader() {
        remoteConfig = AppHost.getInstance().getComponent(ConfigComponent.class).getDefault();
    }


    public void fetchRemoteConfig() {
        try {
            // Failures are printed and swallowed; the outcome of the fetch isn't awaited.
            remoteConfig.fetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Applies the fetch settings, then loads the defaults from res/xml/remote_config_defaults.
    public void setDefaultsFromXml() {
        FetchSettings.Builder builder = new FetchSettings.Builder();
        FetchSettings settings = new FetchSettings(builder);
        RemoteConfigClient client = remoteConfig;
        // Submitted to the client's executor and not awaited, so defaults loading below doesn't
        // wait for it.
        Tasks.call(client.executor, new ConfigCallable(client, settings, 0));

        Context context = client.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // tag tracks the element whose text is being read; key and value gather the text
                // of one entry until it closes.
                String tag = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Example: <entry><key>a</key><value>1</value></entry> stores a=1; a later
                        // entry with the same key overwrites the earlier one.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Reset so that an entry missing a tag can't inherit the previous
                            // entry's key or value.
                            key = null;
                            value = null;
                        }
                        // Clearing on every end tag keeps text that follows a closing tag from
                        // being assigned to the last element.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries parsed before the error stay in the map and are still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigSnapshot container;
        try {
            JSONArray array = new JSONArray();
            JSONObject metadata = new JSONObject();
            JSONObject values = new JSONObject(defaults);
            container = new ConfigSnapshot(values, ConfigSnapshot.defaultFetchTime, array, metadata);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // The created task is discarded, and defaultsCache is left untouched.
            Tasks.forResult(null);
            return;
        }
        // The put result isn't awaited, so the defaults may not be readable as soon as this method
        // returns.
        client.defaultsCache.put(container).onSuccessTask(Continuations.SUCCESS_CONTINUATION);
    }


    public static RemoteConfigLoader getInstance() {
        return INSTANCE;
    }
}
