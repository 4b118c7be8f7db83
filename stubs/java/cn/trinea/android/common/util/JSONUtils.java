/*
 * Replacement for Trinea android-common's JSON helper (cn.trinea.android.common.util.JSONUtils), which no registry
 * serves here. Only the getters the app calls: each gives the caller's default when the object is null, the key is
 * missing or null, or the value has another type.
 */
package cn.trinea.android.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    private JSONUtils() {
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject == null || key == null) {
            return defaultValue;
        }
        try {
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
        if (jsonObject == null || key == null) {
            return defaultValue;
        }
        try {
            return jsonObject.getBoolean(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue) {
        if (jsonObject == null || key == null) {
            return defaultValue;
        }
        try {
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /** The object at that index of the array, or null when the array is null or holds no object there. */
    public static JSONObject getJsonArrayItem(JSONArray jsonArray, int index) {
        return jsonArray == null ? null : jsonArray.optJSONObject(index);
    }
}
