/*
 * Plain holder tying a payment method key to its default currency, icon drawable and label string;
 * PayMethodGroup builds these in a fixed table, PayMethodView draws a row from one and the group's
 * click handler reports its method and currency.
 */
package com.lanrotor.glocalme.view.pay;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.ixvonia.glocalmesdk.GlocalMeConstants;

public class PayMethodModel {

    @GlocalMeConstants.PayMethod
    public String payMethod;

    @GlocalMeConstants.CurrencyType public String currencyType;

    @DrawableRes
    public int imageId;

    @StringRes
    public int textId;

    public PayMethodModel(@GlocalMeConstants.PayMethod String payMethod,@GlocalMeConstants.CurrencyType String currencyType, @DrawableRes int imageId, @StringRes int textId) {
        this.payMethod = payMethod;
        this.currencyType = currencyType;
        this.imageId = imageId;
        this.textId = textId;
    }
}
