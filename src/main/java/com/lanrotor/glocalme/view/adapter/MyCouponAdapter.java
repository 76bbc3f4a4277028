/*
 * Shows the user's coupons as a list, one row per PromotionVo, filling each row from the coupon's
 * mode, status, localized texts and validity dates. setData swaps in the list and redraws it. Each
 * bind first picks the background image and amount format from the promotion mode. A status other
 * than available then overrides the image and swaps the use button for a status label. A coupon's
 * expanded flag is kept on the PromotionVo itself, so the tips text follows the flag even when
 * holders are recycled.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.LanguageUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.util.JodaTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Promotion mode codes. P01 and P03 show the quota as a percentage followed by "OFF"; P02 and
     * P04 show it as a whole amount followed by the logged-in user's currency type.
     */
    public final static String MODE_P01 = "P01";
    public final static String MODE_P02 = "P02";
    public final static String MODE_P03 = "P03";
    public final static String MODE_P04 = "P04";

    private List<PromotionVo> mList = new ArrayList<>();

    private Context mContext;

    public MyCouponAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list, not a copy, so the expand flags toggled by rows live in the
     * caller's objects. A null list gives zero rows through getItemCount.
     */
    public void setData(List<PromotionVo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder)holder).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        int pos;
        @BindView(R.id.img_coupon_type)
        ImageView imgCouponType;

        @BindView(R.id.tv_coupon_number)
        TextView tvCouponNumber;
        @BindView(R.id.tv_coupon_unit)
        TextView tvCouponUnit;

        @BindView(R.id.tv_promotion_name)
        TextView tvPromotionName;
        @BindView(R.id.tv_promotion_use_goods)
        TextView tvPromotionUseGoods;
        @BindView(R.id.tv_promotion_date)
        TextView tvPromotionDate;

        @BindView(R.id.tv_use_coupon)
        TextView tvUseCoupon;
        @BindView(R.id.layout_coupon_status)
        RelativeLayout layoutCouponStatus;
        @BindView(R.id.img_expand)
        ImageView imgExpand;
        @BindView(R.id.tv_coupon_tips)
        TextView tvCouponTips;
        @BindView(R.id.tv_coupon_status)
        TextView tvCouponStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(PromotionVo item, int position) {
            pos = position;
            // The quota is cast to int, which drops any fraction: a quota of 15.7 in mode P01
            // shows "15%" and "OFF".
            if (item.getPromotionMode().equals(MODE_P01)) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_sub);
                tvCouponNumber.setText((int)item.getQuota() + "%");
                tvCouponUnit.setText("OFF");
            } else if (item.getPromotionMode().equals(MODE_P02)) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_full_sub);
                tvCouponNumber.setText(String.valueOf((int) item.getQuota()));
                tvCouponUnit.setText(UserDataManager.getLoginIdVo().getCurrencyType());
            } else if (item.getPromotionMode().equals(MODE_P03)) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_discount);
                tvCouponNumber.setText((int)item.getQuota() + "%");
                tvCouponUnit.setText("OFF");
            } else if (item.getPromotionMode().equals(MODE_P04)) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_sub_discount);
                tvCouponNumber.setText(String.valueOf((int) item.getQuota()));
                tvCouponUnit.setText(UserDataManager.getLoginIdVo().getCurrencyType());
            }

            // This check runs after the mode branch because it replaces the mode's background with
            // the invalid one for every coupon that is not available.
            if (!item.getStatus().equals("AVAILABLE")) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_invalid);
                tvUseCoupon.setVisibility(View.GONE);
                tvCouponStatus.setVisibility(View.VISIBLE);
                // The expire text is the default, so a status other than the three listed below
                // still reads as expired.
                String status = UIUtils.getString(R.string.traffic_package_status_expire);
                if (item.getStatus().equals("INVAILD"))
                    status = UIUtils.getString(R.string.traffic_package_status_invalid);
                else if (item.getStatus().equals("EXPIRE"))
                    status = UIUtils.getString(R.string.traffic_package_status_expire);
                else if (item.getStatus().equals("USED"))
                    status = UIUtils.getString(R.string.traffic_package_status_use_end);
                tvCouponStatus.setText(status);
            } else {
                tvUseCoupon.setVisibility(View.VISIBLE);
                tvCouponStatus.setVisibility(View.GONE);
            }

            tvPromotionName.setText(getPromotionString(item.getPromotionName()));
            tvPromotionUseGoods.setText(getPromotionString(item.getPromotionTitle()));
            tvCouponTips.setText(getPromotionString(item.getPromotionRemark()));
            // The two dates are formatted separately and joined with a hyphen into a start-end
            // range.
            String date = JodaTimeUtil.getFormateDate(item.getEffectiveDate()) + "-" +
                    JodaTimeUtil.getFormateDate(item.getExpiryDate());
            tvPromotionDate.setText(date);

            // Tips show only while the coupon's expanded flag is set, and the icon matches that
            // state.
            if (item.isExpand()) {
                tvCouponTips.setVisibility(View.VISIBLE);
                imgExpand.setImageResource(R.mipmap.icon_coupon_expand_on);
            } else {
                tvCouponTips.setVisibility(View.GONE);
                imgExpand.setImageResource(R.mipmap.icon_coupon_expand_off);
            }

            // A new listener is set on each bind and captures this row's item. It flips the flag
            // and redraws the whole list, and the branch above then shows or hides the tips.
            imgExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setExpand(!item.isExpand());
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Picks the text for the current language out of a flat object string such as
         * {"en-US":"Ten off","fr-FR":"Dix"}. The first and last characters are cut off, every
         * double quote is removed, and the rest is split into key:value pairs. Null or empty input
         * gives an empty string. With a language of fr-FR the example yields "Dix". A language
         * missing from the map falls back to the en-US value, or to null if that is absent too.
         */
        private String getPromotionString(String promotionText) {
            if (TextUtils.isEmpty(promotionText)) {
                return "";
            }
            String body = promotionText.substring(1, promotionText.length() - 1);
            String unquoted = body.replaceAll("\"", "");
            // Splitting on "," and ":" gives a wrong result if a value itself holds a comma or
            // colon. A fragment with no ":" is joined back onto the previous value.
            String[] pairs = unquoted.split(",");
            Map<String, String> map = new HashMap<>();
            String lastKey = null;
            for (int i = 0; i < pairs.length; i++) {
                // The limit of 2 splits only at the first colon, so "en-US:Note: x" gives key
                // "en-US" and value "Note: x".
                String[] kv = pairs[i].split(":", 2);
                if (kv.length < 2) {
                    // A fragment that comes before any key is dropped.
                    if (lastKey != null) {
                        map.put(lastKey, map.get(lastKey) + "," + pairs[i]);
                    }
                    continue;
                }
                lastKey = kv[0];
                // A repeated key keeps its last value.
                map.put(kv[0], kv[1]);
            }
            String retMsg = map.get("en-US");
            // Each key is compared with the current language, and a match overrides the en-US
            // default.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (LanguageUtil.getLangType().equals(entry.getKey())) {
                    retMsg = (String) entry.getValue();
                }
            }
            return retMsg;
        }
    }
}
