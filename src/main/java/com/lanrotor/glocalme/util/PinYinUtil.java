/*
 * Converts Chinese text to pinyin with pinyin4j, either as full syllables or as initial letters.
 * Characters that have no pinyin reading pass through unchanged.
 */
package com.lanrotor.glocalme.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {
    /**
     * Only characters in U+4E00 to U+9FA5 are converted. Each takes its first listed reading, in
     * lower case, without tone marks and with ü written as v, so "中a" gives "zhonga". If the
     * format is rejected, the part built so far is returned.
     */
    public static String getPinYin(String input) {
        char[] inputChar = input.toCharArray();
        String[] output = new String[inputChar.length];

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        String pinYinString = "";
        try {
            for (char c : inputChar) {
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    pinYinString += pinyinArray != null ? pinyinArray[0] : Character.toString(c);
                } else {
                    pinYinString += Character.toString(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination badChar) {
            badChar.printStackTrace();
        }

        return pinYinString;
    }

    /**
     * Replaces each character that has a reading with the first letter of its first reading, and
     * keeps other characters. This is done with pinyin4j's default format, so "北京x" gives "bjx".
     */
    public static String getPinYinHeadsChar(String inputStr){
        String convert = "";
        for (int j = 0; j < inputStr.length(); j++) {
            char word = inputStr.charAt(j);

            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);

            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        return convert;
    }

    /**
     * Builds the same initials as getPinYinHeadsChar but returns only the first one in upper case,
     * so "北京" gives "B". str must be non-empty, since substring(0,1) needs one character.
     */
    public static String getPinYinHeadChar(String str) {
        String convert = "";
        for (int j = 0; j < str.length(); j++) {
            char word = str.charAt(j);
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        return convert.substring(0,1).toUpperCase();
    }
}
