/*
 * A home-screen card that shows the user's current data package: remaining flow with a ring
 * progress indicator, or a money balance, plus the remaining validity time, and that opens
 * MyTrafficActivity when tapped. The host calls updateView with the order and goods info, or
 * updateEmptyView when there is none, and the card picks one of three renderers by speed mode, the
 * flow switch and the goods type. Each update first resets shared widget state, then the renderer
 * fills the same set of views, so every renderer sets the text and visibility it cares about.
 * showCardAnimation swaps the whole content for a Lottie animation and back.
 */
package com.lanrotor.glocalme.view.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonia.glocalmesdk.business_app.appmodol.BalanceInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.QueryUsingGoodsInfoVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.widget.DonutProgress;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.traffic.MyTrafficActivity;

/**
 * Inflates its own layout as children of itself, so it can be placed in XML or built in code
 * through the chained constructors.
 */
public class HomePackageStatusCard extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = HomePackageStatusCard.class.getSimpleName();
    private Context mContext;

    private TextView tvPackageName;
    private TextView tvPackageValidTime;
    private LinearLayout llPackageValidTime;
    private TextView tvPackageFlowUnusedNum;
    private TextView tvPackageFlowUnusedUnit;
    private ImageView iconRightArrow;
    private TextView tvRemind;
    private RelativeLayout rlCardContent;

    private DonutProgress dpPackageUsingProgress;
    private ImageView ivTime;
    private LottieAnimationView animationView;

    public HomePackageStatusCard(Context context) {
        this(context, null);
    }

    public HomePackageStatusCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePackageStatusCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * mContext must be set before initView, which inflates with it, and the views must exist
     * before any update method runs.
     */
    private void init(Context context) {
        mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.include_home_package, this, true);
        rlCardContent = findViewById(R.id.rl_card_content);
        tvPackageName = findViewById(R.id.tv_package_name);
        tvPackageFlowUnusedNum = findViewById(R.id.tv_package_flow_unused_num);
        tvPackageFlowUnusedUnit = findViewById(R.id.tv_package_flow_unused_unit);
        tvPackageValidTime = findViewById(R.id.tv_package_valid_time);
        llPackageValidTime = findViewById(R.id.ll_package_valid_time);
        ivTime = findViewById(R.id.iv_time);
        iconRightArrow = findViewById(R.id.icon_right_arrow);
        tvRemind = findViewById(R.id.tv_remind);
        dpPackageUsingProgress = findViewById(R.id.dp_package_using_progress);
        animationView = findViewById(R.id.animation_view);
        // Number and unit share the DIN typeface so the value and its suffix match.
        tvPackageFlowUnusedNum.setTypeface(ContextKeeper.getTypefaceDIN());
        tvPackageFlowUnusedUnit.setTypeface(ContextKeeper.getTypefaceDIN());
    }

    private void initListener() {
        setOnClickListener(this);
    }

    /**
     * The whole card is the click target; any tap opens the traffic screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, MyTrafficActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Dispatch rule: only when speed mode and the flow switch are both on is the goods type
     * checked, so orderRelationVo must be non-null then, and updateDISCView and updateLLTCView
     * also read queryUsingGoodsInfoVo without a null check. A goods type other than DISC or PKAG
     * in that branch leaves only the reset applied. In every other case the balance-style renderer
     * runs.
     */
    public void updateView(OrderRelationVo orderRelationVo, QueryUsingGoodsInfoVo queryUsingGoodsInfoVo, boolean isSpeedMode, int available, boolean isShowFlow) {
        // The card is reused across updates, so the arrow, time icon and background are put back
        // to their defaults first; otherwise the limited-speed background set by updateDISCView
        // would stay after the state changes.
        resetViewState();

        if (isSpeedMode && isShowFlow) {
            if ("DISC".equals(orderRelationVo.getGoodsType())) {
                updateDISCView(orderRelationVo, queryUsingGoodsInfoVo);
                hidePackageTips();
            } else if ("PKAG".equals(orderRelationVo.getGoodsType())) {
                updateLLTCView(orderRelationVo, queryUsingGoodsInfoVo);
            }
        } else {
            updateLLJFView(orderRelationVo, queryUsingGoodsInfoVo, available, isShowFlow);
        }
    }

    /**
     * Only these three pieces are reset; texts and other visibilities are left for each renderer
     * to overwrite.
     */
    private void resetViewState() {
        iconRightArrow.setVisibility(GONE);
        ivTime.setVisibility(GONE);
        rlCardContent.setBackgroundResource(R.drawable.gradient_home_status_card);
    }

    /**
     * Shows either the pay-per-MB balance and rate or the account balance with the count of
     * available packages, and hides the progress ring in both cases. orderRelationVo is not read
     * here, which is why updateEmptyView can pass null.
     */
    private void updateLLJFView(OrderRelationVo orderRelationVo, QueryUsingGoodsInfoVo queryUsingGoodsInfoVo, int available, boolean isShowFlow) {
        LogUtil.d(TAG, "updateLLJFView");
        // balanceFlag is true when no user info is loaded yet, so a missing profile still allows
        // the rate view.
        boolean balanceFlag = UserDataManager.getInstance().getUserInfo() == null || UserDataManager.getInstance().getUserInfo().isBasePayFlag();
        if (isShowFlow && balanceFlag && queryUsingGoodsInfoVo != null) {

            // Balance and price arrive in hundredths and are divided by 100 for display, e.g.
            // balance 1234 gives 12.34 and price 5 gives a rate of 0.05/MB.
            double balance = queryUsingGoodsInfoVo.getBalance() / 100.0;
            double amount = queryUsingGoodsInfoVo.getPrice() / 100.0;
            // A zero rate or negative balance skips the number, rate and unit texts, leaving
            // whatever those views showed before, while the label, title and visibilities below
            // still change.
            if (!Double.isNaN(amount) && !Double.isNaN(balance) && amount != 0 && balance >= 0) {
                String amountStr = UIUtils.getString(R.string.current_rate, CurrencyUtil.getSymbol(queryUsingGoodsInfoVo.getCurrencyType()) + amount + "/MB");
                tvPackageFlowUnusedNum.setText(String.format("%s", GoodsUtil.parseCommMoney(balance)));
                tvPackageValidTime.setText(amountStr);
                tvPackageFlowUnusedUnit.setText(CurrencyUtil.getSymbol(queryUsingGoodsInfoVo.getCurrencyType()));
            }
            tvRemind.setText(R.string.balance);

            iconRightArrow.setVisibility(GONE);
            llPackageValidTime.setVisibility(VISIBLE);
            tvPackageName.setText(UIUtils.getString(R.string.traffic_accounting));
        } else {
            // Fallback path: the account balance comes from UserDataManager rather than the goods
            // info; when it is null the number view keeps its old text.
            BalanceInfo balanceInfo = UserDataManager.getInstance().getBalanceInfo();
            if (balanceInfo != null) {
                double balance = balanceInfo.getBalance() / 100.0;
                tvPackageFlowUnusedNum.setText(String.format("%s", GoodsUtil.parseCommMoney(balance)));
                // updateEmptyView passes no goods info, so the currency symbol is only known when it is present
                if (queryUsingGoodsInfoVo != null) {
                    tvPackageFlowUnusedUnit.setText(CurrencyUtil.getSymbol(queryUsingGoodsInfoVo.getCurrencyType()));
                }
            }
            tvRemind.setText(R.string.balance);

            iconRightArrow.setVisibility(VISIBLE);
            // The same available count fills both format arguments of the string.
            tvPackageName.setText(UIUtils.getString(R.string.available_package_count, available, available));
            llPackageValidTime.setVisibility(GONE);
        }
        ivTime.setVisibility(GONE);
        dpPackageUsingProgress.setVisibility(GONE);
    }

    /**
     * Renders a flow package: name, remaining flow with ring progress, low-flow handling and
     * validity time.
     */
    private void updateLLTCView(OrderRelationVo orderRelationVo, QueryUsingGoodsInfoVo queryUsingGoodsInfoVo) {
        LogUtil.d(TAG, "updateLLTCView");
        dpPackageUsingProgress.setVisibility(VISIBLE);// 显示百分比

        tvPackageName.setText(orderRelationVo.getGoodsName());// 所有套餐的名称

        double surplusFlowbyte = orderRelationVo.getSurplusFlowbyte();// 剩余流量
        double flowbyte = orderRelationVo.getFlowByte();// 总流量
        // Low flow means below 10% of the total or below 100 in the same units, and only counts
        // while the shared threshold flag is on. E.g. total 2000 with 150 left triggers it (150 <
        // 200); total 100 with 50 left triggers it through the 100 floor.
        if ((surplusFlowbyte < orderRelationVo.getFlowByte() * 0.1 || surplusFlowbyte < 100)
                && UserDataManager.getInstance().isShowFlowThreshold()) {
            showPackageTips();
        } else {
            hidePackageTips();
        }

        tvRemind.setText(R.string.traffic_remaining_count);
        float progress = 0;
        // With a zero or negative total the ring animates to 0 rather than dividing by zero. E.g.
        // 250 left of 1000 gives 25.
        if (flowbyte > 0) {
            progress = (float) (surplusFlowbyte / flowbyte * 100.0);
            setProgressWithAnim(progress);// 设置进度条
        } else {
            setProgressWithAnim(progress);
        }
        String unit = GoodsUtil.getMbsHurmanUnit(surplusFlowbyte);
        tvPackageFlowUnusedUnit.setText(unit);//流量单位
        // The number is formatted by the same unit string shown beside it, so both views agree.
        setPackageFlowNumDueToUnit(GoodsUtil.computeByte(surplusFlowbyte), unit);// 流量值

        // The goods info's expiry wins when both of its times are positive; the order's expiry is
        // the fallback; if neither is set, the package period text is shown instead of a
        // countdown.
        long effectiveTime = 0;
        // 剩余有效时长
        if (queryUsingGoodsInfoVo.getEffectiveTime() > 0 && queryUsingGoodsInfoVo.getExpiryTime() > 0) {
            effectiveTime = queryUsingGoodsInfoVo.getExpiryTime();
        }
        if (effectiveTime <= 0 && orderRelationVo.getEffectiveTime() > 0 && orderRelationVo.getExpiryTime() > 0) {
            effectiveTime = orderRelationVo.getExpiryTime();
        }
        String time;
        if (effectiveTime > 0) {
            time = GoodsUtil.getDiffTimeWithFormateDayHourMin(effectiveTime);
        } else {
            time = GoodsUtil.getPkgPeriodString(GoodsUtil.getOrderRelationVoPeriodAmount(orderRelationVo), GoodsUtil.getOrderRelationVoPeriodUnit(orderRelationVo));
        }
        // An empty time string hides the whole validity row, icon included.
        if (!TextUtils.isEmpty(time)) {
            tvPackageValidTime.setText(time);// 流量剩余有效时长时间
            ivTime.setVisibility(VISIBLE);
            llPackageValidTime.setVisibility(VISIBLE);
        } else {
            llPackageValidTime.setVisibility(GONE);
        }
    }

    private void hidePackageTips() {

    }

    /**
     * MB values are truncated to whole numbers, e.g. 512.7 shows as 512; other units go through
     * GoodsUtil.killZero.
     */
    private void setPackageFlowNumDueToUnit(double number, String unit) {
        if (unit.equalsIgnoreCase("MB")) {
            tvPackageFlowUnusedNum.setText(String.format("%s", (int) number));
        } else {
            tvPackageFlowUnusedNum.setText(String.format("%s", GoodsUtil.killZero(number)));
        }
    }

    /**
     * The ring is first set to the final value, then the animator redraws it from 0 up to that
     * value. Duration scales with the value, 12 ms per percent: 25 takes 300 ms, 100 takes 1200
     * ms, and 0 gives an immediate animation.
     */
    private void setProgressWithAnim(float progress) {
        dpPackageUsingProgress.setProgress(progress);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, progress);
        valueAnimator.setDuration((long) ((progress * 1200) / 100));
        valueAnimator.setInterpolator(new DecelerateInterpolator()); // 减速插补器
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = (float) animation.getAnimatedValue();
                dpPackageUsingProgress.setProgress(animatorValue);
            }
        });
        valueAnimator.start();

    }

    /**
     * Clears the shared threshold flag that the low-flow check in updateLLTCView reads.
     */
    private void showPackageTips() {
        UserDataManager.getInstance().setShowFlowThreshold(false);
    }

    /**
     * Renders a FUP-style package where used flow is tracked in an accumulated-flow list. The
     * first list entry from the goods info decides the limited state and the used amount; the
     * total is taken from several sources in turn.
     */
    private void updateDISCView(OrderRelationVo orderRelationVo, QueryUsingGoodsInfoVo queryUsingGoodsInfoVo) {
        LogUtil.d(TAG, "updateDISCView");
        dpPackageUsingProgress.setVisibility(VISIBLE);// 显示百分比

        tvPackageName.setText(orderRelationVo.getGoodsName());// 所有套餐的名称

        if (queryUsingGoodsInfoVo.getAccumulatedFlowList() != null && queryUsingGoodsInfoVo.getAccumulatedFlowList().size() > 0) {
            // Total starts as the larger of the first accumulated total from the goods info and
            // from the order (0 if the order has no list).
            double queryTotalFlow = Math.max(queryUsingGoodsInfoVo.getAccumulatedFlowList().get(0).getTotalFlow(), orderRelationVo.getAccumulatedFlowList() != null && orderRelationVo.getAccumulatedFlowList().size() > 0 ? orderRelationVo.getAccumulatedFlowList().get(0).getTotalFlow() : 0);
            // Each later source is consulted only while the total is still not positive, in the
            // order: order flowByte, goods attr size, order attr size.
            if (queryTotalFlow <= 0) {
                queryTotalFlow = Math.max(queryTotalFlow, orderRelationVo.getFlowByte());
            }
            // flow size is in bytes, convert to MB
            if (queryTotalFlow <= 0 && queryUsingGoodsInfoVo.getAttrMap() != null) {
                queryTotalFlow = Math.max(queryTotalFlow, (queryUsingGoodsInfoVo.getAttrMap().getFlowSize()) / 1048576.0);
            }
            if (queryTotalFlow <= 0 && orderRelationVo.getAttrMap() != null) {
                queryTotalFlow = Math.max(queryTotalFlow, (orderRelationVo.getAttrMap().getFlowSize()) / 1048576.0);
            }
            // When the limit flag is set, the remaining flow is shown as 0 with an empty ring and
            // the card switches to the FUP background, which resetViewState undoes on the next
            // update.
            if (queryUsingGoodsInfoVo.getAccumulatedFlowList().get(0).isLimitFlag()) {
                double surplusFlowbyte = 0;// 剩余流量为0 限速状态
                float progress = 0;
                setProgressWithAnim(progress);// 设置进度条

                String unit = GoodsUtil.getMbsHurmanUnit(surplusFlowbyte);
                tvPackageFlowUnusedUnit.setText(unit);//流量单位
                setPackageFlowNumDueToUnit(GoodsUtil.computeByte(surplusFlowbyte), unit);// 流量值
                tvRemind.setText(R.string.trffic_high_speed);

                rlCardContent.setBackgroundResource(R.drawable.gradient_home_status_card_fup);

            } else {
                double accumulatedFlow = queryUsingGoodsInfoVo.getAccumulatedFlowList().get(0).getAccumulatedFlow();// 累计使用流量
                // Remaining flow is clamped at 0, e.g. total 1024 with 300 used leaves 724, about
                // 70.7% on the ring; 1100 used leaves 0.
                double surplusFlowbyte = queryTotalFlow >= accumulatedFlow ? queryTotalFlow - accumulatedFlow : 0;// 剩余流量
                float progress = (float) (surplusFlowbyte / queryTotalFlow * 100.0);// 进度
                setProgressWithAnim(progress);// 设置进度条

                String unit = GoodsUtil.getMbsHurmanUnit(surplusFlowbyte);
                tvPackageFlowUnusedUnit.setText(unit);//流量单位
                setPackageFlowNumDueToUnit(GoodsUtil.computeByte(surplusFlowbyte), unit);// 流量值
                tvRemind.setText(R.string.trffic_high_speed);
            }
        } else {
            // With no accumulated data, only the package total is shown, with no progress update
            // and an empty label.
            double queryTotalFlow = orderRelationVo.getFlowByte();
            if (queryUsingGoodsInfoVo.getAttrMap() != null) {
                queryTotalFlow = Math.max(queryTotalFlow, (queryUsingGoodsInfoVo.getAttrMap().getFlowSize()) / 1048576.0);
            }
            if (queryTotalFlow <= 0 && orderRelationVo.getAttrMap() != null) {
                queryTotalFlow = Math.max(queryTotalFlow, (orderRelationVo.getAttrMap().getFlowSize()) / 1048576.0);
            }

            // This branch formats its unit with mb2HurmanUnit, while the other branches use
            // getMbsHurmanUnit on the remaining flow.
            String unit = GoodsUtil.mb2HurmanUnit(queryTotalFlow);
            tvPackageFlowUnusedUnit.setText(unit);//流量单位
            setPackageFlowNumDueToUnit(GoodsUtil.computeByte(queryTotalFlow), unit);// 流量值
            tvRemind.setText("");
        }

        // Same expiry precedence as in updateLLTCView: goods info first, then order, then the
        // package period text.
        long effectiveTime = 0;
        // 剩余有效时长
        if (queryUsingGoodsInfoVo.getEffectiveTime() > 0 && queryUsingGoodsInfoVo.getExpiryTime() > 0) {
            effectiveTime = queryUsingGoodsInfoVo.getExpiryTime();
        }
        if (effectiveTime <= 0 && orderRelationVo.getEffectiveTime() > 0 && orderRelationVo.getExpiryTime() > 0) {
            effectiveTime = orderRelationVo.getExpiryTime();
        }
        String time;
        if (effectiveTime > 0) {
            time = GoodsUtil.getDiffTimeWithFormateDayHourMin(effectiveTime);
        } else {
            time = GoodsUtil.getPkgPeriodString(GoodsUtil.getOrderRelationVoPeriodAmount(orderRelationVo), GoodsUtil.getOrderRelationVoPeriodUnit(orderRelationVo));
        }
        if (!TextUtils.isEmpty(time)) {
            tvPackageValidTime.setText(time);// 流量剩余有效时长时间
            ivTime.setVisibility(VISIBLE);
            llPackageValidTime.setVisibility(VISIBLE);
        } else {
            llPackageValidTime.setVisibility(GONE);
        }

    }

    /**
     * Shows the balance view with no goods and an available count of 0; with no goods info the
     * rate path is skipped and the account balance path is used.
     */
    public void updateEmptyView(boolean isShowFlow) {
        updateLLJFView(null, null, 0, isShowFlow);
    }

    /**
     * The animation and the card content are mutually exclusive; playAnimation is called only when
     * not already running, so repeated show calls do not restart it, and hiding cancels it.
     */
    public void showCardAnimation(boolean show) {
        if (show) {
            if (!animationView.isAnimating()) {
                animationView.playAnimation();
            }
            animationView.setVisibility(VISIBLE);
            rlCardContent.setVisibility(GONE);
        } else {
            animationView.cancelAnimation();
            animationView.setVisibility(GONE);
            rlCardContent.setVisibility(VISIBLE);
        }
    }
}
