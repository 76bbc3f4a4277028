/*
 * Shows recharge goods as a single-choice list, each row giving the price and any bonus amount in
 * the goods' currency. Tapping a row records its goods id as the selection and redraws all rows so
 * only matching rows are highlighted. It then reports the goods to the listener, if one is set.
 * updateData replaces the contents and clears the selection.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.common.mina.msg.StringUtils;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.MyViewHolder> {
    private static final String TAG = "RechargeAdapter";

    private Context mContext;

    private List<GoodVo> mDatas = new ArrayList<>();

    private OnItemClickListener listener;

    /**
     * Goods id of the selected row, or null for none. Rows are highlighted by comparing their
     * goods id with it, so two goods with the same id would both show as selected.
     */
    private String mCheckedItemID;

    public RechargeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RechargeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(RechargeAdapter.MyViewHolder holder, int position) {
        holder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recharge_account)
        TextView tvRechargeAccount;
        @BindView(R.id.tv_giving_account)
        TextView tvGivingAccount;

        private GoodVo goodVoItem;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once per holder and reads goodVoItem at click time, so it acts
            // on the goods most recently bound to this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCheckedItemID = goodVoItem.getGoodsId();
                    // Redrawing every row is what removes the highlight from the row that was
                    // selected before.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemClick(goodVoItem);
                    }
                }
            });
        }

        private void bind(GoodVo item) {
            if (item == null) {
                return;
            }
            goodVoItem = item;
            // 充值金额
            tvRechargeAccount.setText(String.format("%s %s", CurrencyUtil.getSymbol(item.getCurrencyType()), StringUtils.processAmountFormat((item.getGoodsPrice() / 100.0))));

            // When the attribute map is null, the giving view is hidden.
            if (item.getAttrMap() != null) {
                // A zero bonus hides the line. A bonus of 500 becomes 5.0 and is put into the
                // give_money text with the currency symbol.
                if (item.getAttrMap().getGiveAmount() != 0) {
                    tvGivingAccount.setVisibility(View.VISIBLE);
                    String showAmountStr = mContext.getString(R.string.give_money,CurrencyUtil.getSymbol(item.getCurrencyType()),StringUtils.processAmountFormat((item.getAttrMap().getGiveAmount() / 100.0)));
                    tvGivingAccount.setText(showAmountStr);
                } else {
                    tvGivingAccount.setVisibility(View.GONE);
                }
            } else {
                tvGivingAccount.setVisibility(View.GONE);
            }

            // Both branches set the selection state and colours because holders are recycled and
            // would otherwise keep a previous row's look.
            if (item.getGoodsId().equals(mCheckedItemID)) {
                itemView.setSelected(true);
                tvRechargeAccount.setTextColor(Color.parseColor("#0099cc"));
                tvGivingAccount.setTextColor(Color.parseColor("#0099cc"));
            } else {
                itemView.setSelected(false);
                tvRechargeAccount.setTextColor(Color.BLACK);
                tvGivingAccount.setTextColor(Color.BLACK);
            }

        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach it.
     */
    public void updateData(List<GoodVo> mylist) {
        this.mDatas.clear();
        // Clearing the selection means no row is highlighted after new data arrives.
        this.mCheckedItemID = null;
        this.mDatas.addAll(mylist);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(GoodVo myvo);
    }
}
