/*
 * Serializable price entry for one country, keyed by its iso2 code and operator id, with a
 * creation timestamp and a remark; it holds data only and computes nothing.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

public class RateVo implements Serializable {
    /**
     * 国家名称
     */
    private String country;
    /**
     * 价格
     */
    private double price;
    /**
     * iso2简码
     */
    private String iso2;
    /**
     * 对象创建时间戳
     */
    private long createTime;
    /**
     * mvnoId
     */
    private String mvnoId;
    /**
     * 描述
     */
    private String remark;

    /**
     * Fixed serial version, so serialized instances stay readable as long as this value is left
     * unchanged when fields are edited.
     */
    private static final long serialVersionUID = 5467144136336535421L;


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Price is a double, so sums of several prices can carry binary rounding error.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMvnoId() {
        return mvnoId;
    }

    public void setMvnoId(String mvnoId) {
        this.mvnoId = mvnoId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
