/*
 * Top-up screen. A two-column grid lists the goods the presenter loads, and a tap on a row records
 * it as the choice and enables the pay button. That button starts checkout for result with the
 * chosen good. New list data drops the choice and disables the button again, so the button only
 * works while a good from the current list is chosen. A separate link opens the top-up card
 * screen.
 */
package com.lanrotor.glocalme.view.recharge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.view.adapter.RechargeAdapter;
import com.lanrotor.glocalme.view.pay.OrderPayActivity;
import com.lanrotor.glocalme.view.recharge_card.RechargeCardActivity;

import java.util.List;

/**
 * Top up the balance: choose one of the top-up goods and pay it on the checkout screen, or go to
 * the top-up card screen.
 */
public class RechargeActivity extends BaseButterKnifeActivity implements RechargeContact.View {

    /**
     * Request code passed to the checkout screen when it is started for result.
     */
    private static final int REQUEST_CODE_TOP_UP = 0x102;

    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    private RechargeContact.Presenter presenter;

    private RechargeAdapter adapter;

    /**
     * The chosen top-up; null until a row is tapped.
     */
    private GoodVo checkedGoodVo;

    @Override
    public int tellMeLayout() {
        return R.layout.page_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.recharge_recharge);
        // Two columns; how each good is drawn is up to the adapter.
        rvRecharge.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new RechargeAdapter(mContext);
        adapter.setOnItemClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodVo myvo) {
                checkedGoodVo = myvo;
                btnRecharge.setEnabled(true);
            }
        });
        rvRecharge.setAdapter(adapter);
        // Starts disabled so checkout cannot open with a null checkedGoodVo before any row is
        // tapped.
        btnRecharge.setEnabled(false);

        // Created after the adapter exists, because its load result fills the adapter through
        // showRechargeList.
        presenter = new RechargePresenter(this);
        presenter.start();
    }

    @Override
    public void showRechargeList(List<GoodVo> goodVoList) {
        // The adapter clears its selection on new data.
        checkedGoodVo = null;
        btnRecharge.setEnabled(false);
        adapter.updateData(goodVoList);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.tv_recharge_card, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_card:
                RechargeCardActivity.startActivity(this);
                break;
            case R.id.btn_recharge:
                // checkedGoodVo is non-null here, because the button is enabled only after a row
                // tap and is disabled again whenever the list is replaced.
                OrderPayActivity.startForResult(this, REQUEST_CODE_TOP_UP, checkedGoodVo, "TOPUP", 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy().
        presenter.onDestroy();
        super.onDestroy();
    }
}
