/*
 * Shows traffic records grouped by month in an always-expanded list, with a month label and
 * previous/next arrows above it, and leaves all fetching to TrafficCountPresenter. The presenter
 * pushes a newest-first month list through initData, and the label follows scrolling by mapping
 * the first visible row back to its group. Arrow clicks set leftOrRight before calling the
 * presenter, so the next initData knows whether to scroll to the oldest or the newest group. year
 * and month mirror the label and seed the date picker.
 */
package com.lanrotor.glocalme.view.traffic_count;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.beans.FlowMonthData;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.adapter.FlowHistoryAdapter;
import com.lanrotor.glocalme.view.util.JodaTimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TrafficCountActivity extends BaseButterKnifeActivity implements TrafficCountContact.View {
    @BindView(R.id.flowExpandableListView)
    ExpandableListView flowExpandableListView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.img_next_month)
    ImageView imgNextMonth;
    @BindView(R.id.img_last_month)
    ImageView imgLastMonth;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_net_error)
    LinearLayout layoutNetError;
    private TrafficCountContact.Presenter presenter;

    private List<FlowMonthData> mList = new ArrayList<>();
    private FlowHistoryAdapter adapter;
    /**
     * Flat row index of the first visible row, updated on every scroll callback and read by
     * updateTopDate.
     */
    private int mFirstVisibleItem;
    /**
     * Row count of the first screen that had rows, captured once; first records whether it has
     * been taken.
     */
    private int mVisibleItemCount;
    private int first;
    private int year;
    private int month;
    /**
     * 0 means no pending arrow move, 1 a move to an older month, 2 a move to a newer month;
     * initData reads it and resets it.
     */
    private int leftOrRight;

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.flow_record);
        presenter = new TrafficCountPresenter(this);
        presenter.start();
        adapter = new FlowHistoryAdapter();
        flowExpandableListView.setAdapter(adapter);
        showSelectTime(DateTime.now().toString("yyyy/MM"));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Both handlers close the spinner at once, because the presenter's loading dialog
                // covers the fetch.
                mSmartRefreshLayout.finishRefresh();
                presenter.refresh();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mSmartRefreshLayout.finishLoadMore();
                presenter.loadMore();
            }
        });

        //删除Group的展开指示器
        flowExpandableListView.setGroupIndicator(null);
        //拦截Group点击
        flowExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Consuming the click keeps every group expanded, since initData expands them all
                // and nothing collapses them.
                return true;
            }
        });

        flowExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtil.d("ADASD", "firstVisibleItem:" + mFirstVisibleItem + "\nvisibleItemCount:" + mVisibleItemCount);
                if (scrollState == SCROLL_STATE_IDLE) {
                    updateTopDate();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                mFirstVisibleItem = firstVisibleItem;

                // mVisibleItemCount comes from the first callback with rows on screen and is never
                // updated, so scrollDownList always uses that first screen height.
                if (visibleItemCount != 0) {
                    if (first == 0) {
                        mVisibleItemCount = visibleItemCount;
                        first++;
                    }
                }

            }

        });
    }

    /**
     * Returns the flat row just before group groupPosition's header: one row per child of each
     * earlier group, one header row per earlier group, minus one. This holds because every group
     * is expanded. With child counts 3 and 5, group 1 gives 3+1-1 = 3, group 2 gives 8+2-1 = 9,
     * and group 0 gives -1.
     */
    private int getPosition(int groupPosition) {
        //所有子条目数
        int childrenCounts = 0;

        for (int i = 0; i < groupPosition; i++) {
            //每个组里面还有子条目
            for (int j = 0; j < mList.get(i).getFlowStatistical().size(); j++) {
                childrenCounts++;
            }
        }
        childrenCounts = childrenCounts + groupPosition - 1;
        return childrenCounts;
    }

    /**
     * Shows the month of the group whose range [getPosition(i), getPosition(i+1)) holds the first
     * visible row. With child counts 3 and 5 and row 6 on top, 3 <= 6 < 9 selects group 1. Does
     * nothing while the list is empty.
     */
    private void updateTopDate() {
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == 0 && mFirstVisibleItem < getPosition(1)) {
                    showSelectTime(mList.get(0).getMonth());
                } else if (mFirstVisibleItem < getPosition(i + 1) && mFirstVisibleItem >= getPosition(i)) {
                    showSelectTime(mList.get(i).getMonth());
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
    public void initData(List<FlowMonthData> flowMonthDataList) {
        layoutContent.setVisibility(View.VISIBLE);
        layoutNetError.setVisibility(View.GONE);
        mList = flowMonthDataList;
        adapter.setData(mList);
        adapter.notifyDataSetChanged();
        //展开所有组
        for (int i = 0, len = mList.size(); i < len; i++) {
            flowExpandableListView.expandGroup(i);
        }
        // An older month lands at the end of the newest-first list and a newer month lands at the
        // front, hence the last index for 1 and index 0 for 2.
        if (leftOrRight == 1) {
            scrollDownList(mList.size() - 1);
        } else if (leftOrRight == 2) {
            scrollUpList(0);
        }
        leftOrRight = 0;
        updateTopDate();
    }

    @Override
    public void scrollUpList(int position) {
        // getPosition(position) + 1 is the flat row of that group's header, so group 0 gives row
        // 0.
        flowExpandableListView.smoothScrollToPosition(getPosition(position) + 1);
    }

    @Override
    public void scrollDownList(int position) {
        // A smooth scroll only moves until its target comes into view, so the target is set one
        // screen of rows past the row before the header. Scrolling down then leaves the group near
        // the top. Example: header at row 4 and 6 visible rows gives target 3 + 6 - 1 = 8.
        flowExpandableListView.smoothScrollToPosition(getPosition(position) + mVisibleItemCount - 1);
    }

    @Override
    public void showSelectTime(String date) {
        // The next arrow is greyed on the current month and the previous arrow on the fixed
        // lower-bound month, matching the limits in loadRightData and loadLeftData.
        if (!TextUtils.equals(date, DateTime.now().toString("yyyy/MM"))) {
            imgNextMonth.setImageResource(R.mipmap.icon_next_month);
        } else {
            imgNextMonth.setImageResource(R.mipmap.icon_next_month_unpressed);
        }
        if (!TextUtils.equals(date, "2000/01")) {
            imgLastMonth.setImageResource(R.mipmap.icon_last_month);
        } else {
            imgLastMonth.setImageResource(R.mipmap.icon_last_month_unpressed);
        }
        tvSelectDate.setText(date);
        // The label is in yyyy/MM form; swapping the slash for a dash gives yyyy-MM, which
        // DateTime can parse.
        initYearAndMonth(tvSelectDate.getText().toString().replaceAll("/", "-"));
    }

    @Override
    public void showNetErrorView() {
        layoutContent.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.VISIBLE);
    }

    private void initYearAndMonth(String date) {
        year = new DateTime(date).getYear();
        month = new DateTime(date).getMonthOfYear();
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_flow_history;
    }

    @OnClick({R.id.tv_select_date, R.id.img_next_month, R.id.img_last_month, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_date:
                DialogUtil.createSelectDateDialog(mActivity, year, month, new DialogUtil.OnClickDateListener() {
                    @Override
                    public void onClickYes(String date) {
                        showSelectTime(date.replaceAll("-", "/"));
                        // The presenter fetches up to the chosen month's last day, or up to today
                        // for the current month, and the list jumps to its first row.
                        presenter.selectTime(JodaTimeUtil.getLastDayOfMonth(date));
                        scrollUpList(0);
                    }
                }).show();
                break;
            case R.id.img_next_month:
                // The flag is set before the presenter call because any reload that call starts
                // ends in initData, which reads the flag.
                leftOrRight = 2;
                presenter.loadRightData(tvSelectDate.getText().toString());
                break;
            case R.id.img_last_month:
                leftOrRight = 1;
                presenter.loadLeftData(tvSelectDate.getText().toString());
                break;
            case R.id.btn_refresh:
                presenter.start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
