/*
 * Shows, for each goods line of a pre-calculated order, the marketing activity name and the
 * discount it takes off, using a row layout id passed in by the caller. Rows whose item or
 * marketing info is null are not filled.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ixvonia.glocalmesdk.business_app.appmodol.PreCalcOrderVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.BaseAdapterHelper;
import com.lanrotor.glocalme.base_view.commonadapter.CommonRecyclerAdapter;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.util.GoodsUtil;

public class PayCouponAdapter extends CommonRecyclerAdapter<PreCalcOrderVo.GoodsList> {

    public PayCouponAdapter(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, PreCalcOrderVo.GoodsList item, int position) {
        if (item == null || item.getMktInfo() == null) {
            return;
        }
        //打折信息
        helper.setText(R.id.tv_act_name, item.getMktInfo().getActName());
        // The discount is divided by 100.0 before formatting, so 250 becomes 2.5. It is shown
        // after a minus sign and the symbol for the logged-in user's currency.
        helper.setText(R.id.tv_act_discount, String.format( "-%s %s",
                CurrencyUtil.getSymbol(
                UserDataManager.getLoginIdVo().getCurrencyType()), GoodsUtil.parseCommMoney(item.getMktInfo().getDiscount() / 100.0)));

    }
}
