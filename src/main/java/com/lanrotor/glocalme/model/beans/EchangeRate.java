package com.lanrotor.glocalme.model.beans;

/**
 * One currency pair and its rate, as fetched for the checkout.
 */
public class EchangeRate {
    private String sourceCurrency;
    private String targetCurrency;
    private double rate;

    /**
     * All three values are fixed at construction; the class has no setters.
     */
    public EchangeRate(String sourceCurrency, String targetCurrency, double rate) {
        this.sourceCurrency = sourceCurrency;
        this.targetCurrency = targetCurrency;
        this.rate = rate;
    }
}
