package com.draleno.corelib.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json access that never throws: bad text gives null, a missing or null field gives "".
 */
public class SafeJsonUtils {

    public static JSONObject parseJsonObject(String json) {
        // Null text gives null, as malformed text does.
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The field as text; an object or array field gives its JSON text.
     */
    public static String getString(JSONObject object, String key) {
        // isNull is true both for a missing key and for a JSON null.
        if (object == null || key == null || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }
}
