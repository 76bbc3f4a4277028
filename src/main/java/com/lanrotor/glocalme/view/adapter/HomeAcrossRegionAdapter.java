package com.lanrotor.glocalme.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvonia.glocalmesdk.business_app.appmodol.GroupLowPriceData;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.imageloader.RegionImageUtils;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.region_traffic.RegionTrafficActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of region groups; clicking one opens RegionTrafficActivity for that group.
 */
public class HomeAcrossRegionAdapter extends RecyclerView.Adapter<HomeAcrossRegionAdapter.MyViewHolder> {
    private static final String TAG = "HomeAcrossRegionAdapter";

    /**
     * The list is owned here and refilled in place, so it is never null.
     */
    private List<GroupLowPriceData> mDatas = new ArrayList<>();
    private Context mContext;

    public HomeAcrossRegionAdapter(Context context) {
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
        // Inflates with mContext rather than the parent's context, so the adapter's context must
        // be able to inflate views.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_across_region, parent, false));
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
     * Copies the given list into the adapter's own list, so later changes by the caller are not
     * seen; a null argument throws.
     */
    public void updateData(List<GroupLowPriceData> groupLowPriceData) {
        this.mDatas.clear();
        this.mDatas.addAll(groupLowPriceData);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_region_bg)
        ImageView ivRegionBg;
        @BindView(R.id.tv_region_name)
        TextView tvRegionName;
        @BindView(R.id.tv_package_price)
        TextView tvPackagePrice;

        MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        private void bind(GroupLowPriceData groupLowPriceData) {
            // Placeholder and error images are the same default, and the override size keeps
            // decoding at the card's size.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_region_big_defaut)
                    .error(R.mipmap.icon_region_big_defaut)
                    .override(UIUtils.getDimens(R.dimen.dp_150),
                            UIUtils.getDimens(R.dimen.dp_100));

            // A null entry keeps whatever the recycled row showed before.
            if (null == groupLowPriceData) {
                return;
            }

            Glide.with(ivRegionBg)
                    .asBitmap()
                    .apply(options)
                    .load(Integer.valueOf(RegionImageUtils.getLocalGroupAreaBigImage(groupLowPriceData.getGroupDicKey())))
                    .into(ivRegionBg);
            // An empty name leaves the previous text, which a recycled row may still show.
            if (!TextUtils.isEmpty(groupLowPriceData.getGroupKeyName())) {
                tvRegionName.setText(groupLowPriceData.getGroupKeyName());
            }
            // lowPrice is in cents, e.g. 1990 becomes 19.90.
            tvPackagePrice.setText(mContext.getString(R.string.package_price, CurrencyUtil.getSymbol(groupLowPriceData.getCurrencyType()), GoodsUtil.parseCommMoney(groupLowPriceData.getLowPrice() / 100.0)));
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            // Read at click time because positions can change after binding; a NO_POSITION value
            // of -1 is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GroupLowPriceData data = mDatas.get(position);

            // Shared element transitions need an Activity; the "image" and "regionName" names must
            // match those in the target screen.
            if (mContext instanceof Activity) {
                Intent intent = new Intent(mContext, RegionTrafficActivity.class);
                intent.putExtra("extra_group_model", data);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, new Pair<View, String>(HomeAcrossRegionAdapter.MyViewHolder.this.ivRegionBg, "image"), new Pair<View, String>(HomeAcrossRegionAdapter.MyViewHolder.this.tvRegionName, "regionName"));
                ActivityCompat.startActivity(mContext, intent, options.toBundle());
            } else {
                RegionTrafficActivity.startActivity(mContext, mDatas.get(position));
            }
        }
    }
}
