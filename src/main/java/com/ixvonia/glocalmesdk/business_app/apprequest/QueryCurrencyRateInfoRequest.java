/*
 * Holds the two currency codes of an exchange rate lookup. It has no constructor of its own, so it
 * reads nothing from the client config or the data manager.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * Exchange rate query from sourceCurrency to targetCurrency. Both stay null until set.
 */
public class QueryCurrencyRateInfoRequest extends BaseRequestPartnerCode {
    /**
     * 起始货币
     */
    private String sourceCurrency;
    /**
     * 目标货币
     */
    private String targetCurrency;

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    /**
     * The code is stored as given, with no format check in this class.
     */
    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }
}
