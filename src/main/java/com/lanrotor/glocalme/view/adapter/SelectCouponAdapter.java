/*
 * Lists promotions as coupon cards, and the user can select one. setData swaps in the caller's
 * list and each bind fills one card. The promotion mode picks the background and the amount text.
 * A status of 2 turns every card into its invalid style. Name, title, date range, expand arrow and
 * check mark come from the PromotionVo. The expand and checked flags live on the PromotionVo
 * objects, so they survive recycling and are shared with whoever holds the list. A card click
 * clears every flag, checks that card, redraws all rows and reports the position to OnItemClick.
 */
package com.lanrotor.glocalme.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.ixvonia.glocalmesdk.common.mina.msg.StringUtils;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.LanguageUtil;
import com.lanrotor.glocalme.view.util.JodaTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Promotion mode codes. P01 and P03 show a whole percentage with "OFF"; P02 and P04 show a
     * formatted amount with the user's currency.
     */
    private static final String MODE_P01 = "P01";
    private static final String MODE_P02 = "P02";
    private static final String MODE_P03 = "P03";
    private static final String MODE_P04 = "P04";

    private List<PromotionVo> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Fixed when the adapter is built. A value of 2 gives every card the invalid background and
     * disables its click area.
     */
    private int status;

    public SelectCouponAdapter(Context mContext, int status) {
        this.mContext = mContext;
        this.status = status;
    }

    /**
     * Keeps the caller's list itself, and null is allowed because getItemCount then reports 0.
     */
    public void setData(List<PromotionVo> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.layout_coupon)
        LinearLayout layoutCoupon;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        /**
         * Set to the bind position on every bind.
         */
        int pos;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        private void setData(PromotionVo data, int position) {

            pos = position;
            // A null mode throws here. A mode other than the four leaves the image and amount
            // texts as they were last set on this recycled holder.
            if (data.getPromotionMode().equals(MODE_P01)) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_sub);
                // The int cast drops any fraction: if quota is a floating value such as 15.9, the
                // card shows "15%".
                tvCouponNumber.setText((int) (data.getQuota()) + "%");
                tvCouponUnit.setText("OFF");
            } else if (data.getPromotionMode().equals(MODE_P02)) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_full_sub);
                tvCouponNumber.setText(StringUtils.processAmountFormat(data.getQuota()));
                // The currency comes from the logged-in user's data, not from the promotion.
                tvCouponUnit.setText(UserDataManager.getLoginIdVo().getCurrencyType());
            } else if (data.getPromotionMode().equals(MODE_P03)) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_discount);
                tvCouponNumber.setText((int) (data.getQuota()) + "%");
                tvCouponUnit.setText("OFF");
            } else if (data.getPromotionMode().equals(MODE_P04)) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_sub_discount);
                tvCouponNumber.setText(StringUtils.processAmountFormat(data.getQuota()));
                tvCouponUnit.setText(UserDataManager.getLoginIdVo().getCurrencyType());
            }
            // This runs after the mode branch, so the invalid background replaces whatever mode
            // image was just set.
            if (status == 2) {
                imgCouponType.setImageResource(R.mipmap.bg_coupon_invalid);
                layoutCoupon.setEnabled(false);
            }

            // The use button and status text are hidden on every card in this adapter.
            tvUseCoupon.setVisibility(View.GONE);
            tvCouponStatus.setVisibility(View.GONE);
            tvPromotionName.setText(data.getPromotionName());
            tvPromotionUseGoods.setText(data.getPromotionTitle());
            // Both dates go through the same formatter and are joined with "-", for example
            // "start-end".
            String date = JodaTimeUtil.getFormateDate(data.getEffectiveDate()) + "-" + JodaTimeUtil.getFormateDate(data.getExpiryDate());
            tvPromotionDate.setText(date);
            if (data.isExpand())
                imgExpand.setImageResource(R.mipmap.icon_coupon_expand_on);
            else
                imgExpand.setImageResource(R.mipmap.icon_coupon_expand_off);
            if (data.isChecked()) {
                imgSelected.setVisibility(View.VISIBLE);
            } else {
                imgSelected.setVisibility(View.GONE);
            }

            // A new listener is made on each bind and captures this row's PromotionVo. Flipping
            // its flag and redrawing everything makes the arrow image match the new state.
            imgExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setExpand(!data.isExpand());
                    notifyDataSetChanged();
                }
            });
            layoutCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single selection: every item is unchecked first, so after the click only
                    // this item is checked.
                    for (PromotionVo item : mList) {
                        item.setChecked(false);
                    }

                    data.setChecked(true);
                    notifyDataSetChanged();

                    if (onitemClick != null) {
                        // Reports the position captured at bind time, which is the index into
                        // mList when this row was last bound.
                        onitemClick.onClick(position);
                    }
                }
            });
        }

        /**
         * Parses text like {"en-US":"Name","xx":"Other"}: the outer braces are dropped, quotes
         * removed, then split on commas and colons. A fragment without a colon is joined back onto
         * the previous value.
         */
        private String getPromotionString(String promotionText) {
            if (TextUtils.isEmpty(promotionText)) {
                return "";
            }
            // Trace for {"en-US":"Hi, there","fr":"Salut"}. Removing the braces and quotes leaves
            // en-US:Hi, there,fr:Salut. Splitting on commas gives en-US:Hi, " there" and fr:Salut.
            // The fragment " there" has no colon, so it is joined back, giving en-US mapped to
            // "Hi, there" and fr to "Salut". Input of a single character throws here.
            promotionText = promotionText.substring(1, promotionText.length() - 1);
            String[] showNames = promotionText.replaceAll("\"", "").split(",");
            Map<String, String> map = new HashMap<>();
            String lastKey = null;
            for (int i = 0; i < showNames.length; i++) {
                // A limit of 2 keeps any later colons inside the value.
                String[] pair = showNames[i].split(":", 2);
                if (pair.length == 2) {
                    map.put(lastKey = pair[0], pair[1]);
                } else if (lastKey != null) {
                    map.put(lastKey, map.get(lastKey) + "," + showNames[i]);
                }
            }

            // The default is en-US. An entry whose key equals the current language replaces it,
            // and the result is null when neither exists.
            String promotionTemp = map.get("en-US");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (LanguageUtil.getLangType().equals(entry.getKey())) {
                    promotionTemp = entry.getValue();
                }
            }

            return promotionTemp;
        }

    }

    private OnItemClick onitemClick;

    public interface OnItemClick {
        void onClick(int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        onitemClick = onItemClick;
    }
}
