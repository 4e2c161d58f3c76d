// Stand-in for the vendor GL core library's JSON helper (com.core.glcore.util.JsonUtil); Gson does the work.
package com.core.glcore.util;

import com.google.gson.Gson;

import java.io.Reader;

public class JsonUtil {
    public static final JsonUtil instance = new JsonUtil();
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(Reader reader, Class<T> type) {
        return gson.fromJson(reader, type);
    }
}
