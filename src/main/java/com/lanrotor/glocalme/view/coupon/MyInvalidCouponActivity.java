/*
 * Shows the user's expired or otherwise unusable coupons and is opened from the footer link on
 * MyCouponActivity. It shares page_my_coupon, MyCouponAdapter and MyCouponPresenter with that
 * screen, so the same fetch fills it, and initData keeps every coupon whose status is not
 * AVAILABLE. The list uses a plain vertical layout manager with no footer and no item-click
 * handling. The empty and error placeholders are added as a single header sized to fill the list.
 */
package com.lanrotor.glocalme.view.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.RecyclerAdapterWithHF;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.adapter.MyCouponAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已过期优惠券
 */
public class MyInvalidCouponActivity extends BaseButterKnifeActivity implements MyCouponContact.View {

    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyCouponContact.Presenter presenter;

    private MyCouponAdapter adapter;
    private List<PromotionVo> promotionVoList = new ArrayList<>();

    private View mNoData;
    private View mNetEmpty;
    private RecyclerAdapterWithHF mRecyclerAdapterWithHF;

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.my_invalid_coupon);
        initCommonViews();
        initRecyclerView();

        presenter = new MyCouponPresenter(this);
        // The views must be ready before start, because start fetches data and calls back into
        // them.
        presenter.start();
    }

    private void initCommonViews() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator closes immediately. refresh still reloads and, on success,
                // broadcasts the account-promotion update.
                mSmartRefreshLayout.finishRefresh();
                presenter.refresh();
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Inflated without a parent so they can be inserted and removed as headers.
        mNoData = LayoutInflater.from(mContext).inflate(R.layout.layout_no_package, null, false);
        mNetEmpty = LayoutInflater.from(mContext).inflate(R.layout.layout_net_empty, null, false);

        TextView tvNoPlan = (TextView) mNoData.findViewById(R.id.tv_tip);
        tvNoPlan.setText(R.string.no_data);

        Button btnRefresh = (Button) mNetEmpty.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.refresh();
            }
        });
    }

    private void initRecyclerView() {

        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvCoupon.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new MyCouponAdapter(this);
        mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);

        rvCoupon.setAdapter(mRecyclerAdapterWithHF);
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
    public void initData(List<PromotionVo> promotionVoList) {
        // Cleared first so each load replaces the list. If no coupon survives the filter, the
        // empty state is shown even though the server returned coupons.
        this.promotionVoList.clear();
        // 可使用的优惠券 与 过期的优惠券 分页显示
        for (PromotionVo vo : promotionVoList) {
            //不可用的优惠券
            if (!vo.getStatus().equals("AVAILABLE")) {
                this.promotionVoList.add(vo);
            }
        }
        if (this.promotionVoList.isEmpty()) {
            showEmptyView();
        } else {
            removeRecyclerViewHeads();
            adapter.setData(this.promotionVoList);
        }

    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showEmptyView() {
        LogUtil.d("showEmptyView");
        removeRecyclerViewHeads();

        adapter.setData(null);

        // Uses MATCH_PARENT height because this screen has no footer that needs room.
        mNoData.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerAdapterWithHF.addHeader(mNoData);
    }

    private void removeRecyclerViewHeads() {
        // Both placeholders are removed whenever any header exists, so a new state never stacks on
        // the old one.
        if (mRecyclerAdapterWithHF.getHeadSize() > 0) {
            mRecyclerAdapterWithHF.removeHeader(mNoData);
            mRecyclerAdapterWithHF.removeHeader(mNetEmpty);
        }
    }

    @Override
    public void showNetErrorView() {
        LogUtil.d("showNetErrorView");
        removeRecyclerViewHeads();
        // Clears the items so only the retry header remains.
        adapter.setData(null);

        mNetEmpty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerAdapterWithHF.addHeader(mNetEmpty);
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_my_coupon;
    }
}
