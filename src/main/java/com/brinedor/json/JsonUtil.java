/*
 * Null-tolerant wrappers over org.json's opt getters. Parsing code can chain lookups on partial
 * responses without null checks or JSONException handling.
 */
package com.brinedor.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * org.json getters that give a default instead of throwing for a null object or a missing or
 * mistyped value.
 */
public class JsonUtil {

	/**
	 * The object at index, or null.
	 */
	public static JSONObject getJsonArrayItem(JSONArray array, int index) {
		// optJSONObject gives null for an out-of-range index and for an element that is not an
		// object.
		return array == null ? null : array.optJSONObject(index);
	}

	/**
	 * The array under key, or null.
	 */
	public static JSONArray getJSONArray(JSONObject object, String key) {
		return object == null ? null : object.optJSONArray(key);
	}

	/**
	 * The value under key as a string (numbers too, e.g. 3 gives "3"), or "" when absent.
	 */
	public static String getJSONValue(JSONObject object, String key) {
		// isNull is true both for a missing key and for a JSON null, which optString would
		// otherwise return as the text "null".
		if (object == null || object.isNull(key)) {
			return "";
		}
		return object.optString(key, "");
	}

	/**
	 * The number under key (also from a numeric string), or 0.
	 */
	public static int getJSONInteger(JSONObject object, String key) {
		// optInt coerces its input: 2.9 gives 2, "12" gives 12, and non-numeric text gives 0.
		return object == null ? 0 : object.optInt(key, 0);
	}

	/**
	 * The number under key (also from a numeric string), or 0.
	 */
	public static float getJSONFloat(JSONObject object, String key) {
		// The double is narrowed to float, so large or very precise values lose digits.
		return object == null ? 0f : (float) object.optDouble(key, 0);
	}
}
