/*
 * Goods card in the region list, built from a GoodVo. bind fills the title, a validity label, an
 * unlimited-data label, a current price, a struck-through previous price and a sale badge. The
 * title depends on both the list type and the goods type. ButterKnife injects the views in the
 * constructor. A tap anywhere on the item opens GoodsDetailActivity for the last bound item.
 */
package com.lanrotor.glocalme.view.viewholder;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.common.mina.msg.StringUtils;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.goods.GoodsDetailActivity;

public class RegionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final static String TAG = "RegionItemViewHolder";

    /**
     * This is the last bound goods item, read by onClick. A tap before any bind passes null.
     */
    private GoodVo item;

    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_package_label_one)
    TextView tvPackageLabelOne;
    @BindView(R.id.tv_package_label_two)
    TextView tvPackageLabelTwo;
    @BindView(R.id.tv_package_current_price)
    TextView tvPackageCurrentPrice;
    @BindView(R.id.tv_package_previous_price)
    TextView tvPackagePreviousPrice;
    @BindView(R.id.img_sale)
    ImageView imgSale;


    public RegionItemViewHolder(View itemView) {
        super(itemView);
        // The generated binding fills the @BindView fields. The returned Unbinder is discarded.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(GoodVo item, String type) {
        // A null item leaves the previous item and its contents in place on a recycled holder.
        if (item == null) return;
        this.item = item;

        // type must not be null. In "PKG" lists, goods of type "PKAG" (any case) show their data
        // volume converted by GoodsUtil; other goods show their name.
        if (type.equals("PKG")) {
            if ("PKAG".equalsIgnoreCase(item.getGoodsType())) {
                String flow = GoodsUtil.mb2HurmanUnit(GoodsUtil.getGoodVoFlowByte(item));
                // "%1s" sets a minimum width of 1, so a non-empty string prints unchanged and an
                // empty one becomes a single space.
                tvPackageName.setText(String.format("%1s", flow));
            } else {
                tvPackageName.setText(item.getGoodsName());
            }
        } else if (type.equals("CX")) {
            // In "CX" lists, discount goods show a label chosen by priority: 1, then 11 or 12,
            // then 19 map to three strings. Any other priority falls back to the goods name.
            if ("DISC".equalsIgnoreCase(item.getGoodsType())) {
                int priority = GoodsUtil.getCxPackagePriority(item);
                if (priority == 1) {
                    tvPackageName.setText(String.format("%1s", UIUtils.getString(R.string.package_type_bt)));
                } else if (priority == 11 || priority == 12) {
                    tvPackageName.setText(String.format("%1s", UIUtils.getString(R.string.package_type_by)));
                } else if (priority == 19) {
                    tvPackageName.setText(String.format("%1s", UIUtils.getString(R.string.package_type_bn)));
                } else {
                    tvPackageName.setText(item.getGoodsName());
                }
            } else {
                tvPackageName.setText(item.getGoodsName());
            }
        } else {
            tvPackageName.setText(item.getGoodsName());
        }

        String goodVoValidityString = GoodsUtil.getValidityString(item);
        if (!TextUtils.isEmpty(goodVoValidityString)) {
            tvPackageLabelOne.setText(goodVoValidityString);
            tvPackageLabelOne.setVisibility(View.VISIBLE);
        } else {
            tvPackageLabelOne.setVisibility(View.GONE);
        }

        // The unlimited label shows when the flag is "1" or "true" in any case. getAttrMap must
        // not return null.
        if ("1".equals(item.getAttrMap().getInfiniFlag())
                || "true".equalsIgnoreCase(item.getAttrMap().getInfiniFlag())) {
            tvPackageLabelTwo.setText(R.string.traffic_not_limit);
            tvPackageLabelTwo.setVisibility(View.VISIBLE);
        } else {
            tvPackageLabelTwo.setVisibility(View.GONE);
        }

        // The price is divided by 100 before formatting, so 1999 becomes 19.99, prefixed by the
        // currency type.
        tvPackageCurrentPrice.setText(String.format("%s %s", item.getCurrencyType(), StringUtils.processAmountFormat(item.getGoodsPrice() / 100.00)));
        tvPackageCurrentPrice.setTypeface(ContextKeeper.getTypefaceDIN());
        tvPackagePreviousPrice.setTypeface(ContextKeeper.getTypefaceDIN());
        // setFlags replaces every paint flag with strike-through alone, so flags such as
        // anti-aliasing are cleared.
        tvPackagePreviousPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The previous price is always 1.2 times the current one. For 1999, the formatting helper
        // receives 23.988.
        tvPackagePreviousPrice.setText(String.format("%s %s", item.getCurrencyType(), StringUtils.processAmountFormat(item.getGoodsPrice() * 1.2 / 100.00)));

        imgSale.setImageResource(R.mipmap.icon_sale);
        // A promotion flag decides whether the sale badge shows. The image is reset on every bind.
        imgSale.setVisibility(item.isPromotionFlag() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        GoodsDetailActivity.startActivity(itemView.getContext(), item);
    }
}
