/*
 * Request body asking for activity details by goods code, with the logged-in customer id taken
 * from GlocalMeDataManger at construction.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class GetActDetailListByGoodsCodeRequest  extends BaseRequestPartnerCode{
    /**
     * 活动商品编号（集合）
     */
    private String goodsCode;
    /**
     * 登录用户协件人
     */
    private String loginCustomerId;

    /**
     * The user id is read once when the object is built; goodsCode stays null until set.
     */
    public GetActDetailListByGoodsCodeRequest(){
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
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
}
