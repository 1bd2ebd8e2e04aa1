// Stand-in for the Yahoo Ads SDK's JSON helper (SDK not served): a value of the given type, or null when absent or of
// another type.
package util;

import org.json.JSONObject;

public final class JsonHelper {
    private static Object get(JSONObject object, String key) {
        return object == null || object.isNull(key) ? null : object.opt(key);
    }

    public static String getString(JSONObject object, String key) {
        Object value = get(object, key);
        return value instanceof String ? (String) value : null;
    }

    public static Boolean getBoolean(JSONObject object, String key) {
        Object value = get(object, key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public static Integer getInteger(JSONObject object, String key) {
        Object value = get(object, key);
        return value instanceof Integer ? (Integer) value : null;
    }
}
