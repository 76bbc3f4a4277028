/*
 * Renders one package that is not currently usable as a list row. It uses the same layout as the
 * available holder but binds only the name, remaining-data, feature, validity, content and divider
 * views. bind fills the text from the OrderRelationVo and then setPackageBg shapes the row by its
 * position. Tapping the row opens PackageDetailActivity for that item. There is no priority
 * switch, no in-use indicator and no network request.
 */
package com.lanrotor.glocalme.view.viewholder;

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

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.packages.PackageDetailActivity;

public class TrafficPackageNotAvailableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_traffic_name)
    TextView tvTrafficName;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.tv_feature)
    TextView tvFeature;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.divider)
    View divider;

    /**
     * Set by bind; onClick checks it for null before opening details.
     */
    private OrderRelationVo item;
    /**
     * Only the Context constructor sets this, and it is what onClick passes to
     * PackageDetailActivity.
     */
    private Context mContext;

    /**
     * Binds the fields first so bind can use them, then makes the whole row clickable.
     */
    public TrafficPackageNotAvailableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Inflates the row without attaching it, since RecyclerView attaches the row itself. mContext
     * is assigned after the required this(...) call.
     */
    public TrafficPackageNotAvailableViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.item_traffic_status, parent, false));
        mContext = context;
    }

    /**
     * Unlike the available holder's bind, this one takes no first-item, in-use or total arguments,
     * because no indicator is shown.
     */
    public void bind(OrderRelationVo item, int count, int position) {
        this.item = item;

        this.tvTrafficName.setText(item.getGoodsName());
        if ("DISC".equalsIgnoreCase(item.getGoodsType())) {
            double purchaseFlowByte = this.item.getFlowByte();
            double accumulatedFlow = 0;
            if (this.item.getAccumulatedFlowList() != null && this.item.getAccumulatedFlowList().size() > 0) {
                // Only the first accumulated-flow entry counts. For example, flowByte 0, totalFlow
                // 500 and accumulated 120 leave 380 to show.
                purchaseFlowByte = purchaseFlowByte > 0 ? purchaseFlowByte : this.item.getAccumulatedFlowList().get(0).getTotalFlow();
                accumulatedFlow = this.item.getAccumulatedFlowList().get(0).getAccumulatedFlow();
            }

            // Fall back to the flow size from the attributes, converted from bytes to MB
            if (purchaseFlowByte <= 0 && this.item.getAttrMap() != null) {
                double flowSize = this.item.getAttrMap().getFlowSize();
                double maxFlow = flowSize / 1024.0 / 1024.0;
                // Falls back to the attribute map value in bytes: 1073741824 becomes 1024.0.
                purchaseFlowByte = Math.max(purchaseFlowByte, maxFlow);
            }

            // Clamped at zero, so 600 used of 500 shows 0.
            double remianFlow = (purchaseFlowByte >= accumulatedFlow) ? (purchaseFlowByte - accumulatedFlow) : 0;

            String remainingTraffic = String.format("%1s:%2s", UIUtils.getString(R.string.trffic_high_speed), GoodsUtil.mb2HurmanUnit(remianFlow));
            this.tvRemaining.setText(remainingTraffic);
        } else if ("PKAG".equalsIgnoreCase(item.getGoodsType())) {
            // PKAG rows use the item's surplus value as is; other types leave tvRemaining unset.
            this.tvRemaining.setText(UIUtils.getString(R.string.traffic_format_remaining_count, GoodsUtil.mb2HurmanUnit(item.getSurplusFlowbyte())));
        }

        // Holds the expiry time only when both effective and expiry times are positive; otherwise
        // it is 0, which selects the branches below.
        long effectiveTime = item.getEffectiveTime() > 0 && item.getExpiryTime() > 0 ? item.getExpiryTime() : 0;
        if (effectiveTime > 0) {
            String timeWithFormateDayHourMin = GoodsUtil.getDiffTimeWithFormateDayHourMin(effectiveTime);
            this.tvValidityPeriod.setText(String.format("%1s :%2s", UIUtils.getString(R.string.traffic_period_remaining), timeWithFormateDayHourMin));
            tvValidityPeriod.setTextColor(Color.parseColor("#FF999999"));
        } else {
            if (this.item.getActiveDeadline() > 0) {
                // Here the deadline is shown as a plural day count rather than as time left. For
                // example, 7 picks the plural form for 7 and inserts 7.
                String quantityString = UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_days, this.item.getActiveDeadline(),
                        this.item.getActiveDeadline());
                String string = UIUtils.getString(R.string.traffic_please_use_in_time, quantityString);
                this.tvValidityPeriod.setText(string);
                tvValidityPeriod.setTextColor(Color.parseColor("#F74E4E"));
            } else {
                // A package with no expiry and no deadline is shown as unused.
                String string = UIUtils.getString(R.string.traffic_package_status, UIUtils.getString(R.string.traffic_package_status_unused));
                this.tvValidityPeriod.setText(string);
                tvValidityPeriod.setTextColor(Color.parseColor("#FF999999"));
            }
        }
        // Runs for every goods type after the content is filled.
        setPackageBg(count, position);
    }

    /**
     * A count of 0 or 1 gives a single rounded card without a divider. Otherwise the first row
     * rounds the top and has a divider, the last row rounds the bottom and has none, and the rows
     * between are white with a divider.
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
}
