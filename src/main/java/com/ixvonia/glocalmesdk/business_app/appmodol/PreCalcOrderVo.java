package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.List;

/**
 * Pre-calculated order price.
 */
public class PreCalcOrderVo implements Serializable {
    /**
     * Changing this value stops instances serialized earlier from reading back.
     */
    private static final long serialVersionUID = -5996134473639246971L;

    /**
     * Price to pay in minor units (cents).
     */
    private double payPrice;
    private String payCurrencyType;
    private List<GoodsList> goodsList;

    /**
     * The price is in minor units, so 1999 is 19.99. Its currency comes from payCurrencyType, not
     * from a currencyType field.
     */
    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayCurrencyType() {
        return payCurrencyType;
    }

    public void setPayCurrencyType(String payCurrencyType) {
        this.payCurrencyType = payCurrencyType;
    }

    /**
     * Returns the stored list itself, and it is null until set.
     */
    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods line of the pre-calculated order.
     */
    public static class GoodsList implements Serializable {
        /**
         * Lines are serialized with the order, so GoodsList and MktInfo have to stay Serializable.
         */
        private static final long serialVersionUID = -6326335089748170617L;

        /**
         * Null when no activity applies to the goods.
         */
        private MktInfo mktInfo;

        /**
         * Check for null before calling getActName or getDiscount.
         */
        public MktInfo getMktInfo() {
            return mktInfo;
        }

        public void setMktInfo(MktInfo mktInfo) {
            this.mktInfo = mktInfo;
        }
    }

    /**
     * Marketing (discount) information of one goods line.
     */
    public static class MktInfo implements Serializable {
        private static final long serialVersionUID = -23804106467865914L;

        /**
         * Name of the activity that gives the discount.
         */
        private String actName;
        /**
         * Discount in minor units (cents).
         */
        private double discount;

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        /**
         * The discount is in minor units, so 500 is 5.00 off.
         */
        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }
}
