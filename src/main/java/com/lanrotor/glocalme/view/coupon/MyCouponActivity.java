/*
 * Shows the user's usable coupons in a pull-to-refresh list, with a footer that links to the
 * expired-coupon screen. initView sets up the refresh control, the placeholder views and the list,
 * then creates and starts a MyCouponPresenter, which calls back into initData, showEmptyView or
 * showNetErrorView. initData keeps only coupons whose status is AVAILABLE. The empty and error
 * states appear as one header above the fixed footer. A custom layout manager pushes the footer to
 * the bottom when the items do not fill the list.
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
import com.lanrotor.glocalme.util.UmengUtil;
import com.lanrotor.glocalme.view.adapter.MyCouponAdapter;
import com.lanrotor.glocalme.view.region_traffic.RegionTrafficActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券界面
 */
public class MyCouponActivity extends BaseButterKnifeActivity implements MyCouponContact.View {


    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyCouponContact.Presenter presenter;

    private MyCouponAdapter adapter;
    /**
     * Holds the filtered AVAILABLE coupons. Item clicks index into this list, so it must stay in
     * step with the data given to the adapter.
     */
    private List<PromotionVo> promotionVoList = new ArrayList<>();

    private View mNoData;
    private View mNetEmpty;
    /**
     * Footer that links to the expired-coupon screen. It stays in the list in every state, and its
     * height is subtracted when sizing the empty and error headers.
     */
    private View mUseInformation;
    private RecyclerAdapterWithHF mRecyclerAdapterWithHF;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The placeholders and the list must exist before the presenter starts, because start
        // fetches data and its callbacks touch them.
        setCustomTitle(R.string.my_coupon);
        initCommonViews();
        initRecyclerView();

        presenter = new MyCouponPresenter(this);
        presenter.start();
    }

    private void initCommonViews() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator closes at once, not when the request ends. refresh then
                // reloads and, on success, broadcasts an account-promotion update.
                mSmartRefreshLayout.finishRefresh();
                presenter.refresh();
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Inflated with no parent so they can be added and removed as headers later. Their layout
        // params are set when they are shown.
        mNoData = LayoutInflater.from(mContext).inflate(R.layout.layout_no_package, null, false);
        mNetEmpty = LayoutInflater.from(mContext).inflate(R.layout.layout_net_empty, null, false);
        mUseInformation = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_check_invalid, null, false);

        TextView tvNoPlan = (TextView) mNoData.findViewById(R.id.tv_tip);
        tvNoPlan.setText(R.string.no_data);

        TextView tvInvalidCoupon = (TextView) mUseInformation.findViewById(R.id.tv_check_invalid_coupon);

        tvInvalidCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectActivity(MyInvalidCouponActivity.class);
            }
        });


        Button btnRefresh = (Button) mNetEmpty.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.refresh();
            }
        });
    }

    private void initRecyclerView() {

        // Measures every item itself so that, when the items are shorter than the list, the last
        // child can be moved down to the bottom edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            private int mTotalHeight = 0;

            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);

                // Reset before summing because onMeasure can run many times. mTotalHeight ends up
                // as the sum of the decorated heights of every position of the wrapping adapter.
                mTotalHeight = 0;
                LogUtil.d("getItemCount():" + getItemCount());
                for (int i = 0; i < getItemCount(); i++) {
                    View viewForPosition = recycler.getViewForPosition(i);
                    if (viewForPosition != null) {
                        measureChildWithMargins(viewForPosition, 0, 0);
                        int perViewHeight = getDecoratedMeasuredHeight(viewForPosition);
                        LogUtil.d("index:" + i + "viewForPosition:" + viewForPosition + " decoratedMeasuredHeight:" + perViewHeight);
                        mTotalHeight += perViewHeight;
                    }
                }
                LogUtil.d("totalHeight:" + mTotalHeight);
            }

            @Override
            public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
                // With one item or fewer, or when the items already fill the list, children are
                // placed normally. Otherwise the child at index getItemCount() - 1 is shifted down
                // by the leftover space. For example, with a 1000 px list and 700 px of items,
                // diffHeight is 300, so a child laid out at top 600 and bottom 700 lands at 900
                // and 1000.
                if (getItemCount() > 1) {
                    if (rvCoupon.getHeight() > mTotalHeight) {
                        if (child.equals(getChildAt(getItemCount() - 1))) {
                            int diffHeight = rvCoupon.getHeight() - mTotalHeight;
                            LogUtil.d("diffHeight:" + diffHeight);
                            super.layoutDecoratedWithMargins(child, left,
                                    top + diffHeight, right, bottom + diffHeight);
                        } else {
                            super.layoutDecoratedWithMargins(child, left, top,
                                    right, bottom);
                        }
                    } else {
                        super.layoutDecoratedWithMargins(child, left, top, right,
                                bottom);
                    }
                } else {
                    super.layoutDecoratedWithMargins(child, left, top, right,
                            bottom);
                }
            }

            @Override
            public boolean isAutoMeasureEnabled() {
                // Returning false makes RecyclerView call the onMeasure above instead of
                // auto-measuring, and that is what fills mTotalHeight before layout.
                return false;
            }
        };
        rvCoupon.setLayoutManager(layoutManager);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvCoupon.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new MyCouponAdapter(this);
        mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        mRecyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                // position is used directly as an index into promotionVoList. The click logs an
                // analytics event with the promotion name and opens the region traffic screen for
                // the promotion code.
                UmengUtil.event(mActivity,"coupons_click",promotionVoList.get(position).getPromotionName());
                RegionTrafficActivity.startActivity(mActivity, promotionVoList.get(position).getPromotionCode());
            }
        });
        // 底部添加 查看已失效凭证的提示
        mRecyclerAdapterWithHF.addFooter(mUseInformation);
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
        // Cleared first so repeated loads replace the list instead of appending to it. The
        // presenter calls this only with a non-empty list, but if no coupon is AVAILABLE after
        // filtering, the empty state is shown.
        this.promotionVoList.clear();
        // 可使用的优惠券 与 过期的优惠券 分页显示
        for (PromotionVo vo : promotionVoList) {
            //可用的优惠券
            if (vo.getStatus().equals("AVAILABLE")) {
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

        // Clears the items so only the placeholder header and the footer remain.
        adapter.setData(null);
        int recyclerHeight = rvCoupon.getHeight();
        int invalidCouponHeight = mUseInformation.getHeight();

        // The placeholder gets the list height minus the footer height, so the two together fill
        // the list. For example, 1000 px minus 120 px gives an 880 px header.
        mNoData.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerHeight - invalidCouponHeight));
        mRecyclerAdapterWithHF.addHeader(mNoData);
    }

    private void removeRecyclerViewHeads() {
        // Both candidate headers are removed whenever any header exists, which keeps at most one
        // placeholder in the list.
        if (mRecyclerAdapterWithHF.getHeadSize() > 0) {
            mRecyclerAdapterWithHF.removeHeader(mNoData);
            mRecyclerAdapterWithHF.removeHeader(mNetEmpty);
        }
    }

    @Override
    public void showNetErrorView() {
        LogUtil.d("showNetErrorView");
        removeRecyclerViewHeads();
        adapter.setData(null);
        int recyclerHeight = rvCoupon.getHeight();
        int invalidCouponHeight = mUseInformation.getHeight();

        // Sized like the empty placeholder, so the retry view and the footer together fill the
        // list.
        mNetEmpty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerHeight - invalidCouponHeight));
        mRecyclerAdapterWithHF.addHeader(mNetEmpty);
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_my_coupon;
    }
}
