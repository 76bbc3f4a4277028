/*
 * Shows the static page_goods_not_found layout with no setup in initView; callers open it through
 * startActivity.
 */
package com.lanrotor.glocalme.view.good_not_found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;

/**
 * 商品找不到
 */

public class GoodsNotFoundActivity extends BaseButterKnifeActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_goods_not_found;
    }

    /**
     * Starts the activity with a plain explicit intent from whatever context is given, adding no
     * flags.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext,GoodsNotFoundActivity.class);
        mContext.startActivity(intent);
    }
}
