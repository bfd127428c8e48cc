/*
 * Recursively turns org.json trees into plain Java collections: each JSONObject becomes a HashMap
 * and each JSONArray an ArrayList, with the two methods calling each other for nested values.
 * Other values, including JSONObject.NULL entries, are stored as org.json returned them.
 */
package id.kpu.gratias.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSON {

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        // Rejects the NULL sentinel up front; key order is not kept, since the result is a
        // HashMap.
        if (object == JSONObject.NULL) {
            throw new JSONException("Cannot parse NULL Json!");
        }
        final Map<String, Object> map = new HashMap<>();
        final Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            final String key = keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        final List<Object> list = new ArrayList<>();
        // Element order is preserved, so index i of the array is index i of the list.
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }
}
