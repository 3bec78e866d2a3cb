/*
 * Converts between JSON text and Java objects through Gson, creating a new Gson instance on every
 * call so no state is shared.
 */
package com.galritra.ymt.utils;

import com.google.gson.Gson;

public class JsonUtils {
    /**
     * json字符转换成object
     */
    public static <T> T parseJson(String json, Class<T> classOfT)
    {
        Gson gson=new Gson();
        return gson.fromJson(json, classOfT);
    }

    //把object对象转化为json的string。
    public static String Object2Json(Object data){
        Gson gson = new Gson();
        return gson.toJson(data);
    }
}
