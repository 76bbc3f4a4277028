/*
 * Shows the result screen for a top-up or package order. It plays a looping animation while the
 * order is checked, then shows a finished, pending or unpaid state. initView creates a
 * PendingPresenter, which reads the order from the intent and calls back into the view methods
 * here. The activity itself only switches layouts, images and text. The order type ("TOPUP" or
 * "BUYPKG") picks the success headline and which summary layout is shown.
 */
package com.lanrotor.glocalme.view.recharge_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.beans.OrderItemBean;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.view.home.HomeActivity;
import com.lanrotor.glocalme.view.traffic.MyTrafficActivity;

public class PendingActivity extends BaseButterKnifeActivity implements PendingContact.View {
    private static final String TAG = PendingActivity.class.getSimpleName();
    /**
     * Key for the order bean extra; the presenter reads it through this same constant. The order
     * type travels under the literal "extra_order_type", which must match the key read in
     * PendingPresenter.start.
     */
    public static final String EXTRA_MODEL_ORDER_ITEM_BEAN = "extra_model_order_item_bean";

    /**
     * Starts the screen with no extras, so the presenter finds no bundle, shows no summary and
     * starts no polling; the layouts keep their XML defaults.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PendingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The presenter reads the bean back with getSerializableExtra and takes the order number from
     * getCreateOrderRes(). The type falls back to "BUYPKG" when the extra is absent.
     */
    public static void startActivity(Context context, @NonNull OrderItemBean orderItemBean, @GlocalMeConstants.OrderType String orderType) {
        Intent intent = new Intent(context, PendingActivity.class);
        intent.putExtra(EXTRA_MODEL_ORDER_ITEM_BEAN, orderItemBean);
        intent.putExtra("extra_order_type", orderType);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.layout_charge_info)
    RelativeLayout layoutChargeInfo;
    @BindView(R.id.pending_view)
    LottieAnimationView pendingView;
    @BindView(R.id.layout_pending)
    RelativeLayout layoutPending;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_buy_success)
    TextView tvBuySuccess;
    @BindView(R.id.layout_finish)
    RelativeLayout layoutFinish;
    @BindView(R.id.tv_result_tips)
    TextView tvResultTips;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.layout_charge)
    RelativeLayout layoutCharge;
    @BindView(R.id.btn_check_package)
    Button btnCheckPackage;
    @BindView(R.id.btn_back_to_home)
    Button btnBackToHome;
    @BindView(R.id.layout_buy_package)
    LinearLayout layoutBuyPackage;

    /**
     * Created in initView and released in onDestroy, so onDestroy relies on initView having run.
     */
    PendingContact.Presenter presenter;

    @Override
    public int tellMeLayout() {
        return R.layout.page_recharge_card_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // start() calls setBuyPackageView and setQueryOrderView straight away, so the bound views
        // must already exist when the presenter is built.
        presenter = new PendingPresenter(this);
        presenter.start();
        setCustomTitle(R.string.goods_transaction_details);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * In-progress state, set right after the summary is filled and before polling begins: the
     * pending layout is shown and the "pending.json" asset animation loops until one of the result
     * methods cancels it.
     */
    @Override
    public void setQueryOrderView() {
        layoutPending.setVisibility(View.VISIBLE);
        layoutFinish.setVisibility(View.GONE);
        pendingView.setAnimation("pending.json");
        pendingView.playAnimation();
        pendingView.loop(true);
        tvResultTips.setVisibility(View.GONE);
    }

    /**
     * Result when the server reports the order as PENDING: the animation stops, the finish layout
     * shows the pay_pending icon, and the pending tips are shown.
     */
    @Override
    public void setOrderPendingView() {
        layoutPending.setVisibility(View.GONE);
        pendingView.cancelAnimation();
        layoutFinish.setVisibility(View.VISIBLE);
        ivResult.setImageResource(R.mipmap.pay_pending);
        tvBuySuccess.setText(R.string.pay_to_be_confirm);
        tvResultTips.setVisibility(View.VISIBLE);
        tvResultTips.setText(R.string.order_pending_tips);
    }

    /**
     * Reached when the polling timer runs out without a FINISHED or PENDING status. It shares the
     * icon and headline with the pending state and differs only in the tips text.
     */
    @Override
    public void setOrderUnpaidView() {
        layoutPending.setVisibility(View.GONE);
        pendingView.cancelAnimation();
        layoutFinish.setVisibility(View.VISIBLE);
        ivResult.setImageResource(R.mipmap.pay_pending);
        tvBuySuccess.setText(R.string.pay_to_be_confirm);
        tvResultTips.setVisibility(View.VISIBLE);
        tvResultTips.setText(R.string.order_unpaid_tips);
    }

    /**
     * Success state. For an order type other than the two checked here, tvBuySuccess keeps
     * whatever text the layout gives it.
     */
    @Override
    public void setOrderFinishedView(@GlocalMeConstants.OrderType String orderType) {
        layoutPending.setVisibility(View.GONE);
        pendingView.cancelAnimation();
        layoutFinish.setVisibility(View.VISIBLE);
        ivResult.setImageResource(R.mipmap.select_success);
        tvResultTips.setVisibility(View.GONE);
        if ("TOPUP".equals(orderType)) {
            tvBuySuccess.setText(R.string.top_up_success);
        } else if ("BUYPKG".equals(orderType)) {
            tvBuySuccess.setText(R.string.buy_package_success);
        }
    }

    /**
     * For "TOPUP" the charge layout is shown and the name row is labelled as the amount received;
     * for "BUYPKG" the package layout is shown instead. Any other type leaves both visibilities
     * and the label unchanged, but the name and amount are still filled.
     */
    @Override
    public void setBuyPackageView(@NonNull OrderItemBean orderItemBean, @GlocalMeConstants.OrderType String orderType) {
        if ("TOPUP".equals(orderType)) {
            layoutBuyPackage.setVisibility(View.GONE);
            layoutCharge.setVisibility(View.VISIBLE);
            tvPackageName.setText(R.string.actual_received);
        } else if ("BUYPKG".equals(orderType)) {
            layoutBuyPackage.setVisibility(View.VISIBLE);
            layoutCharge.setVisibility(View.GONE);
            tvPackageName.setText(R.string.goods_name);
        }
        tvGoodsName.setText(orderItemBean.getGoodsName());
        String currency = orderItemBean.getCreateOrderRes().getCurrencyType();
        // The amount is in minor units and is divided by 100.0: 12345 becomes 123.45, which is
        // then shown as the currency symbol, a space and the formatted number.
        double money = orderItemBean.getCreateOrderRes().getAmount() / 100.0;
        tvAmount.setText(String.format("%s %s", CurrencyUtil.getSymbol(currency), GoodsUtil.parseCommMoney(money)));
    }

    @OnClick({R.id.btn_back, R.id.btn_check_package, R.id.btn_back_to_home})
    public void onViewClicked(View view) {
        // btn_back has no case and goes straight to finish(). Every handled click ends this
        // screen, including after starting another one.
        switch (view.getId()) {
            case R.id.btn_back_to_home:
                Intent intent = new Intent(PendingActivity.this, HomeActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an existing HomeActivity and removes the
                // activities above it, rather than stacking a new home screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The transition is overridden right after startActivity, so it applies to the
                // move to the home screen.
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.btn_check_package:
                startActivity(new Intent(mContext, MyTrafficActivity.class));
                break;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's polling timer before teardown, so no tick or finish callback
        // reaches views that are being destroyed.
        presenter.onDestroy();
        super.onDestroy();
    }
}
