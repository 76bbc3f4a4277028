/*
 * Describes one goods item: identity, price and currency, period, type and flow size, country
 * lists, a promotion flag and a nested attribute map. Each field has a plain getter and setter
 * with no checks or conversions. The nested static AttrMapBean shadows the package's top-level
 * class of the same name, so attrMap always holds the nested type, whose flowSize is a String.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.List;

public class GoodVo implements Serializable{
    /**
     * This fixed serialVersionUID covers GoodVo only; the nested AttrMapBean declares none and
     * gets one computed from its own shape.
     */
    private static final long serialVersionUID = -7595285166122734191L;
    /**
     * Defaults to false when never set.
     */
    private  boolean promotionFlag;

    private String goodsId;
    private String goodsName;
    private String goodsCode;
    /**
     * Price is a double, so sums of prices can pick up binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004. currencyType is a separate field that nothing here checks.
     */
    private double goodsPrice;
    private long createTime;
    private String currencyType;
    /**
     * mccFlag is a String, not a boolean, so test its text with equals; null means it was never
     * set.
     */
    private String mccFlag;//是否匹配到token估算的国家数量

    /**
     * An int holds at most 2147483647, so a flow count above that cannot be stored here without
     * first changing the type.
     */
    private int flowByte;
    private String categoryCode;
    /**
     * period and periodUnit also exist inside attrMap, and the setters do not keep the two copies
     * in step.
     */
    private String period;
    private String periodUnit;
    private String goodsType;
    private AttrMapBean attrMap;

    /**
     * Both lists are stored by reference. List itself is not Serializable, so serializing a GoodVo
     * needs the runtime lists to be serializable, as ArrayList is.
     */
    private List<String> mccList;
    private List<String> iso2List;

    public  boolean isPromotionFlag() {
        return promotionFlag;
    }

    public  void setPromotionFlag(boolean promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getMccFlag() {
        return mccFlag;
    }

    public void setMccFlag(String mccFlag) {
        this.mccFlag = mccFlag;
    }

    public int getFlowByte() {
        return flowByte;
    }

    public void setFlowByte(int flowByte) {
        this.flowByte = flowByte;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public AttrMapBean getAttrMap() {
        return attrMap;
    }

    public void setAttrMap(AttrMapBean attrMap) {
        this.attrMap = attrMap;
    }


    public List<String> getMccList() {
        return mccList;
    }

    public void setMccList(List<String> mccList) {
        this.mccList = mccList;
    }

    public List<String> getIso2List() {
        return iso2List;
    }

    public void setIso2List(List<String> iso2List) {
        this.iso2List = iso2List;
    }

    /**
     * Serializable so that a GoodVo holding one can be serialized. Its fields differ from the
     * top-level AttrMapBean: it adds flowThreshold, balanceThreshold, pkType and giveAmount, and
     * drops adFlag, remark and simCardType.
     */
    public static class AttrMapBean implements Serializable {
        private String effType;
        private String timeZone;
        private String period;
        private String expType;
        private String periodUnit;
        /**
         * flowSize and the two thresholds are Strings here, so numeric use needs parsing and must
         * handle null or non-numeric text.
         */
        private String flowSize;
        private String flowThreshold;
        private String balanceThreshold;
        private String pkDesc;
        private String pkType;
        private String title;
        private String infiniFlag;
        /**
         * This is the only primitive field in the nested class, and it defaults to 0.0 when unset.
         */
        private double giveAmount;
        public String getEffType() {
            return effType;
        }

        public void setEffType(String effType) {
            this.effType = effType;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getExpType() {
            return expType;
        }

        public void setExpType(String expType) {
            this.expType = expType;
        }

        public String getPeriodUnit() {
            return periodUnit;
        }

        public void setPeriodUnit(String periodUnit) {
            this.periodUnit = periodUnit;
        }

        public String getFlowSize() {
            return flowSize;
        }

        public void setFlowSize(String flowSize) {
            this.flowSize = flowSize;
        }

        public String getFlowThreshold() {
            return flowThreshold;
        }

        public void setFlowThreshold(String flowThreshold) {
            this.flowThreshold = flowThreshold;
        }

        public String getBalanceThreshold() {
            return balanceThreshold;
        }

        public void setBalanceThreshold(String balanceThreshold) {
            this.balanceThreshold = balanceThreshold;
        }

        public String getPkDesc() {
            return pkDesc;
        }

        public void setPkDesc(String pkDesc) {
            this.pkDesc = pkDesc;
        }

        public String getPkType() {
            return pkType;
        }

        public void setPkType(String pkType) {
            this.pkType = pkType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfiniFlag() {
            return infiniFlag;
        }

        public void setInfiniFlag(String infiniFlag) {
            this.infiniFlag = infiniFlag;
        }

        public double getGiveAmount() {
            return giveAmount;
        }

        public void setGiveAmount(double giveAmount) {
            this.giveAmount = giveAmount;
        }
    }
}
