package com.lanrotor.glocalme.util;

import android.text.TextUtils;

import java.util.Currency;
import java.util.Locale;

/**
 * ISO 4217 code to its symbol (e.g. USD to $); an unknown code is shown as it is.
 */
public class CurrencyUtil {
    public static String getSymbol(String currencyType) {
        if (TextUtils.isEmpty(currencyType)) {
            return "";
        }
        try {
            // Upper-casing with Locale.US makes "usd" work as well as "USD" and keeps locale rules
            // from changing letters; the symbol is the US-English one, so "usd" gives "$".
            return Currency.getInstance(currencyType.toUpperCase(Locale.US)).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            return currencyType;
        }
    }
}
