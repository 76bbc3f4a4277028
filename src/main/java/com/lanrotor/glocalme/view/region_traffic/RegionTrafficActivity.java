/*
 * Package list for one destination. Each of the three static starters puts a single extra that
 * names the destination: a country model, a region group or a promotion code. The presenter
 * started in initView turns that extra into header data and a sectioned list through the view
 * methods. Below the header, the list, a no-data placeholder and a network-error panel share the
 * space; showEmptyView and showErrorView each leave exactly one of them visible. The refresh
 * button hides the error panel and asks the presenter to load again.
 */
package com.lanrotor.glocalme.view.region_traffic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvonia.glocalmesdk.business_app.appmodol.GroupLowPriceData;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.beans.CountryModel;
import com.lanrotor.glocalme.model.beans.RegionTrafficDataEntity;
import com.lanrotor.glocalme.view.adapter.RegionSectionAdapter;

import java.util.ArrayList;

/**
 * Packages of one destination: a country, a region group, or the goods a coupon applies to. A
 * header with the region's image and name sits above the sectioned list.
 */
public class RegionTrafficActivity extends BaseButterKnifeActivity implements RegionTrafficContact.View {
    // Read by RegionTrafficPresenter.start(); HomeAcrossRegionAdapter puts EXTRA_GROUP_MODEL itself.
    public static final String EXTRA_COUNTRY_MODEL = "extra_country_model";
    /**
     * Extra for a GroupLowPriceData; each starter sets exactly one of these three keys.
     */
    public static final String EXTRA_GROUP_MODEL = "extra_group_model";
    public static final String EXTRA_PROMOTION_CODE = "promotion_code";

    @BindView(R.id.iv_region_bg)
    ImageView ivRegionBg;
    @BindView(R.id.tv_region_name)
    TextView tvRegionName;
    @BindView(R.id.tv_extra_region_name)
    TextView tvExtraRegionName;
    @BindView(R.id.rv_region_package)
    RecyclerView rvRegionPackage;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.layout_net_error)
    LinearLayout layoutNetError;

    private RegionTrafficContact.Presenter presenter;
    private RegionSectionAdapter adapter;

    /**
     * Starts the screen for one country or region.
     */
    public static void startActivity(Context context, CountryModel countryModel) {
        Intent intent = new Intent(context, RegionTrafficActivity.class);
        intent.putExtra(EXTRA_COUNTRY_MODEL, countryModel);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a region group, which travels as an intent extra.
     */
    public static void startActivity(Context context, GroupLowPriceData groupLowPriceData) {
        Intent intent = new Intent(context, RegionTrafficActivity.class);
        intent.putExtra(EXTRA_GROUP_MODEL, groupLowPriceData);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for the goods a promotion code applies to.
     */
    public static void startActivity(Context context, String promotionCode) {
        Intent intent = new Intent(context, RegionTrafficActivity.class);
        intent.putExtra(EXTRA_PROMOTION_CODE, promotionCode);
        context.startActivity(intent);
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_region_traffic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showTitle();
        // Names of the shared elements HomeAcrossRegionAdapter animates from its card.
        ViewCompat.setTransitionName(ivRegionBg, "image");
        ViewCompat.setTransitionName(tvRegionName, "regionName");

        rvRegionPackage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RegionSectionAdapter(this);
        rvRegionPackage.setAdapter(adapter);

        presenter = new RegionTrafficPresenter(this);
        // Created after the adapter, because its load results fill it.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked(View view) {
        // All three panels can stay hidden until the presenter reports through showEmptyView or
        // showErrorView.
        layoutNetError.setVisibility(View.GONE);
        presenter.refreshData();
    }

    @Override
    public void showEmptyView(boolean isShow) {
        layoutNetError.setVisibility(View.GONE);
        // Either the placeholder or the list is visible, never both, and the error panel is always
        // hidden.
        layoutNoData.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rvRegionPackage.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        layoutNoData.setVisibility(View.GONE);
        rvRegionPackage.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateHeader(String regionName, String extraRegionName, String bigImage, int defaultImage) {
        tvRegionName.setText(regionName);
        tvExtraRegionName.setText(extraRegionName);
        // An empty extra name removes the line instead of leaving a blank gap.
        tvExtraRegionName.setVisibility(TextUtils.isEmpty(extraRegionName) ? View.GONE : View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultImage)
                .error(defaultImage);
        // With no image URL, the default resource is loaded directly, boxed as an Integer so Glide
        // treats it as a resource id. The same resource also serves as the placeholder and error
        // image.
        if (TextUtils.isEmpty(bigImage)) {
            Glide.with(ivRegionBg).asBitmap().apply(options).load(Integer.valueOf(defaultImage)).into(ivRegionBg);
        } else {
            Glide.with(ivRegionBg).asBitmap().apply(options).load(bigImage).into(ivRegionBg);
        }
    }

    @Override
    public void updateRegionPackageList(ArrayList<RegionTrafficDataEntity> dataList, String countryIso2) {
        // Replaces the adapter's data with the new list.
        adapter.setData(dataList);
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
