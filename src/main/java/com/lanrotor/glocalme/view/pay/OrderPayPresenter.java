/*
 * Drives the order payment screen: it reads the package, order type and quantity from the
 * launching intent and builds a one-item goods list. It then asks the server for the promotions
 * that apply and for a pre-calculated price, pushing each result to the view. When the user
 * switches payment method it shows the order details with an exchange rate, fetching the PayPal
 * currency and any missing rate over the network and caching rates per payment method. Paying
 * builds a Payment for the current method and currency and reports success or failure to the view.
 * start must run first, since most other calls read the goodVo, buyCount and goodsList it sets.
 */
package com.lanrotor.glocalme.view.pay;

import android.content.Intent;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.CurrencyRate;
import com.ixvonia.glocalmesdk.business_app.appmodol.CustPromotionVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PreCalcOrderVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.ixvonia.glocalmesdk.business_app.apprequest.GoodsListBean;
import com.ixvonia.glocalmesdk.business_pay.paymodel.PaypalCurrencyVo;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.EchangeRate;
import com.lanrotor.glocalme.model.beans.OrderItemBean;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.Payment;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.util.UmengUtil;
import com.lanrotor.glocalme.view.coupon.SelectCouponActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayPresenter extends OrderPayContact.Presenter {

    private static final String TAG = "OrderPayPresenter";

    /**
     * Exchange rates keyed by payment method string, not by currency pair, so a fetched rate is
     * reused only when that same method is chosen again.
     */
    private HashMap<String, EchangeRate> changeRateHashMap;

    /**
     * Stays BUYPKG unless start reads a different extra_order_type, whose own fallback is the same
     * value.
     */
    @GlocalMeConstants.OrderType
    private String orderType = "BUYPKG";

    /**
     * Quantity of the single goods item; 1 unless the intent supplies extra_buy_count.
     */
    private int buyCount = 1;

    private GoodVo goodVo;
    private OrderPayContact.View view;
    /**
     * Last rate fetched by queryCurrencyRateInfo, or 1 for equal currencies; the view receives
     * rates through EchangeRate objects rather than this field.
     */
    private double rate;

    /**
     * Rebuilt on every successful promotion query and null until the first one succeeds;
     * selectCoupon passes whatever it holds at that moment to the coupon screen.
     */
    private CustPromotionVo mCustPromotionVo;

    /**
     * Both the promotion query and the price pre-calculation are sent this list, so they describe
     * the same goods.
     */
    private List<GoodsListBean> goodsList = new ArrayList<>(); //订单商品列表


    public OrderPayPresenter(OrderPayContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Returning here leaves goodVo and goodsList unset, so the view gets no goods and no
        // server requests are made.
        if (!isActive(getActivity())) {
            return;
        }
        final Intent intent = getActivity().getIntent();
        // Reads getExtras() without a null check, so the screen must be started with extras and
        // "extra_goodvo" set, or goodVo is null and reading its goods id throws.
        goodVo = (GoodVo) intent.getExtras().getSerializable("extra_goodvo");
        // Missing extras fall back to order type BUYPKG and a count of 1.
        orderType = intent.getExtras().getString("extra_order_type", "BUYPKG");
        buyCount = intent.getExtras().getInt("extra_buy_count", 1);
        changeRateHashMap = new HashMap<>();

        view.setUpGoodsView(goodVo, buyCount, orderType);

        // The single goods item pairs the package id with the requested quantity; with buyCount 3
        // the list holds one entry of quantity 3, not three entries.
        GoodsListBean goodsListBean = new GoodsListBean();
        goodsListBean.setGoodsId(goodVo.getGoodsId());
        goodsListBean.setQuanity(buyCount);

        this.goodsList.add(goodsListBean);

        queryCustPromotionByGoods();

        // The first price is computed with an empty promotion code; the view can request a new
        // price later with a chosen code.
        preCalcOrderVo("");

        initRxBusListener();
    }

    /**
     * Subscribes to EventMsg on the event bus; only messages tagged EVENT_MY_PROMOTIONS trigger a
     * fresh promotion query, and all other tags are ignored.
     */
    private void initRxBusListener() {
        addSubscription(EventMsg.class, new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg eventMsg) throws Exception {
                if ("EVENT_MY_PROMOTIONS".equals(eventMsg.getTag())) {
                    LogUtil.d(TAG, "EVENT_PROMOTION_BY_GOODS");
                    queryCustPromotionByGoods();
                }
            }
        });
    }

    /**
     * 支付方式切换回调处理
     *
     * @param payMethod
     * @param sourceCurrencyType
     * @param targetCurrencyType
     */
    @Override
    public void onPayMethodChange(@GlocalMeConstants.PayMethod String payMethod, @GlocalMeConstants.CurrencyType String sourceCurrencyType, @GlocalMeConstants.CurrencyType String targetCurrencyType) {
        // For PayPal the targetCurrencyType argument is ignored and the currency PayPal reports is
        // used instead.
        if ("PAYPAL".equals(payMethod)) {
            // Once the PayPal currency is already known, the details are redisplayed with it
            // directly, without fetching it again.
            if (TextUtils.isEmpty(view.getPayPalCurrencyType())) {
                GlocalMeClient.PAY.getPaypalCurrencyType(new GlocalMeCallback<PaypalCurrencyVo>(new HttpCallback<PaypalCurrencyVo>() {
                    @Override
                    public void onError(String message, Throwable e) {

                    }

                    @Override
                    public void onSuccess(PaypalCurrencyVo vo) {
                        // Storing the currency on the view before showing details also lets
                        // createOrderAndPay skip its own fetch later.
                        String curPayPalCurType = vo.getCurrencyType();
                        view.setPayPalCurrencyType(curPayPalCurType);
                        showDetailWithRateInfo(payMethod, sourceCurrencyType, curPayPalCurType);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
            } else {
                showDetailWithRateInfo(payMethod, sourceCurrencyType, view.getPayPalCurrencyType());
            }
        } else {
            showDetailWithRateInfo(payMethod, sourceCurrencyType, targetCurrencyType);
        }
    }

    /**
     * 获取当前订单商品的所有可用优惠券列表
     */
    @Override
    public void queryCustPromotionByGoods() {
        // Collects each goods id in list order; with the single item from start this is a
        // one-element list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            list.add(goodsList.get(i).getGoodsId());
        }
        // The reply is one flat list, so it is wrapped with every entry marked available and an
        // empty unavailable list.
        addSubscription(GlocalMeClient.APP.queryAutoPublicPromotion(list, new GlocalMeCallback<List<PromotionVo>>(new HttpCallback<List<PromotionVo>>() {
            @Override
            public void onError(String message, Throwable e) {
                // A null tells the view that no promotion data is available.
                view.showCouponData(null);
            }

            @Override
            public void onSuccess(List<PromotionVo> list) {
                mCustPromotionVo = new CustPromotionVo();
                mCustPromotionVo.setAvailableList(list);
                mCustPromotionVo.setUnAvailableList(new ArrayList<PromotionVo>());
                view.showCouponData(mCustPromotionVo);
            }

            @Override
            public void onCompleted() {

            }
        })));
    }

    /**
     * 预算订单价格
     * @param promotionCode
     */
    @Override
    public void preCalcOrderVo(String promotionCode) {
        // Prices the order in the logged-in user's currency from UserDataManager; buyCount is
        // passed back to the view with the result.
        addSubscription(GlocalMeClient.APP.preCalcOrderVo(goodsList, UserDataManager.getLoginIdVo().getCurrencyType(), promotionCode, new GlocalMeCallback<PreCalcOrderVo>(new HttpCallback<PreCalcOrderVo>() {
            @Override
            public void onError(String message, Throwable e) {
                // On failure the view still gets a call, with null data, and the error text is
                // shown as a toast.
                view.showPreCalcOrderData(null, buyCount);
                ToastUtil.showTipsDefault(getActivity(),e.getMessage());
            }

            @Override
            public void onSuccess(PreCalcOrderVo orderVo) {
                view.showPreCalcOrderData(orderVo, buyCount);
            }

            @Override
            public void onCompleted() {

            }
        })));
    }


    @Override
    public void selectCoupon() {
        // Hands the current promotions, the promotion code the view holds and the goods id to the
        // coupon screen; its answer arrives as an activity result under REQUEST_TO_SELECT_COUPON.
        Intent intent = new Intent(getActivity(), SelectCouponActivity.class);
        intent.putExtra("extra_coupon", mCustPromotionVo);
        intent.putExtra("extra_promotion_code", view.getPromotionCode());
        intent.putExtra("extra_goods_id", goodVo.getGoodsId());
        getActivity().startActivityForResult(intent, SelectCouponActivity.REQUEST_TO_SELECT_COUPON);

    }

    /**
     * 更新汇率信息并显示详情
     *
     * @param payMethod
     * @param sourceApkCurrencyType
     * @param targetCurrencyType
     */
    private void showDetailWithRateInfo(@GlocalMeConstants.PayMethod String payMethod, @GlocalMeConstants.CurrencyType String sourceApkCurrencyType, @GlocalMeConstants.CurrencyType String targetCurrencyType) {
        // Creates the map if start has not yet done so.
        if (changeRateHashMap == null) changeRateHashMap = new HashMap<>();
        // Equal currencies, compared ignoring case, need no lookup: EUR to eur shows a 1.0 rate at
        // once.
        if (sourceApkCurrencyType.equalsIgnoreCase(targetCurrencyType)) {
            EchangeRate rateInfo = new EchangeRate(sourceApkCurrencyType, targetCurrencyType, 1.0d);
            view.showDetailWithRateInfo(orderType, payMethod, goodVo, buyCount, rateInfo);
        } else {
            // A cached rate for this payment method is shown directly; a miss falls through to a
            // network query whose result is cached and then shown.
            EchangeRate rateInfo = changeRateHashMap.get(payMethod);
            if (rateInfo != null) {
                view.showDetailWithRateInfo(orderType, payMethod, goodVo, buyCount, rateInfo);
            } else {
                queryCurrencyRateInfo(payMethod, sourceApkCurrencyType, targetCurrencyType);
            }
        }
    }

    /**
     * 查询汇率信息
     *
     * @param payMethod          支付方式
     * @param sourceCurrencyType 起始货币
     * @param targetCurrencyType 目标货币
     */
    private void queryCurrencyRateInfo(@GlocalMeConstants.PayMethod final String payMethod, @GlocalMeConstants.CurrencyType final String sourceCurrencyType, @GlocalMeConstants.CurrencyType String targetCurrencyType) {
        // From showDetailWithRateInfo the currencies already differ ignoring case, so this exact
        // comparison fails there and the network branch is the one taken.
        if (!TextUtils.isEmpty(sourceCurrencyType) && sourceCurrencyType.equals(targetCurrencyType)) {
            rate = 1d;
        } else {
            addSubscription(GlocalMeClient.APP.queryCurrencyRateInfo(sourceCurrencyType, targetCurrencyType, new GlocalMeCallback<CurrencyRate>(new HttpCallback<CurrencyRate>() {
                @Override
                public void onError(String message, Throwable e) {

                }

                @Override
                public void onSuccess(CurrencyRate rateInfo) {
                    // With source EUR, target CNY and a returned rate of 7.8, the map gets PAYPAL
                    // mapped to EchangeRate(EUR, CNY, 7.8) when PayPal was the method.
                    rate = rateInfo.getCurrencyRate();
                    // 按支付方式缓存汇率
                    EchangeRate echangeRate = new EchangeRate(sourceCurrencyType, targetCurrencyType, rate);
                    changeRateHashMap.put(payMethod, echangeRate);
                    view.showDetailWithRateInfo(orderType, payMethod, goodVo, buyCount, echangeRate);
                }

                @Override
                public void onCompleted() {

                }
            })));
        }
    }

    /**
     * 创建订单并进行支付动作
     *
     * @param promotionCode 优惠码
     */
    @Override
    public void createOrderAndPay(String promotionCode) {
        // The method is read from the view at the moment of paying, so it reflects the last
        // selection.
        @GlocalMeConstants.PayMethod final String currentPayMethod = view.getCurrentPayMethod();
        Map<String, String> map = new HashMap<>();
        map.put("goodsName", goodVo.getGoodsName());
        map.put("payMethod", currentPayMethod);
        // Logs an analytics event with the goods name and method before any payment branch runs.
        UmengUtil.event(getActivity(), "package_detail_pay", map);
        // Same currency resolution as onPayMethodChange, but here loading is shown during the
        // fetch and a failed fetch ends in the failure view.
        if ("PAYPAL".equals(currentPayMethod)) {
            if (TextUtils.isEmpty(view.getPayPalCurrencyType())) {
                view.showLoading();
                GlocalMeClient.PAY.getPaypalCurrencyType(new GlocalMeCallback<PaypalCurrencyVo>(new HttpCallback<PaypalCurrencyVo>() {
                    @Override
                    public void onError(String message, Throwable e) {
                        view.hideLoading();
                        view.showFailView();
                    }

                    @Override
                    public void onSuccess(PaypalCurrencyVo vo) {
                        String curPayPalCurType = vo.getCurrencyType();
                        view.setPayPalCurrencyType(curPayPalCurType);
                        doPayImpl(currentPayMethod, curPayPalCurType, promotionCode);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
            } else {
                doPayImpl(currentPayMethod, view.getPayPalCurrencyType(), promotionCode);
            }
        } else {
            // Other methods pay in the currency the view currently holds.
            doPayImpl(currentPayMethod, view.getCurrentCurrencyType(), promotionCode);
        }

    }

    private void doPayImpl(@GlocalMeConstants.PayMethod String currentPayMethod, @GlocalMeConstants.CurrencyType String currencyType, String promotionCode) {
        // Each payment builds a new Payment from the current method, currency, quantity, order
        // type and goods.
        Payment payment = new Payment(currentPayMethod, buyCount, orderType, currencyType, goodVo);
        addSubscription(payment.createOrderAndPay(getActivity(), promotionCode, new Payment.PayTaskCallBack() {
            @Override
            public void onPayStart() {
                view.showLoading();
            }

            @Override
            public void onPaySuccess(final OrderItemBean orderItemBean) {
                // Success and failure are applied through UIUtils.post rather than directly, while
                // onPayStart shows loading without posting.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showSuccessView(orderItemBean);
                    }
                });
            }

            @Override
            public void onPayFail(String errorMessage) {
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.showFailView();
                    }
                });
            }

            @Override
            public void onPayEnd() {
            }
        }));
    }

    @Override
    public String getOrderType() {
        // BUYPKG until start reads the intent, then the value from extra_order_type.
        return orderType;
    }


}
