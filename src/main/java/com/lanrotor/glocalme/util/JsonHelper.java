package com.lanrotor.glocalme.util;

import com.alibaba.fastjson.JSON;

/**
 * The SDK's JSON helper with the two calls only the app makes; bad input gives null.
 */
public class JsonHelper extends com.ixvonia.glocalmesdk.common.util.JsonHelper {

    /**
     * Any exception while parsing gives null, so a null result may mean bad JSON as well as a JSON
     * null.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
