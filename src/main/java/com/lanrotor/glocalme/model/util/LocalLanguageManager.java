/*
 * Chooses the app's locale from a language and country saved in Hawk storage. Without a saved
 * choice it uses the device language when one of four supported languages matches, and en_US
 * otherwise, then applies the locale to the application's resources configuration. setUserLocale
 * saves a choice, and setAppLanguageWithPrefs or setConfiguration applies it.
 */
package com.lanrotor.glocalme.model.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.support.annotation.RequiresApi;

import com.orhanobut.hawk.Hawk;

import java.util.Locale;

public class LocalLanguageManager {
    private static final String TAG = "LocalLanguageManager";
    public static final String KEY_LOCALE_LANG = "key_locale_lang";
    public static final String KEY_LOCALE_COUNTRY = "key_locale_country";

    /**
     * A saved language with no saved country yields a locale with an empty country; no saved
     * language yields null.
     */
    public static Locale getUserLocale(Context context) {
        String lang = Hawk.get(KEY_LOCALE_LANG, null);
        String country = Hawk.get(KEY_LOCALE_COUNTRY, null);
        return lang != null ? new Locale(lang, country != null ? country : "") : null;
    }

    public static void setUserLocale(String lang, String country) {
        Hawk.put(KEY_LOCALE_LANG, lang);
        Hawk.put(KEY_LOCALE_COUNTRY, country);
    }

    /**
     * Only the language part is compared, so a device set to fr_CA picks fr_FR, while de_DE
     * matches nothing and ends with en_US.
     */
    public static void setAppLanguageWithPrefs(Context context) {
        Locale locale = getUserLocale(context);
        if (locale == null) {
            Locale systemLocale = getSysPreferredLocale();
            String[] appSupportedLanguage = new String[] { "en_US", "es_ES", "fr_FR", "ar_AE"};
            for (String language : appSupportedLanguage) {
                String[] split = language.split("_");
                if (split.length == 2 && split[0].equalsIgnoreCase(systemLocale.getLanguage())) {
                    locale = new Locale(split[0], split[1]);
                    break;
                }
            }
            if (locale == null) {
                locale = new Locale("en", "US");
            }
        }
        // With no saved choice setConfiguration falls back to the default set here.
        Locale.setDefault(locale);
        setConfiguration(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void setConfiguration(Context context) {
        if (context == null) {
            return;
        }
        // The application context's resources are changed in place, so the new locale reaches
        // later lookups through that context.
        Context ctx = context.getApplicationContext();
        Locale targetLocale = getUserLocale(context);
        if (targetLocale == null) {
            targetLocale = Locale.getDefault();
        }
        Configuration configuration = ctx.getResources().getConfiguration();
        configuration.setLocale(targetLocale);
        Resources res = ctx.getResources();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    public static Locale getSysPreferredLocale() {
        // Below API 24 this reads Locale.getDefault, which setAppLanguageWithPrefs overwrites, so
        // after that call it reports the app's locale rather than the device's.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Locale.getDefault();
        } else {
            return LocaleList.getDefault().get(0);
        }
    }

}
