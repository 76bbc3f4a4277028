package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Account balance of the logged-in user.
 */
public class BalanceInfo implements Serializable {
    /**
     * Changing this value stops instances serialized earlier from reading back.
     */
    private static final long serialVersionUID = 7126870903544883838L;

    /**
     * Account balance in minor units (cents).
     */
    private double balance;
    /**
     * Pre-granted part of the balance, in minor units. The name is spelled as the
     * server key.
     */
    private double preGrantAmout;
    private String currencyType;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Keep the same spelling in the accessors. A preGrantAmout of 500 is 5.00 of the balance.
     */
    public double getPreGrantAmout() {
        return preGrantAmout;
    }

    public void setPreGrantAmout(double preGrantAmout) {
        this.preGrantAmout = preGrantAmout;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
