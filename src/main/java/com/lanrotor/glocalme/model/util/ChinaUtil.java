/*
 * Rewrites a few Chinese region names into China-qualified display names, one method per display
 * language, and returns any other input unchanged.
 */
package com.lanrotor.glocalme.model.util;

public class ChinaUtil {
    public static  String updateChinaCN(String countryName){
        // Prepending "" turns a null argument into the text "null", which matches no branch and is
        // returned as is.
        countryName =""+countryName;
        if (countryName.equals("region_china")) {
            countryName="中国内地";
        } else if (countryName.equals("region_hongkang")) {
            countryName="中国香港";
        } else if (countryName.equals("澳门")) {
            countryName="中国澳门";
        } else if (countryName.equals("台湾")) {
            countryName="中国台湾";
        }
        return countryName;
    }
    public static String updateChinaEN(String countryName){
        countryName =""+countryName;
        // Matching ignores case but the replacement is fixed text, e.g. "hong kong" becomes "Hong
        // Kong(China)".
        if (countryName.equalsIgnoreCase("CHINA")) {
            countryName="Mainland China";
        } else if (countryName.equalsIgnoreCase("Hong Kong")) {
            countryName="Hong Kong(China)";
        } else if (countryName.equalsIgnoreCase("MACAO")) {
            countryName="MACAO(CHINA)";
        } else if (countryName.equalsIgnoreCase("TAIWAN")) {
            countryName="TAIWAN(CHINA)";
        }
        return countryName;
    }
    public static String updateChinaTW(String countryName){
        // Only exact matches change; e.g. "澳門" becomes "中國澳門", and "region_hongkang" is matched
        // here as in updateChinaCN.
        if (countryName.equals("中國")) {
            countryName="中國内地";
        } else if (countryName.equals("region_hongkang")) {
            countryName="中國香港";
        } else if (countryName.equals("澳門")) {
            countryName="中國澳門";
        } else if (countryName.equals("臺灣")) {
            countryName="中國臺灣";
        }
        return countryName;
    }
}
