package ads.component;

import android.content.Context;

import org.json.JSONObject;

/**
 *  This defines the interface all classes that can be constructed using the
 *  ComponentRegistry must implement in order to be registered, typically an inner class.
 */
public interface ComponentFactory {
    /**
     *  Creates the Releasable
     *
     * @param context  The Android context
     * @param lineItem The JSONObject containing the line item delivered by ad server
     * @return The Releasable
     */
    Releasable create(Context context, JSONObject lineItem, Object... params);
}
