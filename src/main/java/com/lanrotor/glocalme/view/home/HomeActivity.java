/*
 * Runs the home screen as the View side of a presenter contract. initView sets up the
 * pull-to-refresh container, the banner pager and three RecyclerViews, then creates and starts a
 * HomePresenter, whose calls come back through the update and show callbacks. Each list callback
 * hides its whole section on null or empty data and otherwise hands the data to its adapter. A
 * scroll listener turns the scroll position over the package status card into a 0 to 100 progress
 * value that shrinks the title and the avatar. Lifecycle methods pass restart and destroy on to
 * the presenter, and banner auto-play starts in onResume and stops in onStop.
 */
package com.lanrotor.glocalme.view.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GroupLowPriceData;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.QueryUsingGoodsInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.banner_viewpager.BannerAdapter;
import com.lanrotor.glocalme.base_view.widget.banner_viewpager.BannerViewPager;
import com.lanrotor.glocalme.base_view.widget.banner_viewpager.transformers.ZoomPageTransformer;
import com.lanrotor.glocalme.base_view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.lanrotor.glocalme.model.beans.BannerUrlBean;
import com.lanrotor.glocalme.model.beans.CountryModel;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.util.UmengUtil;
import com.lanrotor.glocalme.view.Listener.NoMultipleClickListener;
import com.lanrotor.glocalme.view.account.MyAccountActivity;
import com.lanrotor.glocalme.view.adapter.HomeAcrossRegionAdapter;
import com.lanrotor.glocalme.view.adapter.HomeRecommendAdapter;
import com.lanrotor.glocalme.view.adapter.RegionGridAdapter;
import com.lanrotor.glocalme.view.device.UserDeviceActivity;
import com.lanrotor.glocalme.view.new_guidelines.NewGuidelinesActivity;
import com.lanrotor.glocalme.view.recharge.RechargeActivity;
import com.lanrotor.glocalme.view.region_search.RegionSearchActivity;
import com.lanrotor.glocalme.view.scan.ZbarScanPage;
import com.lanrotor.glocalme.view.util.SmartRefreshLayoutUtil;
import com.lanrotor.glocalme.view.webview.BannerUrlViewActivity;
import com.lanrotor.glocalme.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomeContact.View so the presenter can drive this screen; every callback below reaches
 * the screen through the Butter Knife bound fields and the adapters created in initView.
 */
public class HomeActivity extends BaseButterKnifeActivity implements HomeContact.View {
    private static final String TAG = "HomeActivity";
    @BindView(R.id.vp_banner)
    BannerViewPager bannerViewPager;
    @BindView(R.id.rv_destination)
    RecyclerView destinationRV;

