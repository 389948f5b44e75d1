package com.draleno.corelib.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversions between JSON text and beans.
 */
public class JsonUtils {
    /**
     * One shared instance; Gson can be used from several threads.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Parses a JSON array into a list of the given bean class; empty text gives an empty list.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Null or blank text gives an empty list rather than a parse error.
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        JsonElement element = new JsonParser().parse(json);
        // Valid JSON that is not an array also gives an empty list; malformed text throws from the
        // parser.
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                list.add(GSON.fromJson(item, clazz));
            }
        }
        return list;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
