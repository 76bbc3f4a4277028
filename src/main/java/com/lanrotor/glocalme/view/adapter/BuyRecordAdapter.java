/*
 * Feeds a two-level list of purchase records: each BuyRecordData is a group shown as a month
 * header, and its AccountChangeVo entries are the child rows. setData only swaps the list
 * reference and does not notify observers, so the view changes only after notifyDataSetChanged or
 * a fresh adapter. Group and child views are inflated once and reused through the view tag, where
 * their holder is kept. Child rows turn the account-change handle type into a label, after
 * changeType first sorts it into deduction, credit or pending.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvonia.glocalmesdk.business_app.appmodol.AccountChangeVo;
import com.ixvonia.glocalmesdk.common.mina.msg.StringUtils;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.beans.BuyRecordData;

import java.util.List;

import org.joda.time.DateTime;

public class BuyRecordAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Group list; it stays null until setData is called, and getGroupCount reports that as zero
     * groups.
     */
    private List<BuyRecordData> mList;

    public BuyRecordAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<BuyRecordData> list) {
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose AccountChangeVo list is null reports zero children, so no child view is
        // ever requested for it.
        return mList.get(groupPosition).getAccountChangeVo() == null ? 0 : mList.get(groupPosition).getAccountChangeVo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getAccountChangeVo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, and because hasStableIds is false the list does not rely on
        // them surviving a data change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MonthViewHolder viewHolder = null;
        // A null convertView gets a freshly inflated row with its holder stored in the tag.
        // Otherwise the holder is read back from the tag, which assumes group views are only ever
        // recycled from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_record, parent, false);
            viewHolder = new MonthViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MonthViewHolder) convertView.getTag();
        }
        viewHolder.setData(mList.get(groupPosition),groupPosition);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_record, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        viewHolder.setData(mList.get(groupPosition).getAccountChangeVo().get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class MonthViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;

        MonthViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(BuyRecordData buyRecordData, int pos) {
            // The first group's month header is hidden and every later group shows it; for
            // example, pos 0 gives GONE and pos 1 gives VISIBLE. The text is set either way.
            if (pos == 0) {
                tvMonth.setVisibility(View.GONE);
            } else {
                tvMonth.setVisibility(View.VISIBLE);
            }
            tvMonth.setText(buyRecordData.getMonth());
        }
    }

    class ChildViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_pay_state)
        TextView tvPayState;

        /**
         * Marker strings returned by changeType and compared with equals in setData, so they need
         * only agree with changeType's return values.
         */
        private String SUBSTRACT="SUBSTRACT";
        private String ADD="add";
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void setData(AccountChangeVo accountChangeVo) {
            // A null goods-name list marks a row shown with the charge label; otherwise the first
            // goods name is used.
            if(null!=accountChangeVo.getGoodsNameList()){
                if (accountChangeVo.getGoodsNameList().length > 0) {
                    tvGoodsName.setText(accountChangeVo.getGoodsNameList()[0]);
                }
            }else{
                tvGoodsName.setText(R.string.charge);
            }
            // The create time is wrapped in a Joda DateTime and formatted with the pattern held in
            // the date_format string resource.
            String createTime = new DateTime(accountChangeVo.getCreateTime()).toString(mContext.getString(R.string.date_format));
            tvCreateTime.setText(createTime);
            // The amount is stored in hundredths and divided by 100 as a double before formatting.
            // For example, 1250 becomes 12.5 and is then prefixed by the total label, the currency
            // type and a space.
            String amount = mContext.getString(R.string.total) + accountChangeVo.getCurrencyType() + " " + StringUtils.processAmountFormat(accountChangeVo.getAmount() / 100d);
            tvAmount.setText(amount);
            String payState = "";
            String handleType = accountChangeVo.getHandleType();
            String resultHandleType=changeType(handleType);
            // changeType never returns null, since it falls back to NO_CHANGE, so these equals
            // calls cannot throw even for a null handleType.
            if (resultHandleType.equals(SUBSTRACT)) {
                payState = mContext.getString(R.string.expenses);
            } else if (resultHandleType.equals(ADD)) {
                //充值
                if("DIRECT_RECHARGE".equals(handleType)){
                    // Direct recharges are labeled by payment method; an unknown or null method
                    // falls through to the generic recharge label.
                    String payMethod = accountChangeVo.getPayMethod();
                    if("PAYPAL".equals(payMethod)){
                        payState = mContext.getString(R.string.recharge_paypal);
                    }else if("UNIONPAY".equals(payMethod)){
                        payState = mContext.getString(R.string.recharge_unionpay);
                    }else if("ALIPAY".equals(payMethod)){
                        payState = mContext.getString(R.string.recharge_alipay);
                    }else if("WEIXIN".equals(payMethod)){
                        payState = mContext.getString(R.string.recharge_wechart);
                    }else{
                        payState = mContext.getString(R.string.recharge_recharge);
                    }
                }else if("REVERSE_PACKAGE".equals(handleType)){
                    payState = mContext.getString(R.string.reverse_package);
                }else if("PROXY_RECHARGE".equals(handleType)){
                    payState = mContext.getString(R.string.recharge_recharge);
                }else if("TOPUP_RECHARGE".equals(handleType)){
                    payState = mContext.getString(R.string.recharge_code_recharge);
                }else if("COMPENSATION".equals(handleType)){
                    payState = mContext.getString(R.string.recharge_cancel_package);
                }else{
                    payState = mContext.getString(R.string.recharge_recharge);
                }
            } else {
                // Outside deductions and credits, only PENDING gets a label; NO_CHANGE types leave
                // payState empty.
                if ("PENDING".equals(handleType)) {
                    payState = mContext.getString(R.string.pending);
                }
            }
            // This check runs last and ignores case, so it overrides any label chosen above.
            // UNSUBSCRIBE_ORDER_RELATION maps to NO_CHANGE in changeType, so without this check
            // the row would show an empty state.
            if ("UNSUBSCRIBE_ORDER_RELATION".equalsIgnoreCase(handleType)) {//退订
                payState = mContext.getString(R.string.reverse_package);
            }
            tvPayState.setText(payState);
        }

        /**
         * Sorts a handle type into SUBSTRACT for deductions, ADD for credits, PENDING, or
         * NO_CHANGE for anything else, including null. Matching is case-sensitive; for example,
         * "ORDER" gives SUBSTRACT, "REWARD" gives ADD and "order" gives NO_CHANGE.
         */
        private String changeType(String handleType){
            //减款
            if ("CYCLE_DEDUCTION_MONTH".equals(handleType)
                    || "CYCLE_DEDUCTION_MONTH".equals(handleType)
                    || "PROXY_DEDUCT".equals(handleType)
                    || "CYCLE_DEDUCTION_DAY".equals(handleType)
                    || "TRANSFER_AMOUNT".equals(handleType)
                    || "TRANSFER_REWARD".equals(handleType)
                    || "TRANSFER_COMPENSATE".equals(handleType)
                    || "SELL_TOPUPCODEBATCH".equals(handleType)
                    || "ORDER".equals(handleType)) return SUBSTRACT;
            //加款
            if ("BATCH_PROXYRECHARGE".equals(handleType)
                    || "PROXY_RECHARGE".equals(handleType)
                    || "DIRECT_RECHARGE".equals(handleType)
                    || "TOPUP_RECHARGE".equals(handleType)
                    || "REWARD".equals(handleType)
                    || "COMPENSATION".equals(handleType)
                    || "REVERSE_PACKAGE".equals(handleType)) return ADD;
            //待支付
            if ("PENDING".equals(handleType)) return "PENDING";
            return "NO_CHANGE";
        }
    }
}
