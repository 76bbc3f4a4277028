/*
 * Reads raw resources into a String or a byte array, decoding text as UTF-8. The two string
 * readers report failure differently: rawRead returns an empty string, while readStringFromRaw
 * returns null. readStringFromRaw is built on readBytesFromRaw.
 */
package com.lanrotor.glocalme.base_view.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResUtil {
    private static final String TAG = "ResUtil";

    /**
     * Any exception is printed and the initial empty string is returned.
     */
    public static String rawRead(Context context, int id) {
        String json = "";
        try {
            InputStream is = context.getResources().openRawResource(id);
            // The buffer is sized from available() and filled by a single read call whose return
            // count is not checked.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 根据raw ID 读取 资源文本内容
     */
    public static String readStringFromRaw(Context context, int rawid) {
        try {

            // If readBytesFromRaw returns null, new String throws a NullPointerException, which is
            // caught below, so null comes back.
            byte[] bts = readBytesFromRaw(context, rawid);
            return new String(bts, "UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "readStringFromRaw");
        }
        return null;
    }

    /**
     * Returns null for a null context or on any exception while opening or reading.
     */
    public static byte[] readBytesFromRaw(Context context, int rawid) {

        if (context == null) {
            return null;
        }

        InputStream is = null;

        try {
            is = context.getResources().openRawResource(rawid);
// Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return buffer;
        } catch (Exception e) {
            Log.e(TAG, "readBytesFromRaw");
        } finally {
            // The finally block closes the stream on exception paths too; a failing close is
            // ignored.
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }
}
