/*
 * Converts JSON text to beans, lists of beans or the text of one field, and objects back to JSON,
 * through one shared Gson. Blank input or the text "null" returns before any parsing.
 */
package com.ixvera.commoncore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Title: JSON解析
 * Parsing failures give null, never an exception.
 */
public class JSONUtils {

    /**
     * Gson is thread-safe, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            LogUtils.e("JSONUtils", "jsonString2Bean: " + e);
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        try {
            // The runtime List<clazz> type makes Gson build clazz elements instead of generic
            // maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (RuntimeException e) {
            LogUtils.e("JSONUtils", "jsonString2Beans: " + e);
            return null;
        }
    }

    /**
     * One field of a JSON object as text (objects and arrays as JSON text, strings bare);
     * "" when the JSON or the key is missing.
     */
    public static String getNoteJson(String json, String key) {
        if (StringUtils.isNullOrEmpty(json) || key == null) {
            return "";
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return "";
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            // E.g. with {"a":"x","b":5,"c":{"d":1}}: key a gives x without quotes, b gives 5, and
            // c gives {"d":1}.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (RuntimeException e) {
            // Malformed JSON throws JsonSyntaxException from the parser and lands here.
            return "";
        }
    }

    public static String toJsonString(Object object) {
        try {
            // A null object serializes to the text "null", not "".
            return GSON.toJson(object);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
