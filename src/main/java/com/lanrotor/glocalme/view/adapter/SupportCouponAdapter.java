/*
 * Fills each coupon row's name from an ActBean's localized names. The name for the app's current
 * language is used when present and non-empty, and en-US is the fallback. If neither is found, the
 * name text is set to empty.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.business_app.appmodol.ActBean;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.BaseAdapterHelper;
import com.lanrotor.glocalme.base_view.commonadapter.CommonRecyclerAdapter;
import com.lanrotor.glocalme.util.LanguageUtil;

public class SupportCouponAdapter extends CommonRecyclerAdapter<ActBean> {


    public SupportCouponAdapter(@NonNull Context context, int viewHolderLy) {
        super(context, viewHolderLy);
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, ActBean item, int position) {
        // For a null item or an empty language list the row is left untouched, so a recycled row
        // keeps its old text.
        if (item == null || item.getActLanguageList().isEmpty()) {
            return;
        }
        String couponName = "";
        // The scan does not stop at the first match, so if one language appears twice, the last
        // entry wins.
        for (ActBean.ActLanguageList language: item.getActLanguageList()) {
            if (LanguageUtil.getLangType().equals(language.getLanguageType())) {
                couponName = language.getName();
            }
        }

        // An empty name for the current language also falls back to en-US.
        if (TextUtils.isEmpty(couponName)) {
            for (ActBean.ActLanguageList language: item.getActLanguageList()) {
                if ("en-US".equals(language.getLanguageType())) {
                    couponName = language.getName();
                }
            }
        }
        helper.setText(R.id.tv_coupon_name, couponName);
    }
}
