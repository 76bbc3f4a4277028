package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Exchange rate returned by the currency rate query.
 */
public class CurrencyRate implements Serializable {
    private static final long serialVersionUID = -2815524401612904277L;

    /**
     * Rate from the source currency to the target currency.
     */
    private double currencyRate;

    /**
     * The rate multiplies the source amount. An amount of 1000 at a rate of 0.5 becomes 500 in the
     * target currency.
     */
    public double getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(double currencyRate) {
        this.currencyRate = currencyRate;
    }
}
