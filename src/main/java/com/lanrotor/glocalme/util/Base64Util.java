/*
 * Decodes standard Base64 text into a UTF-8 string.
 */
package com.lanrotor.glocalme.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {
    public static String decode(String text) {
        // Malformed Base64 makes android.util.Base64 throw IllegalArgumentException, which is not
        // caught here.
        return new String(Base64.decode(text, Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}
