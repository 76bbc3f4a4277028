/*
 * Hashes text into a hex string. It digests the text's UTF-8 bytes and writes each byte as two
 * characters looked up in HEX.
 */
package com.ixvonia.glocalmesdk.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits.
     */
    public static String GetMD5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // High nibble first, each masked to 0 to 15 so that a negative byte still indexes
                // the table; byte 0xA3 (-93) gives 'a' and then '3'.
                builder.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; rethrowing it
            // unchecked means callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
