/*
 * A snapshot of the goods the device is using: names and type codes, terminal type, currency,
 * three epoch-millisecond times, price and balance in minor units, remaining flow in MB,
 * accumulated flow entries and an attribute map. It shares AccumulatedFlowListBean and the
 * top-level AttrMapBean with OrderRelationVo, so a change to either shared type affects both.
 * Accessors store and return values as given.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.List;

/**
 * The goods the device is using now.
 */
public class QueryUsingGoodsInfoVo implements Serializable {
    /**
     * Changing this value makes copies written earlier through Java serialization fail to read
     * back.
     */
    private static final long serialVersionUID = 4248443486003519582L;

    private String goodsName;
    private String goodsType;
    private String categoryCode;
    private String terminalType;
    private String currencyType;
    /**
     * Times in epoch milliseconds; 0 when absent.
     */
    private long createTime;
    /**
     * Primitive long fields default to 0, so an unset effectiveTime or expiryTime cannot be told
     * apart from the epoch itself.
     */
    private long effectiveTime;
    private long expiryTime;
    /**
     * Price in minor units (cents).
     */
    private double price;
    /**
     * Balance in minor units (cents).
     */
    private double balance;
    /**
     * Remaining flow, in MB.
     */
    private double surplusFlowbyte;
    private List<AccumulatedFlowListBean> accumulatedFlowList;
    /**
     * The top-level AttrMapBean, not GoodVo.AttrMapBean.
     */
    private AttrMapBean attrMap;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Minor units: 500 stands for 5.00 in currencyType. As a primitive, it reads 0 when unset
     * rather than null.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * A double, so fractional amounts such as 0.5 MB are kept.
     */
    public double getSurplusFlowbyte() {
        return surplusFlowbyte;
    }

    public void setSurplusFlowbyte(double surplusFlowbyte) {
        this.surplusFlowbyte = surplusFlowbyte;
    }

    /**
     * Returns the stored list, not a copy; null until set.
     */
    public List<AccumulatedFlowListBean> getAccumulatedFlowList() {
        return accumulatedFlowList;
    }

    public void setAccumulatedFlowList(List<AccumulatedFlowListBean> accumulatedFlowList) {
        this.accumulatedFlowList = accumulatedFlowList;
    }

    /**
     * Null until set, so reading attributes through it needs a null check.
     */
    public AttrMapBean getAttrMap() {
        return attrMap;
    }

    public void setAttrMap(AttrMapBean attrMap) {
        this.attrMap = attrMap;
    }
}
