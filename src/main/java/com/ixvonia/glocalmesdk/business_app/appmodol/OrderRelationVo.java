/*
 * Describes one purchased package as the server returns it: identifiers, goods name and code,
 * type, category and status codes, validity period, three epoch-millisecond times, activation
 * deadline, total and remaining flow in MB, price in minor units, the countries and MCC codes it
 * covers, accumulated flow entries and an attribute map. Only realUsing is filled in on the
 * client. Each accessor stores or returns a value unchanged, with no checks.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.List;

/**
 * A package the user bought. It is put into Intents, so it is Serializable and the
 * serialVersionUID must stay the same.
 */
public class OrderRelationVo implements Serializable {
    private static final long serialVersionUID = -682623967471188424L;

    /**
     * 订单关联Id
     */
    private String relationId;
    /**
     * 交易工场订单号
     */
    private String orderId;
    private String goodsCode;
    private String goodsName;
    /**
     * Values are those of GlocalMeConstants.GoodsType.
     */
    private String goodsType;
    /**
     * Values are those of GlocalMeConstants.CategoryCode.
     */
    private String categoryCode;
    /**
     * Values are those of GlocalMeConstants.Goods_Status.
     */
    private String status;
    /**
     * "1" when the package is pinned first.
     */
    private String topFlag;
    /**
     * WHITE or BLACK.
     */
    private String mccFlag;
    /**
     * period and periodUnit are both strings; nothing here parses or checks them, so a count and
     * its unit have to be read together by whoever uses them.
     */
    private String period;
    private String periodUnit;
    /**
     * Times in epoch milliseconds; 0 when absent.
     */
    private long createTime;
    private long effectiveTime;
    private long expiryTime;
    /**
     * Days left to activate the package.
     */
    private int activeDeadline;
    /**
     * Total flow of the package, in MB.
     */
    private double flowByte;
    /**
     * Remaining flow, in MB.
     */
    private double surplusFlowbyte;
    /**
     * Price in minor units (cents).
     */
    private double price;
    /**
     * Both lists are null until set and are shared with callers, not copied.
     */
    private List<String> iso2List;
    private List<String> mccList;
    private List<AccumulatedFlowListBean> accumulatedFlowList;
    /**
     * The top-level AttrMapBean, not GoodVo.AttrMapBean.
     */
    private AttrMapBean attrMap;
    /**
     * Client-side flag: true for the package the device is using now. The server does not send it.
     */
    private boolean realUsing;

    /**
     * relationId and orderId are separate identifiers; nothing here ties one to the other.
     */
    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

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

    public String getStatus() {
        return status;
    }

    /**
     * Stores the status string without checking it against the allowed values, so an unknown code
     * passes through.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(String topFlag) {
        this.topFlag = topFlag;
    }

    public String getMccFlag() {
        return mccFlag;
    }

    /**
     * Stores any string; values other than WHITE or BLACK are not rejected.
     */
    public void setMccFlag(String mccFlag) {
        this.mccFlag = mccFlag;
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

    /**
     * As an int it reads 0 when unset, which looks the same as zero days left.
     */
    public int getActiveDeadline() {
        return activeDeadline;
    }

    public void setActiveDeadline(int activeDeadline) {
        this.activeDeadline = activeDeadline;
    }

    public double getFlowByte() {
        return flowByte;
    }

    public void setFlowByte(double flowByte) {
        this.flowByte = flowByte;
    }

    /**
     * With flowByte 1024 and surplusFlowbyte 256, the package has used 768 MB; nothing here makes
     * sure the remaining flow stays at or below the total.
     */
    public double getSurplusFlowbyte() {
        return surplusFlowbyte;
    }

    public void setSurplusFlowbyte(double surplusFlowbyte) {
        this.surplusFlowbyte = surplusFlowbyte;
    }

    /**
     * Minor units: a price of 1999 stands for 19.99; it is a double, so fractions of a cent can
     * also be held.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<String> getIso2List() {
        return iso2List;
    }

    public void setIso2List(List<String> iso2List) {
        this.iso2List = iso2List;
    }

    public List<String> getMccList() {
        return mccList;
    }

    public void setMccList(List<String> mccList) {
        this.mccList = mccList;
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
     * Returns the top-level AttrMapBean, the same type QueryUsingGoodsInfoVo uses, or null until
     * set.
     */
    public AttrMapBean getAttrMap() {
        return attrMap;
    }

    public void setAttrMap(AttrMapBean attrMap) {
        this.attrMap = attrMap;
    }

    /**
     * Defaults to false in each new object, so a freshly parsed package reads as not in use until
     * the client sets it.
     */
    public boolean isRealUsing() {
        return realUsing;
    }

    public void setRealUsing(boolean realUsing) {
        this.realUsing = realUsing;
    }
}
