/*
 * Mutable holder for a payload's JSON data, type, id and encryption flag.
 */
package ads.component;

import org.json.JSONObject;

public final class AdPayload {

    public boolean encrypted;
    public JSONObject data;
    public String payloadType;
    public String payloadId;

}
