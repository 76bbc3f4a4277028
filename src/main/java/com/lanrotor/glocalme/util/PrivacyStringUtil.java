/*
 * Masks personal strings with '*' for display while keeping their length. A phone shows its last
 * four characters, an email keeps the first three of its local part, and an ID keeps its first and
 * last characters. Names are fully hidden. Null or empty input always gives "".
 */
package com.lanrotor.glocalme.util;

import android.text.TextUtils;

public class PrivacyStringUtil {

    //获取手机号码
    public static String getPrivacyPhone(String phoneNum){
        if (TextUtils.isEmpty(phoneNum)) {
            return "";
        }

        char[] charArray = phoneNum.toCharArray();
        if (charArray.length < 4) {
            // A number shorter than four characters is fully masked, since keeping four would show
            // all of it. Otherwise "13812345678" becomes "*******5678".
            for (int i = 0; i < charArray.length; i++) {
                charArray[i] = '*';
            }
        } else {
            for (int i = 0; i < charArray.length; i++) {
                if (i < charArray.length - 4)
                    charArray[i] = '*';
            }
        }
        return new String(charArray);
    }

    //获取邮箱号码
    public static String getPrivacyEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }

        String privacyEmail = null;
        if (email.contains("@")) {
            // Only split[0] and split[1] are used, so anything after a second '@' is dropped from
            // the result.
            String[] split = email.split("@");
            String localPart = split[0];
            char[] charArray = localPart.toCharArray();

            if (charArray.length < 4) {
                for (int i = 0; i < charArray.length; i++) {
                    charArray[i] = '*';
                }
            } else {
                for (int i = 0; i < charArray.length; i++) {
                    if (i >= 3) {
                        charArray[i] = '*';
                    }
                }
            }
            privacyEmail = new String(charArray) + "@" + split[1];
        } else {
            char[] charArray = email.toCharArray();
            // Without an '@' the first and last characters stay visible, so "abcd" becomes "a**d",
            // and strings of one or two characters are unchanged.
            for (int i = 0; i < charArray.length; i++) {
                if (i > 0 && i < charArray.length - 1) {
                    charArray[i] = '*';
                }
            }
            privacyEmail = new String(charArray);
        }

        return privacyEmail;
    }

    //获取firstName
    public static String getPrivacyFirstName(String name){
        if (TextUtils.isEmpty(name)) return "";

        char[] charArray = name.toCharArray();
        // Every character is replaced, so only the length of the name stays visible;
        // getPrivacyLastName does the same.
        for (int i = 0; i < charArray.length; i++) {
            charArray[i] = '*';
        }

        return new String(charArray);
    }

    //获取lastName
    public static String getPrivacyLastName(String name){
        if (TextUtils.isEmpty(name)) return "";

        char[] charArray = name.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            charArray[i] = '*';
        }

        return new String(charArray);
    }

    //获取身份证信息
    public static String getPrivacyIdentification(String id){
        if (TextUtils.isEmpty(id)) return "";

        char[] charArray = id.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            // Keeps the first and last characters, so "A1234567Z" becomes "A*******Z", and inputs
            // of one or two characters come back unchanged.
            if(i > 0 && i < charArray.length - 1){
                charArray[i] = '*';
            }
        }

        return new String(charArray);
    }

}
