/*
 * Runs one purchase as two chained network steps: it creates an order through GlocalMeClient.APP,
 * and on success pays for it through GlocalMeClient.PAY. Both steps report progress to the single
 * PayTaskCallBack stored in mPayTaskCallBack. createOrderAndPay fires onPayStart, then each
 * request reports onPayFail or its own onPayEnd, and onPaySuccess comes only from the payment
 * step. The constructor fixes the goods, count, method, order type and currency that both steps
 * reuse.
 */
package com.lanrotor.glocalme.util;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.CreateOrderRes;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.OrderItemBean;

public class Payment {
    @GlocalMeConstants.PayMethod
    private String mPaymethod;
    @GlocalMeConstants.CurrencyType
    private String mCurrencyType;
    @GlocalMeConstants.CurrencyType
    private String mPayPalCurrencyType;
    @GlocalMeConstants.OrderType
    private String mOrderType;

    private int mCount;

    private GoodVo mGoodVo;
    private PayTaskCallBack mPayTaskCallBack;

    /**
     * Kept private so every instance is built with the fields the two requests need.
     */
    private Payment(){

    }

    public Payment(String paymethod,int count,String orderType,
                    String currencyType, GoodVo goodVo){
        this.mPaymethod = paymethod;
        this.mCount = count;
        this.mOrderType = orderType;
        this.mCurrencyType = currencyType;
        this.mGoodVo = goodVo;
    }



    /**
     * When the currency is empty or there is no goods, a UCSubscriptionImpl holding null is
     * returned and no callback method runs. Otherwise payTaskCallBack must be non-null, because
     * onPayStart is called on it without a check. The returned subscription covers only the
     * order-creation request.
     */
    public UCSubscription createOrderAndPay(final Activity activity, String referrCode, final PayTaskCallBack payTaskCallBack) {
        if ( TextUtils.isEmpty(mCurrencyType) || mGoodVo == null) {
            return new UCSubscriptionImpl(null);
        }
        setPayTaskCallBack(payTaskCallBack);
        mPayTaskCallBack.onPayStart();
        return GlocalMeClient.APP.createOrder(mGoodVo.getGoodsId()
                , mCount, mPaymethod, mOrderType, mCurrencyType, referrCode
                , new GlocalMeCallback<>(new HttpCallback<CreateOrderRes>(){
                    @Override
                    public void onSuccess(final CreateOrderRes createOrderRes) {
                        LogUtil.d("createOrderRes:" + createOrderRes.toString());
                        // The payment starts only after the server returns an order, because it
                        // needs that order's serial number and amount; the promotions event is
                        // then posted on RxBus whatever the payment's outcome.
                        doPay(activity,createOrderRes);
                        RxBus.getInstance().post(new EventMsg<>("EVENT_MY_PROMOTIONS"));
                    }

                    @Override
                    public void onError(String message, Throwable t) {
                        if(mPayTaskCallBack != null){
                            mPayTaskCallBack.onPayFail(message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mPayTaskCallBack != null){
                            mPayTaskCallBack.onPayEnd();
                        }
                    }
                }));
    }

    /**
     * Pays the amount set by the server in orderRes rather than one computed on the client. On
     * success, an OrderItemBean is built from this Payment's count and goods name plus the order
     * response, and it is handed to onPaySuccess.
     */
    private void doPay(final Activity activity, final CreateOrderRes orderRes){
        GlocalMeClient.PAY.pay(activity
                , mPaymethod
                , mGoodVo.getGoodsName()
                , mCurrencyType
                , orderRes.getOrderSN()
                , orderRes.getAmount()
                , new GlocalMeCallback<>(new HttpCallback<Object>() {

                    @Override
                    public void onSuccess(Object res) {
                        LogUtil.d("onSuccess:payMethod:" + mPaymethod);
                        if(mPayTaskCallBack != null){
                            OrderItemBean orderItemBean = new OrderItemBean();
                            orderItemBean.setBuyCount(mCount);
                            orderItemBean.setGoodsName(mGoodVo.getGoodsName());
                            orderItemBean.setCreateOrderRes(orderRes);
                            mPayTaskCallBack.onPaySuccess(orderItemBean);
                        }
                    }

                    @Override
                    public void onError(String s, Throwable throwable) {
                        LogUtil.d("onError:payMethod:" + mPaymethod + " throwable:" + s);
                        if(mPayTaskCallBack != null){
                            mPayTaskCallBack.onPayFail(s);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mPayTaskCallBack != null){
                            mPayTaskCallBack.onPayEnd();
                        }
                    }
                }));
    }

    /**
     * Replaces the listener for both steps, so a change made while a request is in flight also
     * affects that request's remaining callbacks.
     */
    public void setPayTaskCallBack(PayTaskCallBack payTaskCallBack) {
        this.mPayTaskCallBack = payTaskCallBack;
    }


    /**
     * Listener for the purchase flow: onPayStart runs synchronously in createOrderAndPay, and the
     * other methods run from the network callbacks.
     */
    public interface PayTaskCallBack {
        void onPaySuccess(OrderItemBean orderItemBean);
        void onPayStart();
        void onPayEnd();
        void onPayFail(String failMsg);
    }
}
