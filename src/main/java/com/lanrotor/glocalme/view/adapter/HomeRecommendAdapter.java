package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.common.mina.msg.StringUtils;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.UmengUtil;
import com.lanrotor.glocalme.view.goods.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of recommended goods; clicking one opens its detail screen and logs an analytics
 * event.
 */
public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.MyViewHolder> {
    private static final String TAG = "HomeRecommendAdapter";

    private List<GoodVo> mDatas = new ArrayList<>();
    private Context mContext;

    public HomeRecommendAdapter(Context context) {
        mContext = context;
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommand_package, parent, false));
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the {@link ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(mDatas.get(position));
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces the contents with a copy of goods; a null argument throws.
     */
    public void updateData(List<GoodVo> goods) {
        this.mDatas.clear();
        mDatas.addAll(goods);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        MyViewHolder(View view) {
            super(view);

            // itemView is the same view passed to super, set by the base class.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void bind(GoodVo data) {
            // A null entry leaves the recycled row's old content.
            if (null == data) {
                return;
            }
            tvPackageName.setText(data.getGoodsName());

            String validityString = GoodsUtil.getValidityString(data);
            if (!TextUtils.isEmpty(validityString)) {
                tvPackageLabelOne.setText(validityString);
                tvPackageLabelOne.setVisibility(View.VISIBLE);
            } else {
                tvPackageLabelOne.setVisibility(View.GONE);
            }

            // The unlimited-traffic flag may arrive as "1" or "true" in any case; getAttrMap is
            // assumed non-null.
            if ("1".equals(data.getAttrMap().getInfiniFlag()) || "true".equalsIgnoreCase(data.getAttrMap().getInfiniFlag())) { // 是否包含不限量
                tvPackageLabelTwo.setText(R.string.traffic_not_limit);
                tvPackageLabelTwo.setVisibility(View.VISIBLE);
            } else {
                tvPackageLabelTwo.setVisibility(View.GONE);
            }
            // Prices are in cents, e.g. 4990 shows as 49.90 after the currency code.
            tvPackageCurrentPrice.setText(String.format("%s %s", data.getCurrencyType(), StringUtils.processAmountFormat(data.getGoodsPrice() / 100.0)));
            tvPackageCurrentPrice.setTypeface(ContextKeeper.getTypefaceDIN());
            tvPackagePreviousPrice.setTypeface(ContextKeeper.getTypefaceDIN());

            // setFlags replaces every paint flag, not only adding strike-through.
            tvPackagePreviousPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-out price is always 1.2 times the current price, e.g. 4990 cents shows
            // 59.88.
            tvPackagePreviousPrice.setText(String.format("%s %s", data.getCurrencyType(), StringUtils.processAmountFormat(data.getGoodsPrice() * 1.2 / 100.0)));
            imgSale.setImageResource(R.mipmap.icon_sale);
            imgSale.setVisibility(data.isPromotionFlag() ? View.VISIBLE : View.GONE);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            // Position is read at click time; a NO_POSITION value of -1 is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GoodVo goodVo = mDatas.get(position);
            GoodsDetailActivity.startActivity(mContext, goodVo);
            UmengUtil.event(mContext, "recommended_packages_click", goodVo.getGoodsName());
        }
    }
}
