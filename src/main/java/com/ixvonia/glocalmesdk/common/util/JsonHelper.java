/*
 * Wraps three fastjson parse calls so that any exception thrown while parsing becomes a null
 * result. A null return can therefore mean unparsable text or a null that fastjson itself
 * returned.
 */
package com.ixvonia.glocalmesdk.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * fastjson calls that give null instead of throwing when the text cannot be parsed.
 */
public class JsonHelper {

    public static Object parse(String json) {
        try {
            // The result's type follows the text: a JSONObject, a JSONArray or a plain value.
            return JSON.parse(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject parseObject(String json) {
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            // Each element is bound to clazz, and a failed binding also ends in null.
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
