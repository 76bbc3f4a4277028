/*
 * Holds the attributes of a package as Serializable fields with plain getters and setters. All
 * fields are strings except flowSize, a double. Periods, units and mode codes stay as text, so any
 * caller doing date arithmetic must parse them first.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * GoodVo declares its own nested AttrMapBean, where flowSize is a String and the field set
 * differs. Inside GoodVo that nested type shadows this one, so GoodVo.getAttrMap never returns
 * this class, and values must be copied field by field to move between the two.
 */
public class AttrMapBean implements Serializable{

    /*
    infiniFlag	（是否是无限流量包）,

	double flowSize：（流量大小）,
	* period:String(生效时间，例如2，代表2*一个时区单位）,

	* String periodMode：(流量在有效期是呈何种统计 按月度清零，年够清零和长度），
	* String expType	(一般是取值1 代表的是：消费终止时间),
	* String periodUnit	（时区单位一般取值 1代表:自然天  2 代表:月，3代表:年）

	* String timeZone	(订购后的时区，如果和套餐有效期时区为空，则套餐有效期没有换算为结束日期，按订购时间开始，在时间段之后过期）String:simCardType	(对应的sim卡大小）

	* String effType：(取值1消费后生效，值2预支后生效）

	*/


    private String expType;
    /**
     * adFlag, pkDesc, remark and title are not covered by the field comment above; they are stored
     * and returned unchanged.
     */
    private String adFlag;
    private String effType;
    private String period;
    private String periodMode;
    private String periodUnit;
    private String pkDesc;
    private String remark;
    private String simCardType;
    private String timeZone;
    private String title;
    /**
     * Defaults to 0.0 when never set, which reads the same as a package with zero flow.
     */
    private double flowSize;
    /**
     * Kept as a String flag rather than a boolean, so test it with equals against the expected
     * text; a null value means it was never set.
     */
    private String infiniFlag;

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public String getAdFlag() {
        return adFlag;
    }

    public void setAdFlag(String adFlag) {
        this.adFlag = adFlag;
    }

    public String getEffType() {
        return effType;
    }

    public void setEffType(String effType) {
        this.effType = effType;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriodMode() {
        return periodMode;
    }

    public void setPeriodMode(String periodMode) {
        this.periodMode = periodMode;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getPkDesc() {
        return pkDesc;
    }

    public void setPkDesc(String pkDesc) {
        this.pkDesc = pkDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSimCardType() {
        return simCardType;
    }

    public void setSimCardType(String simCardType) {
        this.simCardType = simCardType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getFlowSize() {
        return flowSize;
    }

    public void setFlowSize(double flowSize) {
        this.flowSize = flowSize;
    }

    public String getInfiniFlag() {
        return infiniFlag;
    }

    public void setInfiniFlag(String infiniFlag) {
        this.infiniFlag = infiniFlag;
    }
}
