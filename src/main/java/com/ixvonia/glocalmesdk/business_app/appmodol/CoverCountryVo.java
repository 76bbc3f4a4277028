/*
 * Describes one country as plain String fields with getters and setters: names, continent, ISO
 * codes, an initial letter, and flags for coverage, SMS and sending.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

public class CoverCountryVo implements Serializable{
    /**
     * A fixed serialVersionUID keeps older serialized copies loadable after compatible changes
     * such as adding a field.
     */
    private static final long serialVersionUID = -292594646607589036L;

    private String continent;//洲，亚洲，美洲，欧洲等
    private String iso3;//国家编号： CHN,USA等
    /**
     * Flags are text such as 1 or 0, not booleans. Compare with "1".equals(flag) so that a null
     * field gives false instead of an exception.
     */
    private String coverFlag;//实行标志 1实行
    private String countryName; //国家名字
    private String pinyinFirstLetter;//首字母 C  A
    private String iso2;//国家代码：CN  US
    private String smsFlag;//短信是否支持 1 支持 0 不支持
    /**
     * sendFlag and smsFlag are stored separately, so one can be set to 1 while the other is 0.
     */
    private String sendFlag;//电话sendflag 是否支持发送 1表示支持 0不支持
    private String telprex;

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getIso3() {
        return iso3;
    }

    public void setIso3(String iso3) {
        this.iso3 = iso3;
    }

    public String getCoverFlag() {
        return coverFlag;
    }

    public void setCoverFlag(String coverFlag) {
        this.coverFlag = coverFlag;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPinyinFirstLetter() {
        return pinyinFirstLetter;
    }

    public void setPinyinFirstLetter(String pinyinFirstLetter) {
        this.pinyinFirstLetter = pinyinFirstLetter;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public String getSmsFlag() {
        return smsFlag;
    }

    public void setSmsFlag(String smsFlag) {
        this.smsFlag = smsFlag;
    }

    public String getSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(String sendFlag) {
        this.sendFlag = sendFlag;
    }

    public String getTelprex() {
        return telprex;
    }

    public void setTelprex(String telprex) {
        this.telprex = telprex;
    }
}
