/*
 * Shows the new usage guide screen: tellMeLayout supplies its layout, initView sets the page
 * title, and the static startActivity opens the screen from a given context.
 */
package com.lanrotor.glocalme.view.new_guidelines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;

/**
 * 新的使用引导
 */
public class NewGuidelinesActivity extends BaseButterKnifeActivity {

    @Override
    public int tellMeLayout() {
        return R.layout.page_new_guidelines;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewGuidelinesActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.new_guidelines_title);
    }

}
