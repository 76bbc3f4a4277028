/*
 * Renders one usable data package as a list row and lets the user make it the priority package.
 * The adapter creates the holder through the Context constructor and then calls bind for each
 * position. bind fills the name, remaining data, validity line and the in-use, priority or switch
 * indicator, then setPackageBg shapes the row by its place in the list. Tapping the row opens
 * PackageDetailActivity for the bound item. Tapping the switch view shows a confirm dialog and
 * then sends a topPackageInst request, whose subscription unBind cancels.
 */
package com.lanrotor.glocalme.view.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.RxBus;
import com.lanrotor.glocalme.util.TimeUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.packages.PackageDetailActivity;

public class TrafficPackageAvailableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_traffic_name)
    TextView tvTrafficName;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.tv_feature)
    TextView tvFeature;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.tv_traffic_in_use)
    TextView tvTrafficInUse;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.divider)
    View divider;

    /**
     * The package last passed to bind; it is null until the first bind, which is why onClick
     * checks it before opening details.
     */
    private OrderRelationVo item;
    /**
     * Only the Context constructor sets this; the detail launch, the confirm dialog and the toasts
     * all use it.
     */
    private Context mContext;
    @BindView(R.id.tv_traffic_switch_on)
    TextView tvTrafficSwitchOn;
    /**
     * Handle of the latest priority request, kept so unBind can cancel it.
     */
    private UCSubscription mUcSubscription;

    /**
     * Binds the annotated fields to views in itemView first, so they are ready before any bind
     * call, then makes the whole row clickable.
     */
    public TrafficPackageAvailableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Inflates the row without attaching it, because RecyclerView adds the view itself. mContext
     * is set after this(...) because Java requires the delegating call to come first.
     */
    public TrafficPackageAvailableViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_traffic_status, parent, false));
        mContext = context;
    }

    /**
     * count and position only shape the background, and totalData decides whether the switch view
     * may appear. The in-use badge is decided from isFirstItem together with item.isRealUsing().
     */
    public void bind(OrderRelationVo item, int count, int position, boolean isFirstItem, boolean isRealUsing, int totalData) {
        this.item = item;

        this.tvTrafficName.setText(item.getGoodsName());
        // Goods types are matched ignoring case here, and a type that is neither DISC nor PKAG
        // does not set tvRemaining.
        if ("DISC".equalsIgnoreCase(item.getGoodsType())) {
            double purchaseFlowByte = this.item.getFlowByte();
            double accumulatedFlow = 0;
            // Only the first accumulated-flow entry is read. Its total replaces a non-positive
            // purchased flow, and its used amount is subtracted below. Example: flowByte 0,
            // totalFlow 1024 and accumulated 300 give 1024 − 300 = 724 remaining.
            if (this.item.getAccumulatedFlowList() != null && this.item.getAccumulatedFlowList().size() > 0) {
                purchaseFlowByte = purchaseFlowByte > 0 ? purchaseFlowByte : (this.item.getAccumulatedFlowList().get(0)).getTotalFlow();
                accumulatedFlow = this.item.getAccumulatedFlowList().get(0).getAccumulatedFlow();
            }

            // Fall back to the flow size from the attributes, converted from bytes to MB
            if (purchaseFlowByte <= 0 && this.item.getAttrMap() != null) {
                double flowSize = this.item.getAttrMap().getFlowSize();
                double maxFlow = flowSize / 1024.0 / 1024.0;
                // Example: flowSize 2147483648 becomes 2048.0. Because purchaseFlowByte is at most
                // zero here, max takes that value unless the attribute is also non-positive.
                purchaseFlowByte = Math.max(purchaseFlowByte, maxFlow);
            }

            // Clamped at zero so overuse never shows a negative amount; for example, 2048
            // purchased and 3000 used shows 0.
            double remianFlow = (purchaseFlowByte >= accumulatedFlow) ? (purchaseFlowByte - accumulatedFlow) : 0;

            String remainingTraffic = String.format("%1s:%2s", UIUtils.getString(R.string.trffic_high_speed), GoodsUtil.mb2HurmanUnit(remianFlow));
            this.tvRemaining.setText(remainingTraffic);
        } else if ("PKAG".equalsIgnoreCase(item.getGoodsType())) {
            // PKAG rows show the surplus value from the item as is, with no local subtraction.
            this.tvRemaining.setText(UIUtils.getString(R.string.traffic_format_remaining_count, GoodsUtil.mb2HurmanUnit(item.getSurplusFlowbyte())));
        }

        // Holds the expiry time, and only when both effective and expiry times are positive.
        // Otherwise it is 0, which selects the branches below.
        long effectiveTime = item.getEffectiveTime() > 0 && item.getExpiryTime() > 0 ? item.getExpiryTime() : 0;
        if (effectiveTime > 0) {
            String timeWithFormateDayHourMin = GoodsUtil.getDiffTimeWithFormateDayHourMin(effectiveTime);
            this.tvValidityPeriod.setText(String.format("%1s :%2s", UIUtils.getString(R.string.traffic_period_remaining), timeWithFormateDayHourMin));
            tvValidityPeriod.setTextColor(Color.parseColor("#FF999999"));
        } else {
            // With no expiry but an activation deadline, the create time and getActiveDeadline go
            // to TimeUtil. The time left until that result is shown in a color different from the
            // other two branches.
            if (this.item.getActiveDeadline() > 0) {
                long nextDaysTimeInMillis = TimeUtil.getNextDaysTimeInMillis(this.item.getCreateTime(), this.item.getActiveDeadline());
                String timeWithFormateDayHourMin = GoodsUtil.getDiffTimeWithFormateDayHourMin(nextDaysTimeInMillis);
                String string = UIUtils.getString(R.string.traffic_please_use_in_time, timeWithFormateDayHourMin);
                this.tvValidityPeriod.setText(string);
                tvValidityPeriod.setTextColor(Color.parseColor("#F74E4E"));
            } else {
                // A package with no expiry and no deadline is shown as unused.
                String string = UIUtils.getString(R.string.traffic_package_status, UIUtils.getString(R.string.traffic_package_status_unused));
                this.tvValidityPeriod.setText(string);
                tvValidityPeriod.setTextColor(Color.parseColor("#FF999999"));
            }
        }

        // Matched case-sensitively, unlike the remaining-data block, so only an exact PKAG or DISC
        // gets an indicator.
        if ("PKAG".equals(item.getGoodsType()) || "DISC".equals(item.getGoodsType())) {
            // With a single package there is nothing to reorder, so the switch view stays hidden
            // and only the in-use badge can show.
            if (totalData == 1) {
                if (isFirstItem && item.isRealUsing()) {
                    tvTrafficInUse.setText(R.string.traffic_in_use);
                    tvTrafficInUse.setVisibility(View.VISIBLE);
                    tvTrafficSwitchOn.setVisibility(View.GONE);
                    tvTrafficInUse.setTextColor(Color.parseColor("#FF3BBCFF"));
                } else {
                    tvTrafficInUse.setVisibility(View.GONE);
                    tvTrafficSwitchOn.setVisibility(View.GONE);
                }
            } else {
                // The indicators are chosen in order: in use (first item and really in use), then
                // top flag "1", then the switch view. Each branch leaves exactly one of the two
                // views visible.
                if (isFirstItem && item.isRealUsing()) {
                    tvTrafficInUse.setText(R.string.traffic_in_use);
                    tvTrafficInUse.setVisibility(View.VISIBLE);
                    tvTrafficSwitchOn.setVisibility(View.GONE);
                    tvTrafficInUse.setTextColor(Color.parseColor("#FF3BBCFF"));
                } else if ("1".equals(item.getTopFlag())) {
                    tvTrafficInUse.setText(R.string.traffic_in_top_flag);
                    tvTrafficInUse.setVisibility(View.VISIBLE);
                    tvTrafficSwitchOn.setVisibility(View.GONE);
                    tvTrafficInUse.setTextColor(Color.parseColor("#F6B447"));
                } else {
                    tvTrafficInUse.setVisibility(View.GONE);
                    tvTrafficSwitchOn.setVisibility(View.VISIBLE);
                }
            }
        }

        // Runs for every goods type after the content is filled, so the row's corners and divider
        // always match its current position.
        setPackageBg(count, position);

    }

    /**
     * Rounds the ends of the group and separates rows. A count of 0 or 1 gives a single rounded
     * card with no divider. With count 3, position 0 is top-rounded with a divider, 1 is plain
     * white with a divider, and 2 is bottom-rounded with none.
     */
    private void setPackageBg(int count, int position) {
        if (count <= 1) {
            rlContent.setBackgroundResource(R.drawable.shape_item_package_bg_single_white_circle);
            divider.setVisibility(View.GONE);
        } else if (position == 0) {
            rlContent.setBackgroundResource(R.drawable.shape_item_package_bg_top_white_circle);
            divider.setVisibility(View.VISIBLE);
        } else if (position == count - 1) {
            rlContent.setBackgroundResource(R.drawable.shape_item_package_bg_bottom_white_circle);
            divider.setVisibility(View.GONE);
        } else {
            rlContent.setBackgroundColor(Color.WHITE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before the first bind are ignored.
        if (this.item == null) {
            return;
        }
        PackageDetailActivity.startActivity(mContext, this.item);
    }

    @OnClick(R.id.tv_traffic_switch_on)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_traffic_switch_on:
                onTopPackageInst();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation first. The request runs only from the yes callback, so choosing cancel
     * sends nothing.
     */
    private void onTopPackageInst() {
        //弹出对话框
        DialogUtil.createTextQADialog(mContext, UIUtils.getString(R.string.package_set_priority_title),
                UIUtils.getString(R.string.my_traffic_switch_tips),
                UIUtils.getString(R.string.package_set_priority_ok),
                UIUtils.getString(R.string.cancel),
                null,
                new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        doRequestTopInst();
                    }
                });
    }

    private void doRequestTopInst() {
        // PKAG maps to service type "1"; DISC and any other type map to "2".
        String servType = "PKAG".equals(item.getGoodsType()) ? "1" : "2";
        // The subscription is stored so unBind can cancel it. On success a toast is shown and an
        // EVENT_TOP_PACKAGE message is posted on RxBus for its subscribers.
        mUcSubscription = GlocalMeClient.APP.topPackageInst(this.item.getRelationId(), servType, new GlocalMeCallback<>(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showTipsDefault(mContext, UIUtils.getString(R.string.set_priority_success));
                RxBus.getInstance().post(new EventMsg<Object>("EVENT_TOP_PACKAGE"));
            }

            @Override
            public void onError(String errorCode, Throwable e) {
                // The failure toast is shown only when mContext is an Activity.
                if (mContext instanceof Activity) {
                    ToastUtil.showFailureTips(mContext, UIUtils.getString(R.string.error_please_check_network));
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Cancels the pending priority request, if there is one; if no request was started it does
     * nothing.
     */
    public void unBind() {
        if (mUcSubscription != null) {
            mUcSubscription.cancel();
        }
    }
}
