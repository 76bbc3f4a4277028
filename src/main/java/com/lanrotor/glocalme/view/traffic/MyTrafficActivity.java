/*
 * Shows the user's data packages as a sectioned, pull-to-refresh list and hands all loading to
 * MyTrafficPresenter, which answers through the MyTrafficContact.View methods below. initView sets
 * things up in order: the refresh layout, then the placeholder and footer views, then the
 * RecyclerView and its adapters, and the presenter last, after everything its callbacks update.
 * Data arrives through updateList as two or three sections. showEmptyView and showNetErrorView
 * instead put a placeholder header above the usage-information footer. The expired section's
 * expanded state lives in isExpand and mOverDueList, and openOrCloseOverDueList toggles it.
 */
package com.lanrotor.glocalme.view.traffic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.RecyclerAdapterWithHF;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.beans.MyTrafficDataEntity;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.adapter.MyTrafficSectionAdapter;
import com.lanrotor.glocalme.view.util.SmartRefreshLayoutUtil;
import com.lanrotor.glocalme.view.viewholder.TrafficPackageAvailableViewHolder;
import com.lanrotor.glocalme.view.viewholder.TrafficPackageNotAvailableViewHolder;
import com.lanrotor.glocalme.view.viewholder.TrafficPackageOverDueViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyTrafficActivity extends BaseButterKnifeActivity implements MyTrafficContact.View {
    private static final String TAG = "MyTrafficActivity";
    /**
     * Section type tags stored in MyTrafficDataEntity.regionType; updateList uses DISC_AVAILABLE,
     * PKG_AVAILABLE and INVALID.
     */
    public static final String PKG_AVAILABLE = "PKG_AVAILABLE";
    public static final String DISC_AVAILABLE = "DISC_AVAILABLE";
    public static final String LOCATION_NOT_AVAILABLE = "LOCATION_NOT_AVAILABLE";
    public static final String INVALID = "INVALID";
    /**
     * True while the expired section lists its items; set from the data in updateList and flipped
     * by openOrCloseOverDueList.
     */
    private boolean isExpand;
    /**
     * Expired packages from the last updateList, kept so the section can be refilled when it is
     * expanded again after collapsing.
     */
    private List mOverDueList;
    MyTrafficContact.Presenter presenter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Sections handed to the adapter; updateList clears and refills this same list, and
     * openOrCloseOverDueList edits its last entry in place.
     */
    private ArrayList<MyTrafficDataEntity> mMyTrafficDataEntities = new ArrayList<>();
    private MyTrafficSectionAdapter mMyTrafficSectionAdapter;
    /**
     * Wraps the section adapter so placeholders can be added as headers and the usage information
     * as a footer.
     */
    private RecyclerAdapterWithHF mRecyclerAdapterWithHF;

    /**
     * Inflated once in initCommonViews and reused; mNoData and mNetEmpty are swapped in as
     * headers, while mUseInformation stays as the footer.
     */
    private View mUseInformation;
    private View mNoData;
    private View mNetEmpty;

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.my_traffic_title);
        initDragScrollDetailsLayout();
        initCommonViews();
        initRecyclerView();
        presenter = new MyTrafficPresenter(this);
        presenter.start();
    }

    private void initDragScrollDetailsLayout() {
        SmartRefreshLayoutUtil.initSrlString(this);
        // Only pull-down refresh is used; load-more is off, and the content is blocked while a
        // refresh runs.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh animation ends when the presenter reports back through
                // updateRequestResult.
                presenter.fetchData();
            }
        });
    }

    private void initCommonViews() {
        // Inflated without a parent so they can be attached later as adapter header or footer
        // views.
        mNoData = LayoutInflater.from(mContext).inflate(R.layout.layout_no_package, null, false);
        mNetEmpty = LayoutInflater.from(mContext).inflate(R.layout.layout_net_empty, null, false);
        mUseInformation = LayoutInflater.from(mContext).inflate(R.layout.layout_traffic_use_information, null, false);
        ((Button)mNetEmpty.findViewById(R.id.btn_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fetchData();
            }
        });
    }

    private void initRecyclerView() {
        // This layout manager measures every item itself so that, when the content is shorter than
        // the RecyclerView, the last item can be pushed to the bottom of the screen.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            private int mTotalHeight= 0;
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                // Reset on each measure pass, then summed over every adapter position, not just
                // the visible ones, by measuring each view the recycler returns.
                mTotalHeight = 0;
                LogUtil.d("getItemCount():" + getItemCount());
                for (int i = 0; i < getItemCount(); i++) {
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        measureChildWithMargins(view, 0, 0);
                        int height =  getDecoratedMeasuredHeight(view);
                        LogUtil.d("index:" + i + "viewForPosition:" + view + " decoratedMeasuredHeight:" + height);
                        mTotalHeight += height;
                    }
                }
                LogUtil.d("totalHeight:" + mTotalHeight);
            }

            @Override
            public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
                // Example: with a RecyclerView 1000 px tall and items totalling 700 px, the child
                // at the last index is laid out 300 px lower and the others keep their places;
                // with a single item, or when the items already fill the height, nothing moves.
                if (getItemCount() > 1) {
                    if (rvContent.getHeight() > mTotalHeight) {
                        if (child.equals(getChildAt(getItemCount() - 1))) {
                            int diffHeight = rvContent.getHeight() - mTotalHeight;
                            LogUtil.d("diffHeight:" + diffHeight);
                            super.layoutDecoratedWithMargins(child, left, top + diffHeight, right, bottom + diffHeight);
                        } else {
                            super.layoutDecoratedWithMargins(child, left, top, right, bottom);
                        }
                    } else {
                        super.layoutDecoratedWithMargins(child, left, top, right, bottom);
                    }
                } else {
                    super.layoutDecoratedWithMargins(child, left, top, right, bottom);
                }
            }

            @Override
            public boolean isAutoMeasureEnabled() {
                // Turning auto-measure off makes RecyclerView call the onMeasure override above,
                // which fills mTotalHeight before layout uses it.
                return false;
            }
        };
        rvContent.setLayoutManager(linearLayoutManager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvContent.getItemAnimator();
        // Change animations are off, so notifyDataSetChanged after a toggle redraws the rows
        // without the change animation.
        itemAnimator.setSupportsChangeAnimations(false);
        mMyTrafficSectionAdapter = new MyTrafficSectionAdapter(mContext);
        mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(mMyTrafficSectionAdapter);
        mRecyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder holder, int position) {
                // Clicks are forwarded to the holder's own onClick for the three package row
                // types; any other holder ignores the click.
                if (holder instanceof TrafficPackageAvailableViewHolder) {
                    ((TrafficPackageAvailableViewHolder)holder).onClick(holder.itemView);
                } else if (holder instanceof TrafficPackageNotAvailableViewHolder) {
                    ((TrafficPackageNotAvailableViewHolder)holder).onClick(holder.itemView);
                } else if (holder instanceof TrafficPackageOverDueViewHolder) {
                    ((TrafficPackageOverDueViewHolder)holder).onClick(holder.itemView);
                }
            }
        });
        mRecyclerAdapterWithHF.addFooter(mUseInformation);
        rvContent.setAdapter(mRecyclerAdapterWithHF);
    }

    @Override
    public void openOrCloseOverDueList() {
        // This is -1 when no sections have been loaded yet, and in that case the toggle is
        // ignored.
        int lastPosition = mMyTrafficDataEntities.size() - 1;
        if (lastPosition < 0) return;
        isExpand = !isExpand;
        mMyTrafficSectionAdapter.setOverDueIsExpand(isExpand);
        if (isExpand) {
            // Expanding appends the saved expired items to the last section. Collapsing gives that
            // section a fresh empty list rather than clearing the old one, because the old list
            // can be mOverDueList itself.
            mMyTrafficDataEntities.get(lastPosition).mOrderRelationVos.addAll(mOverDueList);
        } else {
            mMyTrafficDataEntities.get(lastPosition).mOrderRelationVos = new ArrayList<>();
        }
        mMyTrafficSectionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_my_traffic;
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
    public void showEmptyView() {
        LogUtil.d("showEmptyView");
        // Any earlier placeholder is removed and the section data cleared, so only one header
        // shows at a time.
        removeRecyclerViewHeads();
        mMyTrafficSectionAdapter.setData(null);
        int height = rvContent.getHeight();
        int useInformationHeight = mUseInformation.getHeight();;
        // Sized to the RecyclerView height minus the footer height so that the placeholder and
        // footer together fill the screen, e.g. 1000 - 200 = 800 px. Before the views are laid
        // out, both heights read 0.
        mNoData.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - useInformationHeight));
        mRecyclerAdapterWithHF.addHeader(mNoData);
    }

    private void removeRecyclerViewHeads() {
        // Both placeholders are removed whenever any header is present, whichever one was added.
        if (mRecyclerAdapterWithHF.getHeadSize() > 0) {
            mRecyclerAdapterWithHF.removeHeader(mNoData);
            mRecyclerAdapterWithHF.removeHeader(mNetEmpty);
        }
    }

    @Override
    public void showNetErrorView() {
        LogUtil.d("showNetErrorView");
        removeRecyclerViewHeads();
        mMyTrafficSectionAdapter.setData(null);
        int height = rvContent.getHeight();
        int useInformationHeight = mUseInformation.getHeight();
        // Sized the same way as the empty placeholder.
        mNetEmpty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - useInformationHeight));
        mRecyclerAdapterWithHF.addHeader(mNetEmpty);
    }

    @Override
    public void updateRequestResult(boolean isSuccess) {
        // Finishes the pull-down animation unless it is already finishing; the presenter calls
        // this on both success and error.
        if (!smartRefreshLayout.getState().isFinishing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateList(@NonNull List<OrderRelationVo> discAvailableList, @NonNull List<OrderRelationVo> pkgAvailableList,
                           @NonNull List<OrderRelationVo> locationNotAvailableList, @NonNull List<OrderRelationVo> overDueList,
                           boolean isDeviceOnline, boolean isRequestLocationSuccess) {
        // Rebuilds the sections from scratch: the first slot's list, the second slot's list, and
        // an expired section only when there are expired items.
        mMyTrafficDataEntities.clear();
        MyTrafficDataEntity myTrafficDataEntity1 = new MyTrafficDataEntity();
        myTrafficDataEntity1.headName = "";
        myTrafficDataEntity1.regionType = DISC_AVAILABLE;
        myTrafficDataEntity1.mOrderRelationVos = discAvailableList;
        mMyTrafficDataEntities.add(myTrafficDataEntity1);

        MyTrafficDataEntity myTrafficDataEntity2 = new MyTrafficDataEntity();
        myTrafficDataEntity2.headName = "";
        myTrafficDataEntity2.regionType = PKG_AVAILABLE;
        myTrafficDataEntity2.mOrderRelationVos = pkgAvailableList;
        mMyTrafficDataEntities.add(myTrafficDataEntity2);

        // The expired section starts expanded only when both available lists are empty, so a user
        // with only expired packages sees them at once. Otherwise it starts collapsed with an
        // empty list, and mOverDueList holds the items.
        if (!overDueList.isEmpty()) {
            mOverDueList = overDueList;
            isExpand =  pkgAvailableList.isEmpty() && discAvailableList.isEmpty();
            MyTrafficDataEntity myTrafficDataEntity4 = new MyTrafficDataEntity();
            myTrafficDataEntity4.headName = UIUtils.getString(R.string.traffic_package_invalid);
            myTrafficDataEntity4.regionType = INVALID;
            myTrafficDataEntity4.mOrderRelationVos = isExpand ? overDueList : new ArrayList<OrderRelationVo>();
            mMyTrafficDataEntities.add(myTrafficDataEntity4);
        }
        // The adapter flags are set before setData so the rebuilt rows use the current online,
        // location and expanded state.
        mMyTrafficSectionAdapter.setDeviceOnline(isDeviceOnline);
        mMyTrafficSectionAdapter.setLocated(isRequestLocationSuccess);
        mMyTrafficSectionAdapter.setOverDueIsExpand(isExpand);
        // A placeholder header is removed as soon as any list has items, the not-available one
        // included; when all are empty, an existing placeholder stays.
        if (discAvailableList.size() > 0 || pkgAvailableList.size() > 0||locationNotAvailableList.size()>0||overDueList.size()>0){
            removeRecyclerViewHeads();
        }
        mMyTrafficSectionAdapter.setData(mMyTrafficDataEntities);
    }

}
