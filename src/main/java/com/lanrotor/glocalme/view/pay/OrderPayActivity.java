/*
 * Runs the order payment screen for two kinds of order, a package purchase ("BUYPKG") and a
 * balance top-up ("TOPUP"). initView builds an OrderPayPresenter around this activity and starts
 * it, and the presenter then fills the screen through the OrderPayContact.View methods below:
 * goods details, the recalculated price, coupon counts and the pay result. The activity keeps the
 * chosen pay method, currency and coupon code in fields that the presenter reads back through the
 * getters. All money values arrive as integer hundredths and are divided by 100.0 before they are
 * shown, so 1999 is displayed as 19.99.
 */
package com.lanrotor.glocalme.view.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.BalanceInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.CustPromotionVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PreCalcOrderVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.model.beans.EchangeRate;
import com.lanrotor.glocalme.model.beans.OrderItemBean;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.RxBus;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.adapter.PayCouponAdapter;
import com.lanrotor.glocalme.view.coupon.SelectCouponActivity;
import com.lanrotor.glocalme.view.recharge_card.PendingActivity;

public class OrderPayActivity extends BaseButterKnifeActivity implements OrderPayContact.View {
    private static final String TAG = "OrderPayActivity";

    /**
     * Keys under which startForResult stores the goods, the order type and the buy count in the
     * launch Intent's extras.
     */
    public static final String EXTRA_GOODVO = "extra_goodvo";
    public static final String EXTRA_BUY_COUNT = "extra_buy_count";
    public static final String EXTRA_ORDER_TYPE = "extra_order_type";

    @BindView(R.id.pmg_payment)
    PayMethodGroup pmgPayment;

