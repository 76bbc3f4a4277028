/*
 * Shows at most eight destination cells. Each cell is a country paired with an image resource id.
 * updateData replaces the adapter's own list and refreshes the grid. Each holder then picks either
 * a bundled drawable or a remote icon loaded with Glide, and shows the country name. A click on
 * the last visible cell opens region search, and a click on any other cell opens the traffic
 * screen for that cell's country.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.imageloader.RegionImageUtils;
import com.lanrotor.glocalme.model.beans.CountryModel;
import com.lanrotor.glocalme.util.UmengUtil;
import com.lanrotor.glocalme.view.region_search.RegionSearchActivity;
import com.lanrotor.glocalme.view.region_traffic.RegionTrafficActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地
 */
public class RegionGridAdapter extends RecyclerView.Adapter<RegionGridAdapter.MyViewHolder> {
    private static final String TAG = "RegionGridAdapter";

    /**
     * Each pair holds the country first and a drawable id second; a second value of 0 means there
     * is no bundled image.
     */
    private List<Pair<CountryModel, Integer>> mDatas = new ArrayList<>();
    private Context mContext;

    public RegionGridAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the grid at eight cells, so 12 entries show 8 and 5 entries show 5. Entries past
        // the eighth are kept in mDatas but never shown.
        return mDatas.size() > 8 ? 8 : mDatas.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until this is called again.
     */
    public void updateData(List<Pair<CountryModel, Integer>> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        @BindView(R.id.iv_region)
        ImageView ivRegion;
        @BindView(R.id.tv_region_name)
        TextView tvRegionName;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole cell view is the click target; the holder itself handles the click.
            view.setOnClickListener(this);
        }

        private void bind(Pair<CountryModel, Integer> data) {
            // A 0 or launcher-icon resource means no bundled image. The small icon for the
            // country's ISO2 code is then loaded with Glide, and the launcher icon shows while it
            // loads and if loading fails.
            if (data.second == 0 || data.second == R.mipmap.icon_launcher) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_launcher)
                        .error(R.mipmap.icon_launcher);
                Glide.with(ivRegion).asBitmap().apply(options)
                        .load(RegionImageUtils.getRegionSmallIcon(data.first.getIso2()))
                        .into(ivRegion);
            } else {
                // Otherwise the bundled drawable is set directly, and no network load happens.
                ivRegion.setImageResource(data.second);
            }
            tvRegionName.setText(data.first.getCountryRegion());
        }

        @Override
        public void onClick(View v) {
            // Guards against a click arriving after the list shrank; the position can also be
            // NO_POSITION (-1) during layout changes, and such clicks are ignored too.
            if (getAdapterPosition() == RecyclerView.NO_POSITION || mDatas.size() < getAdapterPosition() + 1) {
                return;
            }
            CountryModel item = mDatas.get(getAdapterPosition()).first;
            UmengUtil.event(mContext, "destination_click");
            // The check uses getItemCount, not the list size. With 12 entries the eighth cell
            // (position 7) opens search even though it holds a country; with 5 entries, position 4
            // does.
            if (getAdapterPosition() == (getItemCount() - 1)) {
                RegionSearchActivity.startActivity(mContext, false);
            } else {
                RegionTrafficActivity.startActivity(mContext, item);
            }
        }
    }
}
