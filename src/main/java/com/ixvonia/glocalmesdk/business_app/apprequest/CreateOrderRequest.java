package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

import java.io.Serializable;
import java.util.List;

/**
 * Order creation request. The user id, MVNO code, language and channel are copied from the data
 * manager and the client config at construction, so build it after login.
 */
public class CreateOrderRequest extends BaseRequestPartnerCode {
    private String loginCustomerId;
    private String mvnoCode;
    private String langType;
    private String channelType;
    /**
     * Values are those of GlocalMeConstants.PayMethod.
     */
    private String payMethod;
    private String currencyType;
    /**
     * BUYDEVICE, BUYPKG or TOPUP, as in GlocalMeConstants.OrderType.
     */
    private String orderType;
    /**
     * Null when no coupon is used.
     */
    private String promotionCode;
    /**
     * Stays null until setGoodsList is called; the list is stored as given.
     */
    private List<OrderItemVo> goodsList;

    /**
     * Takes a snapshot of the user id and three client config values. Later config or login
     * changes do not update an existing request, so build a new one or use the setters.
     */
    public CreateOrderRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
        mvnoCode = GlocalMeClient.getInstance().getConfig().getMvnoCode();
        langType = GlocalMeClient.getInstance().getConfig().getLangType();
        channelType = GlocalMeClient.getInstance().getConfig().getChannelType();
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

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * Not checked against GlocalMeConstants.PayMethod, so any string, including null, is kept.
     */
    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Not checked against GlocalMeConstants.OrderType, so any string is kept.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public List<OrderItemVo> getGoodsList() {
        return goodsList;
    }

    /**
     * Any later change to the caller's list also changes this request. A null or empty list is
     * stored without complaint.
     */
    public void setGoodsList(List<OrderItemVo> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods line of a new order. It is Serializable, so serialVersionUID must stay the same
     * for stored or passed copies to deserialize.
     */
    public static class OrderItemVo implements Serializable {
        private static final long serialVersionUID = 6966869235956567530L;

        private String goodsId;
        /**
         * Quantity of the goods; the spelling matches GoodsListBean.
         */
        private int quanity;

        public String getGoodsId() {
            return goodsId;
        }

        /**
         * Null until set, and not checked against any known goods id.
         */
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getQuanity() {
            return quanity;
        }

        /**
         * No range check, so zero or negative quantities are stored as given. The field defaults
         * to 0 when never set.
         */
        public void setQuanity(int quanity) {
            this.quanity = quanity;
        }
    }
}
