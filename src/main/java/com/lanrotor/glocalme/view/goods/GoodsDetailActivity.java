/*
 * Shows one goods item. The base activity inflates tellMeLayout and calls initView, which sets the
 * title and starts GoodDetailPresenter. The presenter then calls back with the head image, the
 * content fragment and the total price. The buy button passes the presenter's goods and its
 * current count to the checkout.
 */
package com.lanrotor.glocalme.view.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.view.pay.OrderPayActivity;

/**
 * Package (goods) detail: head image, the content page the presenter picks for the goods type,
 * the total price for the chosen quantity and "buy", which opens the checkout.
 */
public class GoodsDetailActivity extends BaseButterKnifeActivity implements GoodsDetailContact.View {
    // Read by GoodDetailPresenter.start().
    public static final String EXTRA_GOOD = "extra_good";
    /**
     * Request code for the checkout started in onViewClicked, so its result comes back under this
     * code.
     */
    private static final int REQUEST_ORDER_PAY = 0x200;

    @BindView(R.id.iv_goods_head)
    ImageView ivGoodsHead;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    private GoodsDetailContact.Presenter presenter;

    /**
     * Static entry point. The GoodVo travels as EXTRA_GOOD, which is the key the presenter reads.
     */
    public static void startActivity(Context context, GoodVo goodVo) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOOD, goodVo);
        context.startActivity(intent);
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_goods_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.package_detail);
        // The presenter is created after the title, and start triggers the update callbacks below.
        presenter = new GoodDetailPresenter(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears the screen down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.btn_buy)
    public void onViewClicked(View view) {
        // The goods and count are read from the presenter at click time, so the order uses the
        // latest quantity. "BUYPKG" is the order type passed to the checkout.
        OrderPayActivity.startForResult(this, REQUEST_ORDER_PAY, presenter.getGoodVo(), "BUYPKG", presenter.getBuyCount());
    }

    @Override
    public void updateGoodDetailHeadImg(int headImage) {
        ivGoodsHead.setImageResource(headImage);
    }

    @Override
    public void updateGoodDetail(GoodVo goodVo) {
        // The fragment comes from the presenter, not from the goodVo argument. replace removes any
        // fragment put in fl_goods_content by an earlier call.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_goods_content, presenter.getContentFragment())
                .commit();
    }

    @Override
    public void updateGoodTotalMoney(GoodVo goodVo, int buyCount) {
        // Prices are in cents, e.g. 3 x 500 shows as "$ 15.00", as on the checkout screen.
        tvTotalMoney.setText(String.format("%s %s", CurrencyUtil.getSymbol(goodVo.getCurrencyType()),
                GoodsUtil.parseCommMoney(buyCount * goodVo.getGoodsPrice() / 100.0)));
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
