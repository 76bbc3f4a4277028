/*
 * Shows the purchase record screen as an expanded list of account changes grouped by month, with a
 * header label naming the month at the top. A presenter created in initView loads the data and
 * calls back through the contract to switch between the content, empty and network-error layouts.
 * Pull-to-refresh, load-more and the retry button are all forwarded to the presenter. Scroll
 * callbacks record the first visible row, and when scrolling stops the header label is set to the
 * month of the group that row belongs to.
 */
package com.lanrotor.glocalme.view.purchas_record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.beans.BuyRecordData;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.adapter.BuyRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BuyRecordActivity extends BaseButterKnifeActivity implements BuyRecordContact.View {


    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.layout_net_error)
    LinearLayout layoutNetError;
    @BindView(R.id.layout_data_empty)
    LinearLayout layoutDataEmpty;
    @BindView(R.id.flowExpandableListView)
    ExpandableListView flowExpandableListView;
    private BuyRecordAdapter adapter;
    /**
     * Holds the month groups in display order. initData replaces this with the presenter's list,
     * so group index i here matches adapter group i.
     */
    private List<BuyRecordData> mList = new ArrayList<>();
    /**
     * These scroll values come from onScroll and are read only when scrolling settles, to pick the
     * header month.
     */
    private int mFirstVisibleItem;
    private int mVisibleItemCount;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private BuyRecordContact.Presenter presenter;

    @Override
    public int tellMeLayout() {
        return R.layout.page_buy_record;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.buy_record);

        // The presenter must exist before start() runs and before any refresh, load-more or retry
        // callback can fire.
        presenter = new BuyRecordPresenter(this);
        presenter.start();


        adapter = new BuyRecordAdapter(this);
        flowExpandableListView.setAdapter(adapter);

        // Until data arrives the header shows the current month; initData then resets it through
        // updateTopDate.
        showSelectTime(DateTime.now().toString("yyyy/MM"));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator closes at once, and the loading dialog opened by the
                // presenter shows progress instead.
                mSmartRefreshLayout.finishRefresh();
                presenter.refresh();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore();
                presenter.loadMore();
            }
        });
        flowExpandableListView.setGroupIndicator(null);//去掉默认带的箭头
        flowExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Consuming the click stops groups from collapsing, so every group stays expanded
                // after initData.
                return true;//将父条目的点击事件禁用
            }
        });

        flowExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * 滚动状态改变时调用
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtil.d("ADASD", "firstVisibleItem:" + mFirstVisibleItem + "\n" + "visibleItemCount:" + mVisibleItemCount);
                // Only the idle state updates the header, so the label changes once per scroll
                // gesture.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    updateTopDate();
                }
            }

            /**
             * 滚动时一直调用
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                mFirstVisibleItem = firstVisibleItem;
                mVisibleItemCount = visibleItemCount;
            }
        });


    }

    /**
     * Returns a group's boundary row: the child rows in all earlier groups, plus group - 1. With
     * group sizes 3 and 2, getPosition(1) is 3 and getPosition(2) is 5 + 1 = 6. group must not
     * exceed mList.size().
     */
    private int getPosition(int group) {
        int sum = 0;

        for (int instanceG = 0; instanceG < group; instanceG++) {
            int size = mList.get(instanceG).getAccountChangeVo().size();
            for (int instanceC = 0; instanceC < size; instanceC++) {
                sum++;
            }
        }
        sum += group - 1;

        return sum;
    }


    /**
     * Shows the month of the group whose range [getPosition(i), getPosition(i + 1)) holds the
     * first visible row; group 0 also takes every row below getPosition(1). With sizes 3 and 2 and
     * first row 4, the range [3, 6) picks group 1. A row past every range leaves the label
     * unchanged.
     */
    private void updateTopDate() {
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == 0 && mFirstVisibleItem < getPosition(1)) {
                    showSelectTime(mList.get(0).getMonth());
                } else {
                    if (mFirstVisibleItem < getPosition((i + 1)) && mFirstVisibleItem >= getPosition(i)) {
                        showSelectTime(mList.get(i).getMonth());
                    }

                }
            }
        }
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
    public void initData(List<BuyRecordData> mList) {
        layoutContent.setVisibility(View.VISIBLE);
        layoutDataEmpty.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.GONE);
        // The field now refers to the presenter's own list, so later presenter edits to that list
        // show up here too.
        this.mList = mList;
        adapter.setData(this.mList);
        adapter.notifyDataSetChanged();

        // Every group is expanded so that the rows form the flat sequence that getPosition counts.
        for (int j = 0; j < this.mList.size(); j++)
            flowExpandableListView.expandGroup(j);
        updateTopDate();
    }


    @Override
    public void showSelectTime(String month) {
        tvSelectDate.setText(month);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();

    }

    @Override
    public void showEmptyView() {
        layoutContent.setVisibility(View.GONE);
        layoutDataEmpty.setVisibility(View.VISIBLE);
        layoutNetError.setVisibility(View.GONE);
    }

    @Override
    public void showNetErrorView() {
        layoutContent.setVisibility(View.GONE);
        layoutDataEmpty.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadMore(boolean enable) {
        // The presenter turns load-more on only when the combined list holds more than 1000
        // entries.
        mSmartRefreshLayout.setEnableLoadMore(enable);
    }


    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {

        // Retries after an error: start() reloads the presenter's current page, which is 1 unless
        // load-more has moved it on.
        presenter.start();
    }
}
