// Stand-in for Firebase Remote Config's config container (not served for this build): the values as JSON.
package app.configcache;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public static final Date defaultFetchTime = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject metadata)
            throws JSONException {
        // Unlike Firebase's container, experiments and metadata are not kept.
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
