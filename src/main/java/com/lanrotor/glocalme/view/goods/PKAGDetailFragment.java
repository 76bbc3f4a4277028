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
import com.lanrotor.glocalme.view.adapter.SupportCouponAdapter;

import java.util.List;

/**
 * Detail page for PKAG goods (a data amount for a period). It is bought one at a time, so it has
 * no quantity picker.
 */
public class PKAGDetailFragment extends BaseGoodDetailFragment {
    private static final String TAG = "PKAGDetailFragment";

    public static final String EXTRA_GOODVO = "extra_goodvo";
    public static final String EXTRA_ACTBEAN = "extra_actbean";

    @BindView(R.id.couponRv)
    RecyclerView couponRv;
    @BindView(R.id.layout_coupon_info)
    LinearLayout layoutCouponInfo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.ll_labels)
    LinearLayout llLabels;
    @BindView(R.id.tv_package_label_two)
    TextView tvPackageLabelTwo;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_previous_price)
    TextView tvPreviousPrice;
    @BindView(R.id.tv_good_traffic_count_value)
    TextView tvGoodTrafficCountValue;
    @BindView(R.id.tv_good_validity_period_value)
    TextView tvGoodValidityPeriodValue;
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

    public static PKAGDetailFragment newInstance(GoodVo goodVo, String actJson) {
        PKAGDetailFragment fragment = new PKAGDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_GOODVO, goodVo);
        bundle.putString(EXTRA_ACTBEAN, actJson);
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
            goodVo = new GoodVo();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pkag_goods_detail, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        String goodsName = "";
        if (!TextUtils.isEmpty(goodVo.getGoodsName())) {
            goodsName = goodVo.getGoodsName();
        } else if (!TextUtils.isEmpty(goodVo.getGoodsCode())) {
            goodsName = goodVo.getGoodsCode();
        }
        tvGoodsName.setText(goodsName);

        // Prices are in hundredths; the struck-through price is the current one times 1.2, as on
        // the other detail pages.
        tvCurrentPrice.setText(String.format("%s %s", goodVo.getCurrencyType(), StringUtils.processAmountFormat(goodVo.getGoodsPrice() / 100.0)));
        tvPreviousPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPreviousPrice.setText(String.format("%s %s", goodVo.getCurrencyType(), StringUtils.processAmountFormat(goodVo.getGoodsPrice() * 1.2 / 100.0)));

        if ("1".equals(goodVo.getAttrMap().getInfiniFlag()) || "true".equalsIgnoreCase(goodVo.getAttrMap().getInfiniFlag())) {
            tvPackageLabelTwo.setText(R.string.traffic_not_limit);
            llLabels.setVisibility(View.VISIBLE);
        } else {
            llLabels.setVisibility(View.GONE);
        }

        // The whole amount of the package, not an amount per day or month.
        tvGoodTrafficCountValue.setText(GoodsUtil.mb2HurmanUnit(GoodsUtil.getGoodVoFlowByte(goodVo)));
        tvGoodValidityPeriodValue.setText(GoodsUtil.getValidityString(goodVo));

        updateCountryListString(expandableCountryList, goodVo);

        String pkDesc = "";
        GoodVo.AttrMapBean attrMapBean = goodVo.getAttrMap();
        if (attrMapBean != null && !TextUtils.isEmpty(attrMapBean.getPkDesc())) {
            pkDesc = attrMapBean.getPkDesc();
        }
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(pkDesc, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(pkDesc);
        tvUserDescription.setText(spanned.toString());

        initCouponData();
    }

    private void initCouponData() {
        couponRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (TextUtils.isEmpty(actJsonString)) {
            layoutCouponInfo.setVisibility(View.GONE);
        } else {
            layoutCouponInfo.setVisibility(View.VISIBLE);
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
        unbinder.unbind();
    }

    @Override
    public int getBuyCountNumber() {
        return 1;
    }

    @OnClick(R.id.rl_coverage)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coverage:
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
