/*
 * Converts JSON text to objects with one shared Gson instance. It returns either a single object
 * or an ArrayList built element by element from a JSON array.
 */
package org.ixvenex.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * JSON to objects with Gson.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Parses a JSON array; each element becomes one object of the given class.
     */
    public static <T> ArrayList<T> parseList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        // Text that is not a JSON array makes getAsJsonArray throw; an empty array returns an
        // empty list.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
