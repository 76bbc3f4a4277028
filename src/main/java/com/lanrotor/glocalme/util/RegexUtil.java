package com.lanrotor.glocalme.util;

import java.util.regex.Pattern;

public class RegexUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");
    // The rule that R.string.set_pwd_hint tells the user: 8 to 20 characters, letters and digits both.
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$");
    // WPA passphrase: 8 to 63 printable ASCII characters.
    private static final Pattern WIFI_PASSWORD = Pattern.compile("^[\\x20-\\x7E]{8,63}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * The password class \x21-\x7E leaves out the space, unlike the Wi-Fi one; "abc12345" passes,
     * "abcdefgh" fails for lack of a digit.
     */
    public static boolean isRegexPwd(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean isWifiPwdValid(String text) {
        return text != null && WIFI_PASSWORD.matcher(text).matches();
    }
}