    /**
     * Assigned only in initView; every later use, from refresh, clicks, restart and destroy,
     * assumes initView has already run.
     */
    private HomeContact.Presenter presenter;
    @BindView(R.id.iv_close_guidelines)
    ImageView ivCloseGuidelines;
    @BindView(R.id.rv_across_region)
    RecyclerView acrossRegionRV;
    @BindView(R.id.space_divider)
    View spaceDivider;
    @BindView(R.id.rv_recommend)
    RecyclerView recommendRV;
    @BindView(R.id.scrollview_content)
    NestedScrollView scrollViewContent;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_across_region)
    LinearLayout llAcrossRegion;
    @BindView(R.id.layout_home_tips)
    RelativeLayout layoutHomeTips;
    @BindView(R.id.tv_home_tips)
    TextView tvHomeTips;
    @BindView(R.id.img_close_home_tips)
    ImageView imgCloseHomeTips;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    /**
     * Also the scroll anchor: its top and half its measured height bound the header shrink
     * animation set up in initDragScrollDetailsLayout.
     */
    @BindView(R.id.hpsc_package)
    HomePackageStatusCard packageStatusCard;
    @BindView(R.id.rl_guideline)
    RelativeLayout rlGuideline;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_hot_country)
    LinearLayout layoutHotCountry;
    /**
     * layoutBindDevice and layoutUnbindDevice are switched as a pair by showBindDevice and
     * showUnbindDevice, so only one of them is visible after either call.
     */
    @BindView(R.id.layout_bind_device)
    LinearLayout layoutBindDevice;
    @BindView(R.id.layout_unbind_device)
    RelativeLayout layoutUnbindDevice;
    @BindView(R.id.img_device_type)
    ImageView imgDeviceType;
    @BindView(R.id.img_power)
    ImageView imgPower;
    @BindView(R.id.img_sign)
    ImageView imgSign;
    /**
     * layoutDeviceInfo, layoutUnconnectedDevice and layoutNetworkError are switched by the three
     * device-state callbacks near the end of the class.
     */
    @BindView(R.id.layout_device_info)
    RelativeLayout layoutDeviceInfo;
    @BindView(R.id.layout_unconnected_device)
    RelativeLayout layoutUnconnectedDevice;
    @BindView(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;
    /**
     * Resized between dp_27 and dp_54 and faded by performHeadAnimation as the page scrolls.
     */
    @BindView(R.id.iv_user_circle)
    ImageView ivUserCircle;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    /**
     * Each adapter is created once in its init method and gets new data only through updateData in
     * the matching list callback.
     */
    private RegionGridAdapter regionAdapter;
    private HomeAcrossRegionAdapter homeAcrossRegionAdapter;
    private HomeRecommendAdapter homeRecommendAdapter;


    /**
     * Builds every view part before the presenter exists, because the update callbacks write into
     * the adapters created by these init steps; the presenter is created and started last.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor();
        initDragScrollDetailsLayout();
        initBannerViewPager();
        initRecommendView();
        initRegionChooseView();
        initAcrossRegionPackageView();
        initClickListener();
        presenter = new HomePresenter(this);
        presenter.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Passes each return from the stopped state on to the presenter.
        this.presenter.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only between onResume and onStop, so the banner does not keep paging
        // while the screen is hidden.
        bannerViewPager.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerViewPager.stopAutoPlay();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls see the newest launch extras
        // instead of the ones this activity was first created with.
        setIntent(intent);
    }

    @Override
    public int tellMeLayout() {
        // Supplies the page_home layout that the bound views above are looked up in.
        return R.layout.page_home;
    }


    private void initDragScrollDetailsLayout() {
        //出发下拉时的文字
        SmartRefreshLayoutUtil.initSrlString(this);
        // Refresh is on, automatic load-more is off, and content touches are blocked while a
        // refresh runs, so the page cannot be tapped or scrolled mid-reload.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull asks the presenter to reload; the refresh header is closed later by
                // updateRequestResult.
                presenter.refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more has no data behind it: any pull-up is finished at once as successful,
                // so the footer does not stay open.
                smartRefreshLayout.finishLoadMore(true);
            }
        });


        // Maps scrollY to a progress from 100 (card top not yet reached) down to 0 (half the card
        // scrolled past). Example: card top 200 and height 300 give animationHeight 150 and an end
        // line of 350, so scrollY 275 gives diff 75 and a progress of 100 - 75*100/150 = 50.
        scrollViewContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Last progress applied. It starts at 0, so the first scroll event near the top, with
            // progress 100, always triggers an animation.
            private int headTitelProgress;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int cardTopLineY = packageStatusCard.getTop();
                int cardViewHeight = packageStatusCard.getMeasuredHeight();
                int animationHeight = cardViewHeight / 2;
                int endAnimationTopLineY = cardTopLineY + animationHeight;
                int headTitelProgress;
                // If the measured height is 0 or 1, animationHeight is 0 and both bounds are
                // equal, so one of the first two branches always matches and the division below is
                // never reached.
                if (scrollY <= cardTopLineY) {
                    headTitelProgress = 100;
                } else if (scrollY >= endAnimationTopLineY) {
                    headTitelProgress = 0;
                } else {
                    int diff = scrollY - cardTopLineY;
                    headTitelProgress = 100 - diff * 100 / animationHeight;
                }
                // Only a changed value redraws, so the title and avatar are not resized on every
                // pixel of scroll.
                if (headTitelProgress != this.headTitelProgress) {
                    this.headTitelProgress = headTitelProgress;
                    HomeActivity.this.performHeadAnimation(headTitelProgress);
                }
            }
        });
        scrollViewContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ViewOutlineProvider mViewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), UIUtils.getDimens(R.dimen.dp_8));
            }
        };

    }

    private void initBannerViewPager() {
        // 1000 and 3000 are passed as the page-change duration and the auto-play interval; paging
        // only begins once startAutoPlay is called in onResume or updateBanner.
        bannerViewPager.setScrollerDuration(1000);
        bannerViewPager.setAutoPlayEnable(true);
        bannerViewPager.setAutoPlayDuration(3000);
    }


    private void initRegionChooseView() {
        // Four-column grid that does not scroll by itself, so it moves with the outer
        // NestedScrollView instead.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        final int space = UIUtils.getDimens(R.dimen.dp_13);
        destinationRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override

            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The column comes from the adapter position modulo the span count, which assumes
                // every item takes exactly one span.
                int position = parent.getChildAdapterPosition(view);
                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                int column = position % spanCount; // item column

                // Splits the gap so that every item gives up the same width and neighbours sit
                // space apart. With space 40 and 4 columns, maxLeft is 30, and columns 0 to 3 get
                // left/right offsets of 0/30, 10/20, 20/10 and 30/0; each neighbouring pair adds
                // up to 40 and each item loses 30.
                int maxLeft = space  * (spanCount - 1) / spanCount;
                int left = space * (column) - column * maxLeft;
                int right = maxLeft - left;
                outRect.set(left, 0, right, 0);
            }

        });
        // A fixed size lets the RecyclerView skip laying itself out again when the adapter
        // contents change.
        destinationRV.setHasFixedSize(true);
        destinationRV.setLayoutManager(gridLayoutManager);
        regionAdapter = new RegionGridAdapter(mContext);
        destinationRV.setAdapter(regionAdapter);

    }

    private void initAcrossRegionPackageView() {
        // Vertical list that never scrolls by itself and leaves scrolling to the outer
        // NestedScrollView; 1-pixel dividers inset by dp_12 on both sides separate the rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        acrossRegionRV.setLayoutManager(layoutManager);
        acrossRegionRV.setHasFixedSize(true);
        acrossRegionRV.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .margin(UIUtils.getDimens(R.dimen.dp_12), UIUtils.getDimens(R.dimen.dp_12))
                .size(1)
                .colorResId(R.color.line)
                .build());
        // Change animations are turned off below, so updateData refreshes rows without the default
        // cross-fade.
        homeAcrossRegionAdapter = new HomeAcrossRegionAdapter(mContext);
        ((SimpleItemAnimator) acrossRegionRV.getItemAnimator()).setSupportsChangeAnimations(false);
        acrossRegionRV.setAdapter(homeAcrossRegionAdapter);
    }

    private void initRecommendView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal strip of recommended goods that scrolls sideways inside the vertical page.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRV.setLayoutManager(layoutManager);
        recommendRV.setHasFixedSize(true);
        final int mEdgeSpacePixels = UIUtils.getDimens(R.dimen.dp_12); //推荐界面，左右间隙
        recommendRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                int mChildAdapterPosition = parent.getChildAdapterPosition(view);
                // Only the outer edges get padding: the first item gets dp_12 on the left and the
                // last gets it on the right, with nothing between items. With a single item,
                // position 0 is also the last, but the first branch wins, so that item gets left
                // padding only.
                int mLastVisibleColumn = parent.getAdapter().getItemCount() - 1;
                // For any other layout manager or orientation, outRect is left as it is.
                if (layoutManager instanceof LinearLayoutManager) {
                    final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                    if (orientation == LinearLayoutManager.HORIZONTAL) {//横向
                        if (mChildAdapterPosition == 0) {
                            outRect.set(mEdgeSpacePixels, 0, 0, 0);
                        } else if (mChildAdapterPosition == mLastVisibleColumn) {//最后推荐
                            outRect.set(0, 0, mEdgeSpacePixels, 0);
                        } else {
                            outRect.set(0, 0, 0, 0);
                        }
                    }

                }

            }
        });
        homeRecommendAdapter = new HomeRecommendAdapter(mContext);
        ((SimpleItemAnimator) recommendRV.getItemAnimator()).setSupportsChangeAnimations(false);
        recommendRV.setAdapter(homeRecommendAdapter);

    }




    private void initClickListener() {
        // The user row gets its own NoMultipleClickListener here instead of going through the
        // Butter Knife click handler below.
        rlUser.setOnClickListener(new NoMultipleClickListener() {
            @Override
            protected void onNoMultipleClick(View v) {
                redirectActivity(MyAccountActivity.class);
            }
        });
    }

    /**
     * Butter Knife sends clicks from the listed ids here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.rl_search, R.id.img_close_home_tips, R.id.iv_close_guidelines, R.id.rl_guideline, R.id.layout_device_info, R.id.layout_unbind_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                toRegionChoosePage();
                break;
            case R.id.img_close_home_tips:
                // Closing the tip goes through showHomeTips with GONE, an empty message and type
                // 0, which also replaces the tip's click listener with one that never opens
                // recharge.
                showHomeTips(View.GONE, "", 0);
                break;
            case R.id.iv_close_guidelines:
                closeGuidelines();
                break;
            case R.id.rl_guideline:
                NewGuidelinesActivity.startActivity(HomeActivity.this);
                break;
            case R.id.layout_device_info:
                redirectActivity(UserDeviceActivity.class);
                break;
            case R.id.layout_unbind_device:
                // Binding is left to the presenter; toBindPage is the callback that opens the
                // scanner page.
                presenter.bindDevice();
                break;
            case R.id.rl_user:
                redirectActivity(MyAccountActivity.class);
                break;
        }
    }


    /**
     * Opens the web view on a fixed home page address, titled with the app name.
     */
    private void toOfficialWeb() {
        Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
        intent.putExtra("KEY_URL", "https://www.homepage.example/");
        intent.putExtra("KEY_WEB_TITLE", getString(R.string.app_name));
        startActivity(intent);
    }


    /**
     * 关闭《新手指引》
     */
    private void closeGuidelines() {
        // Hides the card here first, then reports the dismissal to the presenter.
        rlGuideline.setVisibility(View.GONE);
        presenter.onNewGuidelinesViewClose();
    }

    /**
     * 下拉放大动画
     */
    private void performHeadAnimation(int headTitelProgress) {
        int baseTitleSize = UIUtils.getDimens(R.dimen.sp_22);
        int targetTitleSize = UIUtils.getDimens(R.dimen.sp_24);
        int titleDistance = targetTitleSize - baseTitleSize;
        // Interpolates in integer arithmetic before converting to float. Example: with sizes of 66
        // and 72 px and a progress of 50, the title becomes 66 + 6*50/100 = 69 px.
        float richTextSize = baseTitleSize + titleDistance * headTitelProgress / 100;
        tvHomeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, richTextSize);

        ViewGroup.LayoutParams mLayoutParams = ivUserCircle.getLayoutParams();
        int mMaxSize = UIUtils.getDimens(R.dimen.dp_54);
        int mminSize = UIUtils.getDimens(R.dimen.dp_27);
        // Same interpolation for the avatar: progress 100 gives dp_54 and 0 gives dp_27, with the
        // 0.5F added to the integer result before the cast.
        int mWidthOrHeight = (int) ((mminSize + (mMaxSize - mminSize) * headTitelProgress / 100) + 0.5F);
        mLayoutParams.width = mWidthOrHeight;
        mLayoutParams.height = mWidthOrHeight;
        ivUserCircle.setLayoutParams(mLayoutParams);
        // Alpha follows the progress directly, so the avatar is fully transparent once half the
        // card has scrolled past.
        ivUserCircle.setAlpha(headTitelProgress / 100f);
    }

    /**
     * 设置状态栏字体颜色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressWarnings("all")
    private void setStatusBarColor() {
        // Turns off the translucent bars, lets the layout extend under the status bar, and enables
        // drawing of system bar backgrounds, which setStatusBarColor needs in order to take
        // effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//实现状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // From Android 6.0 (M) the status bar is transparent with dark icons via LIGHT_STATUS_BAR;
        // older versions have no dark-icon flag, so they get a solid colour resource instead.
        int sdk = Build.VERSION.SDK_INT;
//底下是判断状态栏颜色的修改
        if (sdk >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().setStatusBarColor(UIUtils.getColor(R.color.lollipop_status_bar_color));
        }
    }


    private void toRegionChoosePage() {
        RegionSearchActivity.startActivity(this, true);

    }

    @Override
    public void updateUsingInfo(OrderRelationVo orderRelationVo, QueryUsingGoodsInfoVo usingGoodsInfoVo, boolean showPackageAnimate, int validPackageCount, boolean isOnline) {
        // Either value being non-null is enough to draw the package card; only when both are null
        // does it switch to the empty state, which still reflects isOnline.
        if (orderRelationVo != null || usingGoodsInfoVo != null) {
            packageStatusCard.updateView(orderRelationVo, usingGoodsInfoVo, showPackageAnimate, validPackageCount, isOnline);
        } else {
            //切换到空白页面
            packageStatusCard.updateEmptyView(isOnline);
        }
    }

    @Override
    public void updateNewGuidelines(boolean show) {
        // true shows the new-user guideline card and false hides it.
        rlGuideline.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateRegionList(ArrayList<Pair<CountryModel, Integer>> data) {
        // Null or empty data hides the whole hot-country block, and the adapter keeps whatever it
        // showed before.
        if (null == data || data.size() <= 0) {
            layoutHotCountry.setVisibility(View.GONE);
        } else {
            layoutHotCountry.setVisibility(View.VISIBLE);
            regionAdapter.updateData(data);
        }
    }

    @Override
    public void updateRecommendList(List<GoodVo> recommendGoodsList) {
        // As with regions, null or empty data hides the recommendation section without clearing
        // its adapter.
        if (null == recommendGoodsList || recommendGoodsList.size() <= 0) {
            rlRecommend.setVisibility(View.GONE);
        } else {
            rlRecommend.setVisibility(View.VISIBLE);
            homeRecommendAdapter.updateData(recommendGoodsList);
        }
    }

    @Override
    public void updateAcrossRegionList(List<GroupLowPriceData> acrossRegionList) {
        // Same hide-on-empty rule for the across-region list.
        if (null == acrossRegionList || acrossRegionList.size() <= 0) {
            llAcrossRegion.setVisibility(View.GONE);
        } else {
            llAcrossRegion.setVisibility(View.VISIBLE);
            homeAcrossRegionAdapter.updateData(acrossRegionList);
        }

    }

    @Override
    public void updateRequestResult(boolean success) {
        // Closes the refresh header only if it is not already finishing, so more than one result
        // callback for a single pull does not finish it twice.
        if (!smartRefreshLayout.getState().isFinishing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateBanner(List<BannerUrlBean> bannerUrlBeanList) {
        if (null == bannerUrlBeanList || bannerUrlBeanList.size() <= 0) {
            rlBanner.setVisibility(View.GONE);
        } else {
            rlBanner.setVisibility(View.VISIBLE);
            // A very large loop size gives endless paging, while getCount returns the real list
            // size; getView and the click listener index bannerUrlBeanList directly with the
            // position they receive.
            bannerViewPager.setLoopSize(Integer.MAX_VALUE);
            // A new adapter is built on every call and captures this list.
            final BannerAdapter bannerAdapter = new BannerAdapter() {
                @Override
                public View getView(int position, View convertView) {
                    ImageView imageView;
                    // A new ImageView gets centre-crop scaling and a rounded dp_8 outline clip
                    // once; a recycled convertView already has both, so only the image is loaded
                    // again.
                    if (convertView == null) {
                        imageView = new ImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        //add view outline provide
                        ViewOutlineProvider mViewOutlineProvider = new ViewOutlineProvider() {
                            @Override
                            public void getOutline(View view, Outline outline) {
                                outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), UIUtils.getDimens(R.dimen.dp_8));
                            }
                        };
                        imageView.setOutlineProvider(mViewOutlineProvider);
                        imageView.setClipToOutline(true);
                    } else {
                        imageView = (ImageView) convertView;
                    }
                    RequestOptions options = new RequestOptions().centerCrop();
                    // Glide loads this position's Android image URL as a bitmap into the view, so
                    // a recycled view drops its earlier request for the new one.
                    Glide.with(imageView).asBitmap().apply(options).load(bannerUrlBeanList.get(position).getAndroidUrl()).into(imageView);
                    return imageView;
                }

                @Override
                public int getCount() {
                    return bannerUrlBeanList.size();

                }
            };
            bannerViewPager.setAdapter(bannerAdapter);

            bannerViewPager.setOnItemClickListener(new BannerViewPager.OnItemClickListener() {
                @Override
                public void onItemClick(BannerViewPager pager, View view, int position) {
                    String url = bannerUrlBeanList.get(position).getLinkUrl();
                    // Banners without a link URL do nothing on tap; linked ones open the banner
                    // web page and log a banner_click event.
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_URL", url);
                        redirectActivityWithData(BannerUrlViewActivity.class, bundle);
                        UmengUtil.event(mActivity, "banner_click");
                    }
                }
            });
            bannerViewPager.setPageTransformer(true, new ZoomPageTransformer());
            // Auto-play is started here too, so a banner that arrives after onResume begins
            // paging.
            bannerViewPager.startAutoPlay();
        }
    }

    @Override
    public void showCardAnimation(boolean isUsing) {
        packageStatusCard.showCardAnimation(isUsing);
    }

    @Override
    public void showHomeTips(final int visibility, String message, final int type) {
        // Each call replaces the tip's click listener: a tap opens recharge only when type is 1
        // and hides the tip in every case.
        layoutHomeTips.setVisibility(visibility);
        tvHomeTips.setText(message);
        layoutHomeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    redirectActivity(RechargeActivity.class);
                }
                layoutHomeTips.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void toBindPage() {
        // Opens the scanner page used for binding.
        redirectActivity(ZbarScanPage.class);
    }

    @Override
    public void showUnbindDevice() {
        layoutUnbindDevice.setVisibility(View.VISIBLE);
        layoutBindDevice.setVisibility(View.GONE);
    }

    @Override
    public void showBindDevice(TerminalActivationVo bindDeviceInfo) {
        //由当前绑定的设备型号做显示
        layoutBindDevice.setVisibility(View.VISIBLE);
        layoutUnbindDevice.setVisibility(View.GONE);
        // Each call applies the rounded dp_8 outline again before loading the icon.
        ViewOutlineProvider mViewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), UIUtils.getDimens(R.dimen.dp_8));
            }
        };
        imgDeviceType.setOutlineProvider(mViewOutlineProvider);
        imgDeviceType.setClipToOutline(true);
        RequestOptions options = new RequestOptions().centerCrop();
        // The icon follows the terminal type: a type containing U2 or E1 gets the U2 icon,
        // otherwise one containing G4 gets the G4 icon, and anything else gets the G3 icon.
        Glide.with(this).asBitmap().apply(options).load(bindDeviceInfo.getTerminalType().contains("U2") || bindDeviceInfo.getTerminalType().contains("E1") ? R.mipmap.icon_device_u2 : bindDeviceInfo.getTerminalType().contains("G4") ? R.mipmap.icon_device_g4 : R.mipmap.icon_device_g3).into(imgDeviceType);
    }

    @Override
    public void showHasConnectedDevice(G2DeviceInfoRsp rsp) {
        // Shows the connected-device block and hides both alternatives before filling in the
        // icons.
        layoutDeviceInfo.setVisibility(View.VISIBLE);
        layoutUnconnectedDevice.setVisibility(View.GONE);
        layoutNetworkError.setVisibility(View.GONE);
        imgPower.setVisibility(View.VISIBLE);
        imgSign.setVisibility(View.VISIBLE);
        Drawable powerDrawable = null;
        Drawable signDrawable = null;
        // Battery level picks one of four icons in steps of 25; for example, 40 falls in 26 to 50
        // and gets the second icon. A level above 100 matches no branch, so the image is cleared
        // with null.
        if (rsp.getBatteryLevel() <= 25) {
            powerDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_power_one);
        } else if (rsp.getBatteryLevel() <= 50) {
            powerDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_power_two);
        } else if (rsp.getBatteryLevel() <= 75) {
            powerDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_power_three);
        } else if (rsp.getBatteryLevel() <= 100) {
            powerDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_power_four);
        }
        // Signal levels 0 to 3 map one to one to icons and 4 and above share the last icon; a
        // negative level matches nothing and clears the image.
        if (rsp.getSignalLevel() == 0) {
            signDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_sign_zero);
        } else if (rsp.getSignalLevel() == 1) {
            signDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_sign_one);
        } else if (rsp.getSignalLevel() == 2) {
            signDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_sign_two);
        } else if (rsp.getSignalLevel() == 3) {
            signDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_sign_three);
        } else if (rsp.getSignalLevel() >= 4) {
            signDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_sign_four);
        }
        imgPower.setImageDrawable(powerDrawable);
        imgSign.setImageDrawable(signDrawable);
    }

    @Override
    public void showUnconnectedDevice() {
        // This and showNetworkError both hide the power and signal icons, which only
        // showHasConnectedDevice turns back on.
        layoutUnconnectedDevice.setVisibility(View.VISIBLE);
        layoutNetworkError.setVisibility(View.GONE);
        imgPower.setVisibility(View.GONE);
        imgSign.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        layoutNetworkError.setVisibility(View.VISIBLE);
        layoutUnconnectedDevice.setVisibility(View.GONE);
        imgPower.setVisibility(View.GONE);
        imgSign.setVisibility(View.GONE);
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
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter's message receiver first, then runs the presenter's own
        // teardown.
        presenter.unRegisterMessageReceiver();
        presenter.onDestroy();
    }
}
