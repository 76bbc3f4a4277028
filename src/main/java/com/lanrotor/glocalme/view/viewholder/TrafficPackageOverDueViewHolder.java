/*
 * Shows one row in a RecyclerView list of ended traffic packages: the package name, the remaining
 * data, a status label, and a background shape that depends on where the row sits in its group.
 * bind() fills every view from an OrderRelationVo and keeps that item so a tap can open
 * PackageDetailActivity with it. The two-argument constructor inflates the row layout and records
 * the Context that onClick later passes on. Taps that come before bind() has run are ignored.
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

public class TrafficPackageOverDueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.tv_traffic_name)
    TextView tvTrafficName;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.divider)
    View divider;

    /**
     * Set by bind(); onClick reads it and returns early while it is still null.
     */
    private OrderRelationVo item;

    private Context mContext;

    public TrafficPackageOverDueViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public TrafficPackageOverDueViewHolder(Context context, ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView add the row to the parent
        // itself.
        this(LayoutInflater.from(context).inflate(R.layout.item_traffic_status_over_due, parent, false));
        this.mContext = context;
    }

    public void bind(OrderRelationVo item, int counts, int position) {
        this.item = item;
        tvTrafficName.setText(item.getGoodsName());
        // For DISC goods the remaining amount is worked out from a total and a used amount; PKAG
        // goods use a ready-made surplus value; any other goods type leaves tvRemaining as it was.
        if("DISC".equalsIgnoreCase(item.getGoodsType())) {
            double totalFlow = this.item.getFlowByte();
            double accumulatedFlow = 0;
            if (this.item.getAccumulatedFlowList() != null && this.item.getAccumulatedFlowList().size() > 0) {
                // The first accumulated entry supplies the total only when getFlowByte() gave zero
                // or less, but its used amount is always taken.
                if(totalFlow<=0) {
                    totalFlow = this.item.getAccumulatedFlowList().get(0).getTotalFlow();
                }
                accumulatedFlow = this.item.getAccumulatedFlowList().get(0).getAccumulatedFlow();
            }

            // fall back to the attribute flow size, converted from bytes to MB
            if (totalFlow<=0 && this.item.getAttrMap()!=null) {
                // For example, a flow size of 1073741824 bytes gives 1024.0; totalFlow is zero or
                // less here, so Math.max picks the converted value unless that is also zero or
                // less.
                totalFlow = Math.max(totalFlow,this.item.getAttrMap().getFlowSize()/1024.0/1024.0);
            }

            double flowbyte = 0;
            // Clamps to zero when usage exceeds the total, so total 500 with 600 used shows 0
            // instead of -100.
            if (totalFlow >= accumulatedFlow) {
                flowbyte = totalFlow - accumulatedFlow;
            }

            // %1s and %2s set minimum widths, not argument positions, so the label and the amount
            // fill the pattern in order.
            String remaining = String.format("%1s:%2s", UIUtils.getString(R.string.trffic_high_speed), GoodsUtil.mb2HurmanUnit(flowbyte));
            tvRemaining.setText(remaining);
        } else if ("PKAG".equalsIgnoreCase(item.getGoodsType())) {
            tvRemaining.setText(UIUtils.getString(R.string.traffic_format_remaining_count, GoodsUtil.mb2HurmanUnit(item.getSurplusFlowbyte())));
        }
        String status = item.getStatus();

        // Statuses that match none of the branches leave the text empty, which also clears text
        // left over from an earlier row.
        String statusText = "";
        if("EXPIRE".equalsIgnoreCase(status)) {
            statusText = UIUtils.getString(R.string.traffic_package_status, UIUtils.getString(R.string.traffic_package_status_expire));
        } else if("TRANSFER".equalsIgnoreCase(status)) {
            statusText = UIUtils.getString(R.string.traffic_package_status, UIUtils.getString(R.string.traffic_package_status_transfer));
        } else if("UNSUBSCRIBE".equalsIgnoreCase(status)) {
            statusText = UIUtils.getString(R.string.traffic_package_status, UIUtils.getString(R.string.traffic_package_status_unsubscribe));
        } else if("USE_END".equalsIgnoreCase(status)) {
            statusText = UIUtils.getString(R.string.traffic_package_status, UIUtils.getString(R.string.traffic_package_status_use_end));
        } else if("INVALID".equalsIgnoreCase(status)) {
            statusText = UIUtils.getString(R.string.traffic_package_status, UIUtils.getString(R.string.traffic_package_status_invalid));
        }
        tvValidityPeriod.setText(statusText);
        setPackageBg(counts, position);
    }

    /**
     * The counts <= 1 check runs before the position checks, so a lone row gets the single rounded
     * shape rather than the top one. For counts 3: position 0 gets the top shape with a divider,
     * position 1 plain white with a divider, and position 2 the bottom shape with no divider.
     */
    private void setPackageBg(int counts, int position) {
        if (counts <= 1) {
            rlContent.setBackgroundResource(R.drawable.shape_item_package_bg_single_white_circle);
            divider.setVisibility(View.GONE);
        } else  if (position == 0) {
            rlContent.setBackgroundResource(R.drawable.shape_item_package_bg_top_white_circle);
            divider.setVisibility(View.VISIBLE);
        }  else if (position == counts - 1) {
            rlContent.setBackgroundResource(R.drawable.shape_item_package_bg_bottom_white_circle);
            divider.setVisibility(View.GONE);
        } else {
            rlContent.setBackgroundColor(Color.WHITE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if(item == null) {
            return;
        }
        PackageDetailActivity.startActivity(mContext, item);
    }
}
