package com.ixvonia.glocalmesdk.business_pay.paymodel;

import java.io.Serializable;

/**
 * Paypal的交易币种. It is stored with Hawk, so it keeps a public no-arg constructor.
 */
public class PaypalCurrencyVo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -5309125421654285828L;

    /**
     * Currency PayPal is initialised with.
     */
    private String currencyType;

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
