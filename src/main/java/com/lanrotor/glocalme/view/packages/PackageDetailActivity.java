/*
 * Shows the details of one purchased data package and lets the user cancel it when allowed.
 * startActivity stores the OrderRelationVo in the Intent under EXTRA_ITEM. initView creates and
 * starts the presenter. Through the PackageDetailContact.View callbacks, refreshPackageItemView
 * fills the name, coverage, description, price, labels, status and usage rows, and
 * refreshPackageItemCancelView sets up the bottom button. canBeCanceled is written by that second
 * callback and read when the button is tapped: it decides whether the tap asks to cancel through a
 * confirm dialog or calls presenter.doBuyAgain directly.
 */
package com.lanrotor.glocalme.view.packages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.ExpandableTextView;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.UIUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 流量包详情
 */
public class PackageDetailActivity extends BaseButterKnifeActivity implements PackageDetailContact.View {
    private static final String TAG = "PackageDetailActivity";
    /**
     * Intent extra key under which startActivity puts the order item for this screen.
     */
    public static final String EXTRA_ITEM = "extra_item";

    /**
     * Holds the remaining-traffic bar and its hint; the type-specific init methods decide whether
     * it is shown.
     */
    @BindView(R.id.rl_package_progress)
    RelativeLayout rlPackageProgress;//进度条 布局
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_package_label_one)
    TextView tvPackageLabelOne;
    @BindView(R.id.tv_package_label_two)
    TextView tvPackageLabelTwo;
    @BindView(R.id.tv_user_description)
    TextView tvGoodsIntroduction;//使用说明

    @BindView(R.id.tv_buy_time_key)
    TextView tvBuyTimeKey;
    @BindView(R.id.tv_buy_time_value)
    TextView tvBuyTimeValue;
    @BindView(R.id.tv_buy_money_key)
    TextView tvBuyMoneyKey;
    @BindView(R.id.tv_buy_money_value)
    TextView tvBuyMoneyValue;
    @BindView(R.id.tv_traffic_count_totol)
    TextView tvTrafficCountTotol;//流量包总量

    @BindView(R.id.pb_traffic_count_totol)
    ProgressBar pbTrafficCountTotol;//流量包进度条
    @BindView(R.id.tv_progress_bar_remind)
    TextView tvProgressBarRemind;//流量包进度条上面的提示
    @BindView(R.id.tv_traffic_count_key)
    TextView tvTrafficCountKey;
    @BindView(R.id.tv_traffic_count_value)
    TextView tvTrafficCountValue;//流量包
    @BindView(R.id.tv_validity_period_key)
    TextView tvValidityPeriodKey;
    @BindView(R.id.tv_validity_period_value)
    TextView tvValidityPeriodValue;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;

    @BindView(R.id.ll_package_content)
    LinearLayout llPackageContent;
    @BindView(R.id.tv_status_value)
    TextView tvStatusValue;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.rl_coverage)
    RelativeLayout rlCoverage;
    @BindView(R.id.expandable_country_list)
    ExpandableTextView expandableCountryList;
    @BindView(R.id.ll_labels)
    LinearLayout llLabels;

    /**
     * Created in initView, so it is null until then; onDestroy forwards to it.
     */
    PackageDetailContact.Presenter presenter;
    /**
     * Set only by refreshPackageItemCancelView. While it is false, a tap on tvBuyAgain calls
     * presenter.doBuyAgain instead of opening the cancel dialog.
     */
    private boolean canBeCanceled = false;//是否可以被取消


    /**
     * putExtra stores the item in the Intent. No FLAG_ACTIVITY_NEW_TASK is added, so the context
     * passed in is expected to be an Activity.
     */
    public static void startActivity(Context context, OrderRelationVo orderRelationVo) {
        Intent intent = new Intent(context, PackageDetailActivity.class);
        intent.putExtra(EXTRA_ITEM, orderRelationVo);
        context.startActivity(intent);
    }


    @Override
    public int tellMeLayout() {
        return R.layout.page_package_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.package_detail);
        // The button stays hidden until refreshPackageItemCancelView decides its role, so a stale
        // label is never shown.
        tvBuyAgain.setVisibility(View.GONE);
        // The presenter must exist before start is called, because start runs on the new instance.
        presenter = new PackageDetailPresenter(this);
        presenter.start();
    }

    @Override
    public void refreshPackageItemView(OrderRelationVo orderRelationVo) {
        tvPackageName.setText(orderRelationVo.getGoodsName());
        // Country names arrive asynchronously through a callback, so the coverage text may fill in
        // after the rest of the screen.
        updateCountryListString(orderRelationVo);//更新国家列表
        // With no attribute map, or an empty pkDesc, the description keeps whatever text the
        // layout already holds.
        if (orderRelationVo.getAttrMap() != null) {
            if (!TextUtils.isEmpty(orderRelationVo.getAttrMap().getPkDesc())) {
                tvGoodsIntroduction.setText(getDesc(orderRelationVo.getAttrMap().getPkDesc()));//使用说明
            }

        }
        String createTime = GoodsUtil.getFormatTimeFollowSystem(orderRelationVo.getCreateTime());
        tvBuyTimeValue.setText(createTime);//购买时间
        // The price is divided by 100.0, so a stored 1999 is shown as 19.99. The currency symbol
        // comes from the logged-in user's currency type, not from the order.
        tvBuyMoneyValue.setText(String.format("%s %s",
                CurrencyUtil.getSymbol(UserDataManager.getLoginIdVo().getCurrencyType()),//支付币种
                GoodsUtil.parseCommMoney(orderRelationVo.getPrice() / 100.0)));//购买金额
        //标签设置
        tvPackageLabelOne.setVisibility(View.GONE);
        // The unlimited-traffic label shows when infiniFlag is "1" or "true" in any letter case.
        // Null, or any other value, hides it.
        if (orderRelationVo.getAttrMap() != null &&
                ("1".equals(orderRelationVo.getAttrMap().getInfiniFlag()) ||
                "true".equalsIgnoreCase(orderRelationVo.getAttrMap().getInfiniFlag()))) {
            tvPackageLabelTwo.setText(R.string.traffic_not_limit);
            tvPackageLabelTwo.setVisibility(View.VISIBLE);
        } else {
            tvPackageLabelTwo.setVisibility(View.GONE);
        }
        // Hides the whole labels row when neither label is visible, so no empty strip is left.
        boolean showLabels = tvPackageLabelOne.getVisibility() == View.VISIBLE || tvPackageLabelTwo.getVisibility() == View.VISIBLE;
        llLabels.setVisibility(showLabels ? View.VISIBLE : View.GONE);
        // This runs before the type-specific init. Both init methods set rlPackageProgress
        // visibility again in every branch, so their choice is the one that remains.
        adjustViewByStatus(orderRelationVo);//根据状态调整视图
        // Only "DISC" gets its own layout. "PKAG" and every other type, including null, use
        // initLLTCView.
        if ("DISC".equals(orderRelationVo.getGoodsType())) {
            initDiscView(orderRelationVo);
        } else if ("PKAG".equals(orderRelationVo.getGoodsType())) {
            initLLTCView(orderRelationVo);
        } else {//其它类型暂时按流量的来显示
            initLLTCView(orderRelationVo);
        }
    }

    @Override
    public void refreshPackageItemCancelView(boolean buyFlag, boolean isCanGotoCancel) {
        tvBuyAgain.setVisibility(View.VISIBLE);
        canBeCanceled = isCanGotoCancel;
        if (isCanGotoCancel) {
            tvBuyAgain.setText(R.string.cancel_title);
            tvBuyAgain.setEnabled(true);
            tvBuyAgain.setTextColor(Color.parseColor("#FFF74E4E"));
            tvBuyAgain.setBackgroundResource(R.drawable.shape_package_cancle_textview);
            tvBuyAgain.setVisibility(View.VISIBLE);
        } else {
            tvBuyAgain.setText(R.string.package_buy_again);
            tvBuyAgain.setEnabled(true);
            tvBuyAgain.setTextColor(UIUtils.getColor(R.color.white));
            tvBuyAgain.setBackgroundResource(R.drawable.shape_circle_corner_button_bg);
            tvBuyAgain.setVisibility(View.GONE);

        }
    }


    private void updateCountryListString(OrderRelationVo orderRelationVo) {
        // Sends the order's ISO2 and MCC lists for region lookup. On success the returned map is
        // formatted into the expandable text. On error the text is cleared, so no stale country
        // list stays on screen.
        GoodsUtil.getRegionFilterFormat(orderRelationVo.getIso2List(), orderRelationVo.getMccList(),
                new GlocalMeCallback<>(new HttpCallback<HashMap<String, List<String>>>() {
                    @Override
                    public void onSuccess(HashMap<String, List<String>> hashMap) {
                        CharSequence regionContent = GoodsUtil.getCountriesFormatString(hashMap);
                        expandableCountryList.setText(regionContent);
                    }

                    @Override
                    public void onError(String errMsg, Throwable e) {
                        expandableCountryList.setText("");
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 包状态
     * USE_END 已用完
     * EXPIRE 已过期
     * VALID 可使用
     * INVALID 已失效
     */
    private void adjustViewByStatus(OrderRelationVo orderRelationVo) {
        // The switch is case-sensitive. A null or empty status, or a value not listed, leaves the
        // status text and progress layout unchanged. IN_USING and VALID share the same valid
        // label.
        if (!TextUtils.isEmpty(orderRelationVo.getStatus())) {
            switch (orderRelationVo.getStatus()) {
                case "NOT_ACTIVATED":
                    tvStatusValue.setText(R.string.traffic_package_status_unused);
                    rlPackageProgress.setVisibility(View.GONE);
                    break;
                case "IN_USING":
                case "VALID":
                    tvStatusValue.setText(R.string.traffic_package_status_valid);
                    rlPackageProgress.setVisibility(View.VISIBLE);
                    break;
                case "INVALID":
                    tvStatusValue.setText(R.string.traffic_package_status_invalid);
                    rlPackageProgress.setVisibility(View.GONE);
                    break;
                case "USE_END":
                    tvStatusValue.setText(R.string.traffic_package_status_use_end);
                    rlPackageProgress.setVisibility(View.GONE);
                    break;
                case "EXPIRE":
                    tvStatusValue.setText(R.string.traffic_package_status_expire);
                    rlPackageProgress.setVisibility(View.GONE);
                    break;

                case "TRANSFER":
                    tvStatusValue.setText(R.string.traffic_package_status_transfer);
                    rlPackageProgress.setVisibility(View.GONE);
                    break;
                case "UNSUBSCRIBE":
                    tvStatusValue.setText(R.string.traffic_package_status_unsubscribe);
                    rlPackageProgress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The total starts from the order. If it is zero or below and the accumulated list has
     * entries, the first entry's total is used. The used amount always comes from the first entry
     * when one exists, and stays 0 when the list is null or empty.
     */
    private void initDiscView(OrderRelationVo orderRelationVo) {
        double totalFlow = orderRelationVo.getFlowByte();
        double usedFlow = 0;
        if (orderRelationVo.getAccumulatedFlowList() != null && orderRelationVo.getAccumulatedFlowList().size() > 0) {
            if (totalFlow <= 0) {
                totalFlow = orderRelationVo.getAccumulatedFlowList().get(0).getTotalFlow();//包总量
            }
            usedFlow = orderRelationVo.getAccumulatedFlowList().get(0).getAccumulatedFlow();//已用量
        }
        //包总量为0，用编制的包总量
        if (totalFlow <= 0 && orderRelationVo.getAttrMap() != null) {
            // Dividing by 1048576 (1024×1024) turns bytes into megabytes, e.g. 1073741824 becomes
            // 1024. Math.max keeps the old value if the configured size is not larger.
            double flowMb = orderRelationVo.getAttrMap().getFlowSize() / 1048576d;//编制的包总量是字节，换算mb
            totalFlow = Math.max(totalFlow, flowMb);
        }

        final double surplusFlow;//剩余量
        String unit = "";
        // Priority 1 adds a per-day suffix and 11, 12 or 19 add a per-month suffix. Any other
        // value adds none.
        int priority = GoodsUtil.getCxPackagePriority(orderRelationVo);
        if (1 == priority) {
            unit = "/" + UIUtils.getString(R.string.date_common_day);
        } else if (11 == priority || 12 == priority || 19 == priority) {
            unit = "/" + UIUtils.getString(R.string.date_common_month);
        }


        // The remainder is clamped at zero, e.g. total 500 and used 600 gives 0 rather than -100.
        surplusFlow = totalFlow >= usedFlow ? totalFlow - usedFlow : 0;
        String validityPeriodValue = "";
        long effectiveTime = orderRelationVo.getEffectiveTime();
        long expiryTime = orderRelationVo.getExpiryTime();
        // When both timestamps are positive, the traffic row is reused to show the effective date
        // and the period row shows the expiry date. Otherwise the rows show the high-speed total
        // with its unit suffix and the validity period.
        if (effectiveTime > 0 && expiryTime > 0) {
            String effectiveTimeFormat = GoodsUtil.getFormatTimeFollowSystem(effectiveTime);
            String expiryTimeFormat = GoodsUtil.getFormatTimeFollowSystem(expiryTime);
            tvTrafficCountKey.setText(R.string.package_detail_effective_time);
            tvTrafficCountValue.setText(effectiveTimeFormat);
            tvValidityPeriodKey.setText(R.string.package_detail_expiry_time);
            tvValidityPeriodValue.setText(expiryTimeFormat);
        } else {
            String periodAmount = GoodsUtil.getOrderRelationVoPeriodAmount(orderRelationVo);
            String periodUnit = GoodsUtil.getOrderRelationVoPeriodUnit(orderRelationVo);
            validityPeriodValue = GoodsUtil.getPkgPeriodString(periodAmount, periodUnit);
            tvValidityPeriodKey.setText(R.string.valid_period);
            tvValidityPeriodValue.setText(validityPeriodValue);
            tvTrafficCountKey.setText(R.string.package_detail_high_speed_traffic);
            String usageData = UIUtils.getString(R.string.format_high_amount_per_unit,
                    GoodsUtil.mb2HurmanUnit(totalFlow), "", unit);
            tvTrafficCountValue.setText(usageData);
        }

        // Unlike the switch in adjustViewByStatus, these checks ignore case. NOT_ACTIVATED,
        // TRANSFER, UNSUBSCRIBE and null all hide the progress layout.
        if ("IN_USING".equalsIgnoreCase(orderRelationVo.getStatus()) ||//使用中
                "VALID".equalsIgnoreCase(orderRelationVo.getStatus()) ||//有效
                "INVALID".equalsIgnoreCase(orderRelationVo.getStatus()) ||//失效的
                "USE_END".equalsIgnoreCase(orderRelationVo.getStatus()) ||//用完了的
                "EXPIRE".equalsIgnoreCase(orderRelationVo.getStatus())) {//过期了的
            rlPackageProgress.setVisibility(View.VISIBLE);
            // The positive-total check keeps setProgressBarLayout from dividing by zero. With no
            // total the bar is reset to 0 and the remaining hint is left as it was.
            if (totalFlow > 0) {
                setProgressBarLayout(totalFlow, surplusFlow);
            } else {
                pbTrafficCountTotol.setProgress(0);
            }
            String usageData = UIUtils.getString(R.string.format_high_amount_per_unit,
                    GoodsUtil.mb2HurmanUnit(totalFlow),
                    UIUtils.getString(R.string.package_detail_high_speed_traffic), unit);
            tvTrafficCountTotol.setText(usageData);
        } else {
            rlPackageProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Used for PKAG and any unrecognised goods type. Here the total is taken from the total
     * amount of the first entry whenever a list is present, not only when the order total is
     * missing.
     */
    private void initLLTCView(OrderRelationVo orderRelationVo) {
        double totalFlow = orderRelationVo.getFlowByte();
        if (orderRelationVo.getAccumulatedFlowList() != null && orderRelationVo.getAccumulatedFlowList().size() > 0) {
            totalFlow = orderRelationVo.getAccumulatedFlowList().get(0).getTotalFlow();//包总量
        }
        //包总量为0，用编制的包总量
        if (totalFlow <= 0 && orderRelationVo.getAttrMap() != null) {
            // Same byte-to-megabyte fallback as the DISC path, used when neither the list nor the
            // order gives a positive total.
            double flowMb = orderRelationVo.getAttrMap().getFlowSize() / 1048576d;//编制的包总量是字节，换算mb
            totalFlow = Math.max(totalFlow, flowMb);
        }
        String validityPeriodValue = "";
        long effectiveTime = orderRelationVo.getEffectiveTime();
        long expiryTime = orderRelationVo.getExpiryTime();
        // Same choice as the DISC path: effective and expiry dates when both are positive.
        // Otherwise the plain total, with no unit suffix, and the validity period.
        if (effectiveTime > 0 && expiryTime > 0) {
            String effectiveTimeFormat = GoodsUtil.getFormatTimeFollowSystem(effectiveTime);
            String expiryTimeFormat = GoodsUtil.getFormatTimeFollowSystem(expiryTime);
            tvTrafficCountKey.setText(R.string.package_detail_effective_time);
            tvTrafficCountValue.setText(effectiveTimeFormat);
            tvValidityPeriodKey.setText(R.string.package_detail_expiry_time);
            tvValidityPeriodValue.setText(expiryTimeFormat);
        } else {
            String periodAmount = GoodsUtil.getOrderRelationVoPeriodAmount(orderRelationVo);
            String periodUnit = GoodsUtil.getOrderRelationVoPeriodUnit(orderRelationVo);
            validityPeriodValue = GoodsUtil.getPkgPeriodString(periodAmount, periodUnit);
            tvTrafficCountKey.setText(R.string.valid_flow);
            tvValidityPeriodKey.setText(R.string.valid_period);
            tvTrafficCountValue.setText(GoodsUtil.mb2HurmanUnit(totalFlow));
            tvValidityPeriodValue.setText(validityPeriodValue);
        }


        // Statuses are compared ignoring case. Any status outside this list hides the progress
        // layout.
        if ("IN_USING".equalsIgnoreCase(orderRelationVo.getStatus()) ||
                "VALID".equalsIgnoreCase(orderRelationVo.getStatus()) ||
                "INVALID".equalsIgnoreCase(orderRelationVo.getStatus()) ||
                "USE_END".equalsIgnoreCase(orderRelationVo.getStatus()) ||
                "EXPIRE".equalsIgnoreCase(orderRelationVo.getStatus())) {
            rlPackageProgress.setVisibility(View.VISIBLE);
            tvTrafficCountTotol.setText(String.format("%1s %2s",
                    UIUtils.getString(R.string.flow), GoodsUtil.mb2HurmanUnit(totalFlow)));
            //百分比 = 剩余量 / 总量
            if (totalFlow > 0) {
                // Here the remainder comes straight from the order's surplus value instead of
                // total minus used.
                setProgressBarLayout(totalFlow, orderRelationVo.getSurplusFlowbyte());
            } else {
                pbTrafficCountTotol.setProgress(0);
            }
            tvTrafficCountTotol.setText(String.format("%1s %2s",
                    UIUtils.getString(R.string.flow), GoodsUtil.mb2HurmanUnit(totalFlow)));
        } else {
            rlPackageProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 设置流量包进度条样式
     *
     * @param totalFlow       总量
     * @param surplusFlowbyte 剩余量
     */
    private void setProgressBarLayout(double totalFlow, double surplusFlowbyte) {
        // The int cast truncates, so surplus 333 of 1000 gives 33. The bar maximum is fixed at 100
        // so this value reads as a percentage.
        final int progress = (int) (surplusFlowbyte / totalFlow * 100);
        pbTrafficCountTotol.setMax(100);
        pbTrafficCountTotol.setProgress(progress);

        tvProgressBarRemind.setText(UIUtils.getString(R.string.format_remaining_count,//剩余0MB
                GoodsUtil.mb2HurmanUnit(surplusFlowbyte)));
        tvProgressBarRemind.setVisibility(View.VISIBLE);
        // Measured widths are zero before layout, so positioning waits for the first layout pass.
        // The listener removes itself at the end, so it runs once per call.
        pbTrafficCountTotol.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = pbTrafficCountTotol.getMeasuredWidth(); // 必须等到view布局完成才可以
                int tipWidth = tvProgressBarRemind.getMeasuredWidth();
                //按进度比例定位提示
                int marginStart = progress * width / 100;
                tvProgressBarRemind.setTextColor(Color.parseColor("#FF2C0000"));
                //如果剩余流量数的view往右超出了边界
                if (marginStart + tipWidth > width) {
                    marginStart = marginStart - tipWidth;
                    tvProgressBarRemind.setTextColor(Color.WHITE);
                }
                // 获得布局实例
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) tvProgressBarRemind.getLayoutParams();
                layoutParams.setMarginStart(marginStart);
                tvProgressBarRemind.setLayoutParams(layoutParams);//设置新的布局属性
                pbTrafficCountTotol.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick({R.id.rl_coverage, R.id.tv_buy_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coverage:
                // Toggles the country list and swaps the arrow icon so the icon always matches the
                // list's state.
                if (expandableCountryList.isExpanded()) {
                    expandableCountryList.collapse();
                    ivExpand.setImageResource(R.mipmap.icon_expand);
                } else {
                    expandableCountryList.expand();
                    ivExpand.setImageResource(R.mipmap.icon_expand_collapse);
                }
                break;
            case R.id.tv_buy_again:
                reBuyOrCancel();
                break;
        }
    }

    /**
     * A cancel goes through a confirm dialog first, while buy-again calls the presenter at once.
     */
    private void reBuyOrCancel() {
        if (canBeCanceled) {//如果是可取消
            DialogUtil.createRefundPackageDialog(PackageDetailActivity.this,
                    UIUtils.getString(R.string.are_you_sure_you_want_to_cancel_this_package), null, UIUtils.getString(R.string.cancel_title), null,
                    new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            // Runs only after the user confirms in the dialog.
                            presenter.doCancelPackage();
                        }
                    });
        } else {
            presenter.doBuyAgain();
        }
    }


    @Override
    public void onUnsubscribePkgResult(boolean result, String msg) {
        if (result) {
            tvBuyAgain.setVisibility(View.GONE);
            final Dialog dialog = DialogUtil.createCancelPackageSuccessDialog(PackageDetailActivity.this,
                    UIUtils.getString(R.string.package_unsubscribe_success_way_to,
                            UIUtils.getString(R.string.user_balance)));
            dialog.show();
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 2000);
        } else {
            ToastUtil.showTipsDefault(UIUtils.getContext(), msg);
        }
    }

    private String getDesc(String pkDesc){
        // Replaces every literal "<br>" with a newline, e.g. "a<br>b" becomes "a" and "b" on two
        // lines. Matching is case-sensitive, so "<BR>" or "<br/>" are kept as they are.
        return pkDesc.replace("<br>", "\n");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter. This relies on initView having created it.
        presenter.onDestroy();
    }
}
