/*
 * Turns the user's chosen locale into one of four language tags used by the client config, and
 * narrows configured language strings to zh-CN, zh-TW or en-US.
 */
package com.lanrotor.glocalme.util;

import android.text.TextUtils;

import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.LocalLanguageManager;

import java.util.Locale;

/**
 * 功能：多语言工具类
 */

public class LanguageUtil {
    private static final String TAG = "LanguageUtil";
    public final static String ES_ES = "es-ES";
    public final static String EN_US = "en-US";
    public final static String AR_AE = "ar-AE";
    public final static String FR_FR = "fr-FR";

    /**
     * 获取设置中的语言信息，如：es-ES,en-US
     */
    public static String getLangType() {
        Locale locale = LocalLanguageManager.getUserLocale(ContextKeeper.getAppCtx());
        // Falls back to the device default locale when no user locale is available.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String langType = "";
        String language = locale.getLanguage();

        // Only the language code is compared, ignoring case, so the region is dropped: fr_CA gives
        // "fr-FR", and de_DE gives "en-US".
        if ("AR".equalsIgnoreCase(language)) {
            langType = AR_AE;
        } else if ("ES".equalsIgnoreCase(language)) {
            langType = ES_ES;
        }else if ("FR".equalsIgnoreCase(language)) {
            langType = FR_FR;
        } else {
            langType = EN_US;
        }

        LogUtil.d("langType:" + langType);
        return langType;
    }

    /**
     * 仅支持 zh-CN、zh-TW、en-US，其它默认为en-US
     */
    public static String getConfigLocalLang(String lang) {
        // "zh-tw" is returned unchanged, with its original case; null, empty or "ja-JP" gives
        // "en-US".
        if (TextUtils.isEmpty(lang) || !lang.equalsIgnoreCase("zh-CN") && !lang.equalsIgnoreCase("zh-TW") && !lang.equalsIgnoreCase("en-US")) {
            return "en-US";
        } else {
            return lang;
        }
    }
}
