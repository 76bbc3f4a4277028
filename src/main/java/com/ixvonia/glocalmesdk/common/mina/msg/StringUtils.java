/*
 * String helpers for money and volume formatting, comparison that tolerates null, key=value
 * parsing, and taking the first part of a date-time string.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StringUtils {

	/**
	 * Created on the first call to processAmountFormat and reused after that.
	 */
	private static NumberFormat mNumFormat;
	/**
	 * 标准化流量金额，保留两位小数，并格式化成用‘,’分隔每三个数字
	 * 格式：#,##0.00
	 */
	public static String processAmountFormat(double amount) {
		if(mNumFormat == null){
			mNumFormat = NumberFormat.getNumberInstance(Locale.US); 
			// 最少2位小数
			mNumFormat.setMinimumFractionDigits(2);
			// 最多2位小数
			mNumFormat.setMaximumFractionDigits(2);
		}
		// For example 1234.567 gives "1,234.57". NumberFormat rounds half-even by default.
		return mNumFormat.format(amount);
	}
	public static String processAmountFormat(double amount,int scale) {
		try {
			// Going through String.valueOf keeps the printed decimal, so 2.345 with scale 2
			// becomes "2.35" even though the raw double is slightly below 2.345. NaN or infinity
			// fail here, and the plain String.valueOf text is returned.
			return new BigDecimal(String.valueOf(amount)).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return String.valueOf(amount);
	}
	public static String formatVolume(String volume){
		try {
			double v = Double.valueOf(volume);
			return processAmountFormat(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null or non-numeric input comes back unchanged; "1024" gives "1,024.00".
		return volume;
	}
	public static String trim(String str){
		return str != null?str.trim():str;
	}
	public static boolean isContextEq(CharSequence s1, CharSequence s2) {
        // Null and "" count as equal, so ("", null) is true; otherwise TextUtils.equals decides.
        return (s1 == null && s2 == null) || "".equals(s1) && s2 == null || "".equals(s2) && s1 == null || TextUtils.equals(s1, s2);
    }

	public static Map<String, String> parseParams(String url){
		return parseParams(url, ";");
	}
	public static Map<String, String> parseParams(String url,String regular){
		Map<String, String> map = null;
		try {
			if(url != null) {
				Map<String, String> parsed = new HashMap<String, String>();
				// regular is a regular expression. Only pieces that split on '=' into exactly two
				// parts are kept, so "a=1;b=2;c" gives {a=1, b=2}. A repeated key keeps its last
				// value, and a null url returns null.
				String[] params = url.split(regular);
				for (String s : params) {
					String[] p = s.split("=");
					if(p !=null && p.length == 2)
					parsed.put(p[0], p[1]);
				}
				map = parsed;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	public static String convertToGMT8DateTime(String timeFormat){
		// Returns its input as is.
		return timeFormat;
	}
	/**
	 * 返回日期时间字符串中的日期部分
	 */
	public static String getGMT8DateString(String timeFormat){
		if(timeFormat != null) {
			try {
				timeFormat = convertToGMT8DateTime(timeFormat);
				// Takes the text before the first space. Input without a space comes back whole,
				// and null returns null.
				timeFormat = timeFormat.split(" ")[0];
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return timeFormat;
	}
}
