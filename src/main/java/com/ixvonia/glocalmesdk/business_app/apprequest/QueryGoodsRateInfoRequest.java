/*
 * Request for the rate information of one goods item. The logged-in customer id is captured at
 * construction from GlocalMeDataManger, and goodsId stays null until the caller sets it.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class QueryGoodsRateInfoRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String goodsId;

    public QueryGoodsRateInfoRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