    @BindView(R.id.tv_charge_value)
    TextView tvChargeValue;
    @BindView(R.id.tv_charge_title)
    TextView tvChargeTitle;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_pay_days)
    TextView tvPayDays;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;
    @BindView(R.id.tv_pay_value)
    TextView tvPayValue;
    @BindView(R.id.couponRv)
    RecyclerView couponRv;
    @BindView(R.id.layout_buy_package)
    RelativeLayout layoutBuyPackage;
    @BindView(R.id.tv_actual_received_value)
    TextView tvActualReceivedValue;
    @BindView(R.id.tv_actual_payment_value)
    TextView tvActualPaymentValue;
    @BindView(R.id.layout_top_up)
    LinearLayout layoutTopUp;
    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    @BindView(R.id.layout_give_amount)
    RelativeLayout layoutGiveAmount;
    @BindView(R.id.layout_select_coupon)
    RelativeLayout layoutSelectCoupon;

    /**
     * Reloaded from presenter.getOrderType() in setPayMethod and showPreCalcOrderData, and read by
     * showSuccessView to choose which events to post.
     */
    @GlocalMeConstants.OrderType
    private String orderType;
    /**
     * Set only by the pay-method listener from setUpGoodsView; while it is still null, createOrder
     * takes its final branch and pays without a confirmation or WeChat check.
     */
    @GlocalMeConstants.PayMethod
    private String checkedPayMethod;
    /**
     * Normally the currency reported by the pay-method group, but for ACCOUNT_AMOUNT and
     * CYBERSOURCE the listener replaces it with the logged-in user's currency.
     */
    @GlocalMeConstants.CurrencyType
    private String checkedCurrencyType;
    OrderPayContact.Presenter presenter;
    /**
     * Null until a coupon result arrives, and "" once a coupon is cleared or a coupon payment
     * fails; the same value goes to both preCalcOrderVo and createOrderAndPay.
     */
    private String promotionCode;

    @GlocalMeConstants.CurrencyType
    private String paypalCurrencyType;

    private PayCouponAdapter adapter;
    /**
     * Ensures that setPayMethod adds the pay methods only on the first showPreCalcOrderData call,
     * even though every coupon change triggers another recalculation.
     */
    private boolean isAddPayMethod;

    @Override
    public int tellMeLayout() {
        return R.layout.page_order_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.order_pay_title);
        presenter = new OrderPayPresenter(this);
        presenter.start();

        couponRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayCouponAdapter(this, R.layout.item_pay_goods_coupon);
        couponRv.setAdapter(adapter);
    }

    /**
     * Packs the goods (as Serializable), the order type and the count into one Bundle, so the
     * caller gets a result back in its onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, GoodVo goodVo, @GlocalMeConstants.OrderType String orderType, int buyCount) {
        Intent intent = new Intent(activity, OrderPayActivity.class);
        Bundle data = new Bundle();
        data.putSerializable(EXTRA_GOODVO, goodVo);
        data.putString(EXTRA_ORDER_TYPE, orderType);
        data.putInt(EXTRA_BUY_COUNT, buyCount);
        intent.putExtras(data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Handles both bound clicks: the coupon row hands over to the presenter, and the confirm
     * button starts the payment flow.
     */
    @OnClick({R.id.layout_select_coupon, R.id.btn_confirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_select_coupon:
                OrderPayActivity.this.presenter.selectCoupon();
                break;
            case R.id.btn_confirm:
                createOrder();
                break;
        }
    }

    /**
     * 进行交易
     */
    private void createOrder() {
        // Balance payments first ask for confirmation, and the order is placed only on "yes".
        // WeChat payments go ahead only when the WeChat app is installed, otherwise a toast is
        // shown. Every other method places the order at once with the current promotion code.
        if ("ACCOUNT_AMOUNT".equals(checkedPayMethod)) {
            DialogUtil.createTextQADialog(this, R.string.are_you_sure_you_want_to_buy_right_now, null, null, new DialogUtil.OnClickYesListener(){
                @Override
                public void onClickYes() {
                    OrderPayActivity.this.presenter.createOrderAndPay(promotionCode);
                }
            });
        } else if ("WEIXIN".equals(checkedPayMethod)) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            if (api.isWXAppInstalled()) {
                OrderPayActivity.this.presenter.createOrderAndPay(promotionCode);
            } else {
                ToastUtil.showTipsDefault(this, R.string.uninstall_wechat);
            }
        }
        else {
            OrderPayActivity.this.presenter.createOrderAndPay(promotionCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Adds the account-balance method only for package purchases, marked usable when the price
     * fits the balance. For example, a pay price of 1500 against a balance of 2000 compares 15.00
     * <= 20.00, giving true. PayPal is added on every call.
     */
    protected void setPayMethod(PayMethodGroup payGroup, PreCalcOrderVo preCalcOrderVo) {
        orderType = presenter.getOrderType();
        if ("BUYPKG".equals(orderType)) {//账户余额只支持购买套餐
            BalanceInfo balanceInfo = UserDataManager.getInstance().getBalanceInfo();
            double balance = 0;
            if (balanceInfo != null) {
                balance = balanceInfo.getBalance() / 100.0;
            }
            payGroup.addPayMethod("ACCOUNT_AMOUNT", preCalcOrderVo.getPayPrice() / 100.0 <= balance);
        }
        payGroup.addPayMethod("PAYPAL", true);
    }

    /**
     * 设置显示套餐或者续费信息
     *
     * @param orderType
     */
    @Override
    public void setUpGoodsView(final GoodVo goodVo, final int count, @GlocalMeConstants.OrderType String orderType) {
        // For a package, shows the package block and the coupon row, and titles it with the goods
        // name, or with the goods code when the name is empty.
        if ("BUYPKG".equals(orderType)) {
            layoutBuyPackage.setVisibility(View.VISIBLE);
            layoutTopUp.setVisibility(View.GONE);
            layoutSelectCoupon.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(goodVo.getGoodsName())) {
                tvPayTitle.setText(goodVo.getGoodsName());
            } else {
                tvPayTitle.setText(goodVo.getGoodsCode());
            }

            // Total = count × unit price / 100. For example, 3 × 999 gives 29.97, shown after the
            // currency symbol; the same text fills the pay value until a recalculation replaces
            // it.
            String totalPriceValue = String.format("%s %s", CurrencyUtil.getSymbol(goodVo.getCurrencyType()), GoodsUtil.parseCommMoney(count * goodVo.getGoodsPrice() / 100.0));

            tvChargeValue.setText(totalPriceValue);
            tvPayValue.setText(totalPriceValue);

            String daysCount;

            // Priority 1 makes the count a plural "days" string, 11 or 12 a plural "months"
            // string, and any other value the bare number.
            int cxPackagePriority = GoodsUtil.getCxPackagePriority(goodVo);

            if (1 == cxPackagePriority) {
                daysCount = UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_days, count, count);
            } else if (11 == cxPackagePriority || 12 == cxPackagePriority) {
                daysCount = UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_months, count, count);
            } else {
                daysCount = count + "";
            }

            // The "xN" multiplier line appears only for goods of type "DISC" (case-insensitive);
            // %1s sets a minimum width of one and does not truncate.
            if ("DISC".equalsIgnoreCase(goodVo.getGoodsType())) {
                tvPayDays.setText(String.format("x%1s", daysCount));
                tvPayDays.setVisibility(View.VISIBLE);
            } else {
                tvPayDays.setVisibility(View.GONE);
            }
        } else if ("TOPUP".equals(orderType)) {
            layoutBuyPackage.setVisibility(View.GONE);
            layoutSelectCoupon.setVisibility(View.GONE);
            layoutTopUp.setVisibility(View.VISIBLE);

            // The bonus row appears only when the give amount is positive.
            if (goodVo.getAttrMap().getGiveAmount() > 0) {
                layoutGiveAmount.setVisibility(View.VISIBLE);
                tvGiveAmount.setText(String.format("%s %s", CurrencyUtil.getSymbol(goodVo.getCurrencyType()), GoodsUtil.parseCommMoney(goodVo.getAttrMap().getGiveAmount() / 100.0)));
            } else {
                layoutGiveAmount.setVisibility(View.GONE);
            }

            tvPayTitle.setVisibility(View.GONE);
            tvPayDays.setVisibility(View.GONE);
            tvChargeTitle.setText(UIUtils.getString(R.string.recharge_money));
            tvChargeValue.setText(String.format("%s %s", CurrencyUtil.getSymbol(goodVo.getCurrencyType()), GoodsUtil.parseCommMoney(goodVo.getGoodsPrice() * count / 100.0)));
            // Received = price × count / 100 + bonus / 100. For example, a price of 5000, a count
            // of 1 and a bonus of 500 give 55.00.
            tvActualReceivedValue.setText(String.format("%s %s", CurrencyUtil.getSymbol(goodVo.getCurrencyType()), GoodsUtil.parseCommMoney(goodVo.getGoodsPrice() * count / 100.0 + goodVo.getAttrMap().getGiveAmount() / 100.0)));
        }

        // The listener keeps the final goodVo, so the goods currency is always sent as the source
        // currency when the pay method changes.
        pmgPayment.setChangeListen(new PayMethodGroup.OnPayMethodChange() {
            @Override
            public void onChange(@GlocalMeConstants.PayMethod String payType, String currencyType) {
                checkedPayMethod = payType;
                checkedCurrencyType = currencyType;
                // Balance and CYBERSOURCE payments are priced in the account currency, whatever
                // currency the group reported.
                if ("ACCOUNT_AMOUNT".equalsIgnoreCase(payType) || "CYBERSOURCE".equalsIgnoreCase(payType)) {
                    checkedCurrencyType = UserDataManager.getLoginIdVo().getCurrencyType();
                }
                presenter.onPayMethodChange(payType, goodVo.getCurrencyType(), checkedCurrencyType);
            }
        });
    }

    @Override
    public void showDetailWithRateInfo(@GlocalMeConstants.OrderType String orderType, @GlocalMeConstants.PayMethod String payMethod,
                                       GoodVo goodVo, int buyCount, EchangeRate queryDetailPriceByCodeRes) {
        if ("BUYPKG".equals(orderType)) {
        } else if ("TOPUP".equals(orderType)) {
        }
    }

    @Override
    public void showPreCalcOrderData(PreCalcOrderVo preCalcOrderVo, int buyCount) {
        // A null result changes nothing on screen.
        if (preCalcOrderVo != null) {
            // Each goods entry of the recalculated order is listed in the coupon list; with no
            // entries the list is hidden.
            if (preCalcOrderVo.getGoodsList() != null && !preCalcOrderVo.getGoodsList().isEmpty()) {
                couponRv.setVisibility(View.VISIBLE);
                adapter.replaceAll(preCalcOrderVo.getGoodsList());
            } else {
                couponRv.setVisibility(View.GONE);
            }

            if (!isAddPayMethod) {
                setPayMethod(pmgPayment, preCalcOrderVo);
                isAddPayMethod = true;
            }

            orderType = presenter.getOrderType();
            // The balance entry's state is refreshed on every recalculation, because a coupon can
            // move the price across the balance limits.
            if ("BUYPKG".equals(orderType)) {
                String symbol = "";
                double balance = 0;
                double preGrantMount = 0;
                BalanceInfo balanceInfo = UserDataManager.getInstance().getBalanceInfo();
                if (balanceInfo != null) {
                    balance = balanceInfo.getBalance() / 100.0;
                    preGrantMount = balanceInfo.getPreGrantAmout() / 100.0;
                    symbol = balanceInfo.getCurrencyType();
                }

                double payPriceDigit = preCalcOrderVo.getPayPrice() / 100.0;

                boolean canBeSelected = false, isPartialPayment = false;
                // The price is fully payable only from the balance minus the pre-granted part. A
                // price above that but within the whole balance is a partial payment. Example:
                // balance 20.00, pre-grant 8.00. A price of 10.00 is selectable; 15.00 gives a
                // partial payment (15 > 12 and 15 <= 20); 25.00 gives neither.
                if (payPriceDigit <= (balance - preGrantMount)) {
                    canBeSelected = true;
                } else if (balance >= payPriceDigit && payPriceDigit > (balance - preGrantMount)) {
                    isPartialPayment = true;
                }

                // Updates only when the group holds an ACCOUNT_AMOUNT entry.
                PayMethodView view = pmgPayment.findPayMethodView("ACCOUNT_AMOUNT");
                if (view != null) {
                    view.setCanBeSelected(canBeSelected);
                    view.updateBalanceView(balance, preGrantMount, symbol, isPartialPayment);
                }
            }
            // Called after the balance entry has been updated, on every recalculation.
            pmgPayment.checkFirst();

            // The recalculated price is shown in the order's pay currency and overwrites the goods
            // total set in setUpGoodsView.
            String payPrice = String.format("%s %s", CurrencyUtil.getSymbol(preCalcOrderVo.getPayCurrencyType()),
                    GoodsUtil.parseCommMoney(preCalcOrderVo.getPayPrice() / 100.0));
            tvPayValue.setText(payPrice);
            tvActualPaymentValue.setText(payPrice);
        }
    }

    @Override
    public void showCouponData(CustPromotionVo custPromotionVo) {
        // Shows the number of usable coupons, or the "no coupon" text when the result is null or
        // its list is empty.
        if (custPromotionVo != null && !custPromotionVo.getAvailableList().isEmpty()) {
            tvNoCoupon.setVisibility(View.GONE);
            tvCouponValue.setVisibility(View.VISIBLE);
            tvCouponValue.setText(getString(R.string.valid_coupon_count, custPromotionVo.getAvailableList().size() + ""));
        } else {
            tvNoCoupon.setVisibility(View.VISIBLE);
            tvCouponValue.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPromotionCode() {
        return promotionCode;
    }

    @Override
    @GlocalMeConstants.PayMethod
    public String getCurrentPayMethod() {
        return checkedPayMethod;
    }

    @Override
    @GlocalMeConstants.PayMethod
    public String getCurrentCurrencyType() {
        return checkedCurrencyType;
    }

    /**
     * Only stored here; the presenter writes it through setPayPalCurrencyType and reads it back.
     */
    @Override
    public String getPayPalCurrencyType() {
        return paypalCurrencyType;
    }

    @Override
    public void setPayPalCurrencyType(@GlocalMeConstants.PayMethod String paypalCurrencyType) {
        this.paypalCurrencyType = paypalCurrencyType;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showFailView() {
        // After a failed payment with a coupon applied, this reloads the coupons and recalculates
        // without a code. promotionCode is cleared as well.
        if (!TextUtils.isEmpty(promotionCode)) {
            promotionCode = "";
            presenter.queryCustPromotionByGoods();
            presenter.preCalcOrderVo("");
        }
        // The failure toast appears whether or not a coupon was in use.
        ToastUtil.showTipsDefault(this, getString(R.string.pay_fail));
    }

    @Override
    public void showSuccessView(OrderItemBean orderVo) {
        // A top-up posts a balance-change event tagged "TOP_UP_BY_VOUCHER" and replaces the
        // order's goods name with the received-amount text, so the next screen shows that amount.
        // A package posts "EVENT_BUY_SUCCESS".
        if ("TOPUP".equals(orderType)) {
            RxBus.getInstance().post(new EventMsg<Object>("EVENT_BALANCE_CHANGE", "TOP_UP_BY_VOUCHER"));
            orderVo.setGoodsName(tvActualReceivedValue.getText().toString());
        } else if ("BUYPKG".equals(orderType)) {
            RxBus.getInstance().post(new EventMsg<Object>("EVENT_BUY_SUCCESS"));
        }
        // A balance payment also posts a plain balance-change event, in addition to the order-type
        // event above.
        if ("ACCOUNT_AMOUNT".equalsIgnoreCase(checkedPayMethod)) {
            RxBus.getInstance().post(new EventMsg<Object>("EVENT_BALANCE_CHANGE"));
        }
        // Passes the order to the pending screen and closes this one.
        PendingActivity.startActivity(OrderPayActivity.this, orderVo, orderType);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from coupon selection.
        if (requestCode == SelectCouponActivity.REQUEST_TO_SELECT_COUPON) {
            if (resultCode == Activity.RESULT_OK) {
                PromotionVo promotionVo = (PromotionVo) data.getSerializableExtra("extra_coupon_code_data");
                if (promotionVo != null) {
                    // Modes "P01" and "P03" show the quota as a percentage cut down to an int, so
                    // 15.5 shows "15% OFF". Other modes show the quota as an amount in the login
                    // currency, and unlike the other amounts here it is not divided by 100.
                    if (promotionVo.getPromotionMode().equals("P01") ||
                            promotionVo.getPromotionMode().equals("P03")) {
                        tvCouponValue.setText((int)promotionVo.getQuota() + "% OFF");
                    } else {
                        String couponValue = String.format("-%s %s", CurrencyUtil.getSymbol(UserDataManager.getLoginIdVo().getCurrencyType()),
                                GoodsUtil.parseCommMoney(promotionVo.getQuota()));
                        tvCouponValue.setText(couponValue);
                    }
                    promotionCode = promotionVo.getPromotionCode();
                } else {
                    // A null coupon means none was chosen: the code is cleared and the coupon
                    // count is fetched again.
                    promotionCode = "";
                    presenter.queryCustPromotionByGoods();
                }
                // Recalculates the price with the new code, or with "" for no coupon, which
                // refreshes the list and the pay values through showPreCalcOrderData.
                presenter.preCalcOrderVo(promotionCode);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Reports RESULT_CANCELED to the activity that called startForResult.
        setResult(RESULT_CANCELED);
        finish();
    }
}
