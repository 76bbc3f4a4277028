/*
 * Goods detail screen for DISC-type goods. It takes a GoodVo and an optional JSON array of
 * activity data from its arguments. It inflates or reuses one root view and binds its fields with
 * ButterKnife. In onActivityCreated it fills the name, prices, labels, traffic, validity,
 * countries, description, buy-count picker and coupon list. The coverage row toggles the
 * expandable country list, and getBuyCountNumber exposes the picker's value to the presenter.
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

public class DISCDetailFragment extends BaseGoodDetailFragment {
    private static final String TAG = "DISCDetailFragment";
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
    private View rootView;
    private Unbinder unbinder;

    private GoodVo goodVo;
    private String actJsonString;

    /**
     * Argument keys read back in onCreate.
     */
    public static final String EXTRA_GOODVO = "extra_goodvo";
    public static final String EXTRA_ACTBEAN = "extra_actbean";

    /**
     * actData may be null; GoodDetailPresenter passes null when no activity data was fetched. A
     * null or empty value hides the coupon section in initCouponDate.
     */
    public static DISCDetailFragment newInstance(GoodVo mGoodVo,String actData) {
        DISCDetailFragment fragment = new DISCDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_GOODVO, mGoodVo);
        args.putString(EXTRA_ACTBEAN, actData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, an empty GoodVo is used and actJsonString stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            goodVo = (GoodVo) arguments.getSerializable(EXTRA_GOODVO);
            actJsonString = arguments.getString(EXTRA_ACTBEAN);
        } else {
            goodVo = new GoodVo();
        }
    }

    /**
     * The root view is kept across view recreation. If it is still attached to an old parent it is
     * detached first, because Android throws when a view that already has a parent is added again.
     * Binding is redone on every call because onDestroyView unbinds.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_disc_goods_detail, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * The package priority chooses the picker: 1 means days with a maximum of 30, and 11 or 12
     * means months with a maximum of 12. Any other value hides the picker, which still holds its
     * initial count of 1.
     */
    private void initData() {
        int cxPackagePriority = GoodsUtil.getCxPackagePriority(goodVo);
        if(1 == cxPackagePriority){
            tvBuyCountTitle.setText(R.string.days_purchased);
            llBuyCountView.setVisibility(View.VISIBLE);
            buyCountView.setMaxCount(30);
        }else if(11 == cxPackagePriority || 12 == cxPackagePriority){
            tvBuyCountTitle.setText(R.string.months_purchased);
            llBuyCountView.setVisibility(View.VISIBLE);
            buyCountView.setMaxCount(12);
        }else{
            llBuyCountView.setVisibility(View.GONE);
        }


        // Falls back from name to code, then to an empty string.
        String goodsName = "";
        if(!TextUtils.isEmpty(goodVo.getGoodsName())){
            goodsName = goodVo.getGoodsName();
        }else if (!TextUtils.isEmpty(goodVo.getGoodsCode())) {
            goodsName = goodVo.getGoodsCode();
        }

        tvGoodsName.setText(goodsName);
        // The stored price is divided by 100 before formatting, so 1250 becomes 12.5, which is
        // then passed to processAmountFormat.
        tvCurrentPrice.setText(String.format("%s %s" , goodVo.getCurrencyType(), StringUtils.processAmountFormat(goodVo.getGoodsPrice()/100.0)));
        tvPreviousPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through previous price is shown as 1.2 times the current one: 1250 gives 15.0
        // before formatting.
        tvPreviousPrice.setText(String.format("%s %s" , goodVo.getCurrencyType(), StringUtils.processAmountFormat(goodVo.getGoodsPrice() * 1.2/100.0)));

        // Label one is always hidden, so the label row's visibility depends only on the
        // unlimited-traffic flag below.
        tvPackageLabelOne.setVisibility(View.GONE);

        // The flag counts as set for "1" or for "true" in any letter case.
        if("1".equals(goodVo.getAttrMap().getInfiniFlag()) || "true".equalsIgnoreCase(goodVo.getAttrMap().getInfiniFlag())){
            tvPackageLabelTwo.setText(R.string.traffic_not_limit);
            tvPackageLabelTwo.setVisibility(View.VISIBLE);
        }else{
            tvPackageLabelTwo.setVisibility(View.GONE);
        }

        boolean isLabelVisible = (tvPackageLabelOne.getVisibility() == View.VISIBLE)||(tvPackageLabelTwo.getVisibility() == View.VISIBLE);

        llLabels.setVisibility(isLabelVisible ? View.VISIBLE : View.GONE);


        // The unit suffix follows the package priority: 1 gives per day, while 11, 12 and 19 give
        // per month. Priority 19 gets a monthly unit but no picker, and any other priority gets no
        // suffix.
        String unit = "";
        if(1 == cxPackagePriority){
            unit = "/" + UIUtils.getString(R.string.date_common_day);
        }else if(11 == cxPackagePriority
                || 12 == cxPackagePriority
                || 19 == cxPackagePriority){
            unit = "/" + UIUtils.getString(R.string.date_common_month);
        }

        // The good's flow value is converted to a readable unit and combined with the high-speed
        // label and the unit suffix through a format resource.
        tvGoodTrafficCountValue.setText(UIUtils.getString(R.string.format_high_amount_per_unit, GoodsUtil.mb2HurmanUnit(GoodsUtil.getGoodVoFlowByte(goodVo)),
                UIUtils.getString(R.string.package_detail_high_speed_traffic) , unit));


        tvGoodValidityPeriodValue.setText(GoodsUtil.getValidityString(goodVo));

        updateCountryListString(expandableCountryList, goodVo);

        // The package description is parsed as HTML, using the legacy mode on Android N and later
        // and the older overload otherwise. Calling toString keeps only the plain text, so the
        // markup's styling is dropped.
        GoodVo.AttrMapBean attrMap = goodVo.getAttrMap();
        String detailsString = null;
        if(attrMap != null && !TextUtils.isEmpty(attrMap.getPkDesc())){
            detailsString = attrMap.getPkDesc();
        }else{
            detailsString = "";
        }
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(detailsString, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(detailsString);

        tvUserDescription.setText(spanned.toString());




        initCouponDate();
    }

    /**
     * The layout manager is set in every case. Null or empty JSON hides the section. Otherwise the
     * section is shown, but an adapter is attached only when the parsed list has entries.
     */
    private void initCouponDate() {
        couponRv.setLayoutManager(new LinearLayoutManager(_mActivity));

        if(TextUtils.isEmpty(actJsonString)){
            layoutCouponInfo.setVisibility(View.GONE);
        }else{
            layoutCouponInfo.setVisibility(View.VISIBLE);
            List<ActBean> beanList = JSON.parseArray(actJsonString, ActBean.class);
            if(!beanList.isEmpty()) {
                SupportCouponAdapter adapter = new SupportCouponAdapter(_mActivity, R.layout.item_support_coupon);
                adapter.addAll(beanList);
                couponRv.setAdapter(adapter);
            }
        }
    }

    /**
     * Unbinding nulls every bound field, but rootView is kept for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returns 1 while the views are unbound, since unbinding sets buyCountView to null.
     */
    @Override
    public int getBuyCountNumber(){
        return buyCountView != null ? buyCountView.getBuyCount() : 1;
    }

    /**
     * Toggles the country list and swaps the arrow icon to match the new state.
     */
    @OnClick(R.id.rl_coverage)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coverage:
                if(expandableCountryList.isExpanded()){
                    expandableCountryList.collapse();
                    ivExpand.setImageResource(R.mipmap.icon_expand);
                }else{
                    expandableCountryList.expand();
                    ivExpand.setImageResource(R.mipmap.icon_expand_collapse);
                }
                break;
        }
    }
}
