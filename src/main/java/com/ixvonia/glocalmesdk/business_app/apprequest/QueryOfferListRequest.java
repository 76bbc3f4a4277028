/*
 * Request for an offer list, with the widest set of filters among these requests: customer, mvno
 * code, category, language, goods type, time range, paging, channel and terminal type, mcc, goods
 * code and a promotion flag. The constructor pre-fills customer id, mvno code, language, channel
 * type and terminal type from the singletons and sets the paging and flag defaults. Every other
 * field stays null or 0 until set. Each field has a plain getter and setter with no validation.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryOfferListRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String mvnoCode;
    private String categoryCode;
    private String langType;
    private String goodsType;
    /**
     * bgTime and endTime are longs that stay 0 unless set; nothing here fixes their unit.
     */
    private long bgTime;
    private long endTime;
    /**
     * The constructor sets currentPage to 1, so paging counts from 1 here. perPageCount defaults
     * to 1000 and is not bounded by its setter, so a 0 or negative value passes through unchanged.
     */
    private int currentPage;
    private int perPageCount;
    private String channelType;
    private String terminalType;
    private String mcc;
    private String mccFlag;
    private String goodsCode;
    /**
     * Exposed through an is-prefixed getter, the usual form for a boolean bean property.
     */
    private boolean queryPromotionFlag;

    public boolean isQueryPromotionFlag() {
        return queryPromotionFlag;
    }

    public void setQueryPromotionFlag(boolean queryPromotionFlag) {
        this.queryPromotionFlag = queryPromotionFlag;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMccFlag() {
        return mccFlag;
    }

    public void setMccFlag(String mccFlag) {
        this.mccFlag = mccFlag;
    }

    /**
     * Every value read from GlocalMeClient and GlocalMeDataManger is captured once here. Building
     * this before login or config setup keeps whatever those getters return at that moment, and
     * later changes do not update it.
     */
    public QueryOfferListRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        currentPage = 1;
        perPageCount = 1000;
        channelType = GlocalMeClient.getInstance().getConfig().getChannelType();
        terminalType = GlocalMeClient.getInstance().getConfig().getTerminalType();
        // mccFlag defaults to WHITE and queryPromotionFlag to true, while mcc itself is left null,
        // so a caller filtering by mcc sets it and may change the flag as well.
        mccFlag = "WHITE";
        queryPromotionFlag=true;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public long getBgTime() {
        return bgTime;
    }

    public void setBgTime(long bgTime) {
        this.bgTime = bgTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
