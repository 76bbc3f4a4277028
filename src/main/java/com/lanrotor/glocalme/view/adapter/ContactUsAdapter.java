/*
 * Shows contact options in a RecyclerView, one row per ContactUsItem with a logo and contact text.
 * Rows are inflated from item_contact_way and filled by position. Tapping a row shows a short
 * toast with that item's contact text. The list is taken as given in the constructor and is never
 * replaced in this class.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.beans.ContactUsItem;

import java.util.List;

public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.MyViewHolder> {

    private Context mContext;
    private List<ContactUsItem> mList;

    public ContactUsAdapter(Context context, List<ContactUsItem> data) {
        this.mContext = context;
        mList = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_way, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        viewHolder.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null data list is shown as an empty list.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_contact_way_logo)
        ImageView imgContactWayLogo;
        @BindView(R.id.tv_contact_way)
        TextView tvContactWay;
        /**
         * Adapter position of the item last bound to this holder; the click handler uses it to
         * find the item in mList.
         */
        int pos;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setData(ContactUsItem contactUsItem, int pos) {
            // Stored on every bind because the holder is reused for other positions, so a click
            // always reads the latest bound position.
            this.pos = pos;
            imgContactWayLogo.setImageResource(contactUsItem.getLogoResId());
            tvContactWay.setText(contactUsItem.getTypeContact());
        }

        @OnClick(R.id.layout_contact_us)
        public void onViewClicked() {
            // Fetches the item from mList again by stored position, so the toast reflects whatever
            // the list holds at that index now.
            String msg= mList.get(pos).getTypeContact();
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
