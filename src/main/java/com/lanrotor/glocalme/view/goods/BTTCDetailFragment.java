/*
 * Shows the detail of one goods package from a GoodVo and an optional JSON list of coupons.
 * newInstance puts both into arguments and onCreate reads them back. onCreateView inflates or
 * reuses a cached root and binds its views, and onActivityCreated fills them through initData,
 * which also sets up the coupon list. The package priority from GoodsUtil decides the buy-count
 * picker and the per-day or per-month suffix. onDestroyView unbinds, so the next onCreateView must
 * bind again.
 */
package com.lanrotor.glocalme.view.goods;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.business_app.appmodol.ActBean;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.common.mina.msg.StringUtils;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.widget.ExpandableTextView;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.adapter.SupportCouponAdapter;

import java.util.List;

public class BTTCDetailFragment extends BaseGoodDetailFragment {
    public static final String EXTRA_GOODVO = "extra_goodvo";
    public static final String EXTRA_ACTBEAN = "extra_actbean";
    private static final String TAG = BTTCDetailFragment.class.getSimpleName();

    private View rootView;
    private Unbinder unbinder;
    private GoodVo goodVo;
    /**
     * Coupon JSON from the arguments; null or empty hides the coupon section.
     */
    private String actJsonString;

    @BindView(R.id.couponRv)
    RecyclerView couponRv;
    @BindView(R.id.layout_coupon_info)
    LinearLayout layoutCouponInfo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.ll_labels)
    LinearLayout llLabels;
    @BindView(R.id.tv_package_label_one)
    TextView tvPackageLabelOne;
    @BindView(R.id.tv_package_label_two)
    TextView tvPackageLabelTwo;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_previous_price)
    TextView tvPreviousPrice;
    @BindView(R.id.tv_good_traffic_count_key)
    TextView tvGoodTrafficCountKey;
    @BindView(R.id.tv_good_traffic_count_value)
    TextView tvGoodTrafficCountValue;
    @BindView(R.id.tv_good_validity_period_key)
    TextView tvGoodValidityPeriodKey;
    @BindView(R.id.tv_good_validity_period_value)
    TextView tvGoodValidityPeriodValue;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_buy_count_view)
    LinearLayout llBuyCountView;
    @BindView(R.id.buy_count_view)
    BuyCountView buyCountView;
    @BindView(R.id.tv_buy_count_title)
    TextView tvBuyCountTitle;
    @BindView(R.id.expandable_country_list)
    ExpandableTextView expandableCountryList;
    @BindView(R.id.rl_coverage)
    RelativeLayout rlCoverage;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_user_description)
    TextView tvUserDescription;

    public static BTTCDetailFragment newInstance(GoodVo goodVo, String actJson) {
        BTTCDetailFragment fragment = new BTTCDetailFragment();
        Bundle bundle = new Bundle();
        // GoodVo goes in as a Serializable, so it must stay serializable for the arguments to hold
        // it.
        bundle.putSerializable(EXTRA_GOODVO, goodVo);
        bundle.putString(EXTRA_ACTBEAN,actJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodVo = (GoodVo) bundle.getSerializable(EXTRA_GOODVO);
            actJsonString = bundle.getString(EXTRA_ACTBEAN);
        } else {
            // Without arguments, an empty GoodVo is used so initData has an object to read;
            // actJsonString stays null and the coupons are hidden.
            goodVo = new GoodVo();
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bttc_goods_detail, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            // A reused root may still be attached to its previous container, and Android does not
            // let a view be added to a second parent, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Binding again is needed because the unbind in onDestroyView nulled every bound
            // field.
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

        // Priority 1 shows the days_purchased picker capped at 30, priorities 11 and 12 show the
        // months_purchased picker capped at 12, and every other value hides the picker.
        int mainCxPriority = GoodsUtil.getCxPackagePriority(goodVo);
        if (1 == mainCxPriority) {
            tvBuyCountTitle.setText(R.string.days_purchased);
            llBuyCountView.setVisibility(View.VISIBLE);
            buyCountView.setMaxCount(30);
        } else if (11 == mainCxPriority || 12 == mainCxPriority) {
            tvBuyCountTitle.setText(R.string.months_purchased);
            llBuyCountView.setVisibility(View.VISIBLE);
            buyCountView.setMaxCount(12);
        } else {
            llBuyCountView.setVisibility(View.GONE);
        }

        //商品标题
        String btGoodTitle = "";
        // Falls back from the name to the code, and to an empty title when both are empty.
        if (!TextUtils.isEmpty(goodVo.getGoodsName()))
            btGoodTitle = goodVo.getGoodsName();
        else if (!TextUtils.isEmpty(goodVo.getGoodsCode()))
            btGoodTitle = goodVo.getGoodsCode();
        tvGoodsName.setText(btGoodTitle);

        //现行价格
        tvCurrentPrice.setText(String.format("%s %s", goodVo.getCurrencyType(), StringUtils.processAmountFormat(goodVo.getGoodsPrice() / 100.0)));

        //原来价格
        double mPreviousPrice = goodVo.getGoodsPrice() * 1.2;
        // Both prices divide goodsPrice by 100: a price of 1999 shows as 19.99 after the currency,
        // and the struck-through earlier price is 1999 × 1.2 / 100 = 23.988 before
        // processAmountFormat formats it.
        tvPreviousPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPreviousPrice.setText(String.format("%s %s", goodVo.getCurrencyType(), StringUtils.processAmountFormat(mPreviousPrice / 100)));

        //商品标签
        tvPackageLabelOne.setVisibility(View.GONE);

        // infiniFlag counts as set when it is "1" or "true" in any letter case; anything else,
        // including null, hides label two.
        if ("1".equals(goodVo.getAttrMap().getInfiniFlag()) || "true".equalsIgnoreCase(goodVo.getAttrMap().getInfiniFlag())) {
            tvPackageLabelTwo.setText(R.string.traffic_not_limit);
            tvPackageLabelTwo.setVisibility(View.VISIBLE);
        } else {
            tvPackageLabelTwo.setVisibility(View.GONE);
        }

        // Label one was hidden unconditionally above, so the label row follows label two alone.
        final boolean isShowLabels = tvPackageLabelOne.getVisibility() == View.VISIBLE || tvPackageLabelTwo.getVisibility() == View.VISIBLE;
        llLabels.setVisibility(isShowLabels ? View.VISIBLE : View.GONE);


        //流量类别
        String mGoodsTitleMore = "";
        // Priority 19 gets the per-month suffix without a buy-count picker, since the picker
        // branch above covers only 1, 11 and 12; any other priority gets no suffix.
        if (1 == mainCxPriority) {
            mGoodsTitleMore = "/" + UIUtils.getString(R.string.date_common_day);
        } else if (11 == mainCxPriority
                || 12 == mainCxPriority
                || 19 == mainCxPriority) {
            mGoodsTitleMore = "/" + UIUtils.getString(R.string.date_common_month);
        }

        //流量
        String btGoodTrafficCountValue = UIUtils.getString(R.string.format_high_amount_per_unit, GoodsUtil.mb2HurmanUnit(GoodsUtil.getGoodVoFlowByte(goodVo)), UIUtils.getString(R.string.package_detail_high_speed_traffic), mGoodsTitleMore);
        // Fills format_high_amount_per_unit with the amount from GoodsUtil.mb2HurmanUnit, the
        // high-speed traffic label and the suffix; for priority 11, for example, the suffix is "/"
        // plus the month word.
        tvGoodTrafficCountValue.setText(btGoodTrafficCountValue);

        //有效期
        String btGoodValidityPeroid = GoodsUtil.getValidityString(goodVo);
        tvGoodValidityPeriodValue.setText(btGoodValidityPeroid);

        //覆盖国家
        updateCountryListString(expandableCountryList, goodVo);

        //套餐描述
        String pkDESC = "";
        GoodVo.AttrMapBean attrMapBean = goodVo.getAttrMap();
        // A null attribute map or an empty pkDesc leaves the description empty.
        if (attrMapBean != null && !TextUtils.isEmpty(attrMapBean.getPkDesc())) {
            pkDESC = attrMapBean.getPkDesc();
        }
        Spanned spanned;
        // The two-argument fromHtml exists only from Android N, so older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(pkDESC, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(pkDESC);
        }
        // toString drops the spans, so the view shows the description's text without HTML styling.
        tvUserDescription.setText(spanned.toString());


        initCouponDate();
    }

    private void initCouponDate() {
        // The layout manager is set even when the section is hidden.
        couponRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (TextUtils.isEmpty(actJsonString)) {
            layoutCouponInfo.setVisibility(View.GONE);
        } else {
            layoutCouponInfo.setVisibility(View.VISIBLE);
            // A non-empty string opens the section before parsing, so an empty parsed list leaves
            // the section visible with no adapter.
            List<ActBean> actBeanList = JSON.parseArray(actJsonString, ActBean.class);
            if (!actBeanList.isEmpty()) {
                SupportCouponAdapter supportCouponAdapter = new SupportCouponAdapter(_mActivity, R.layout.item_support_coupon);
                supportCouponAdapter.addAll(actBeanList);
                couponRv.setAdapter(supportCouponAdapter);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; onCreateView binds them again if the cached root is reused.
        unbinder.unbind();
    }

    @Override
    public int getBuyCountNumber() {
        // buyCountView is null before binding and after unbind, so callers then get 1. When the
        // picker is bound but hidden, its current count is still returned.
        if (null != buyCountView) {
            return buyCountView.getBuyCount();
        }
        return 1;
    }

    @OnClick({R.id.rl_coverage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coverage:
                // Each tap on the coverage row flips the country list and switches the arrow icon
                // to match the new state.
                if (expandableCountryList.isExpanded()) {
                    expandableCountryList.collapse();
                    ivExpand.setImageResource(R.mipmap.icon_expand);
                } else {
                    expandableCountryList.expand();
                    ivExpand.setImageResource(R.mipmap.icon_expand_collapse);
                }
                break;
        }
    }
}
