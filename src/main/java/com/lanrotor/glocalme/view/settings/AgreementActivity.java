/*
 * Shows the agreement screen with two tappable entries, user agreement and privacy policy. Butter
 * Knife routes their clicks to onViewClicked, which picks a localized title and passes it to
 * toAgreementPage. That method derives the page address and opens WebViewActivity with both
 * values.
 */
package com.lanrotor.glocalme.view.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.webview.WebViewActivity;

public class AgreementActivity extends BaseButterKnifeActivity {


    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.user_agreement);
    }

    @Override
    public int tellMeLayout() {
        return R.layout.activity_agreement;
    }

    /**
     * Both ids are wired by AgreementActivity_ViewBinding; any other view id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                toAgreementPage(getString(R.string.policy_change_with_link2));
                break;
            case R.id.tv_privacy_policy:
                toAgreementPage(getString(R.string.policy_change_with_link4));
                break;
        }
    }

    /**
     * The address is chosen by comparing the title, so only a title exactly equal to the
     * policy_change_with_link2 string gets the terms page; every other title gets the privacy
     * page.
     */
    private void toAgreementPage(String title) {
        Bundle bundle = new Bundle();
        String url = title.equals(getString(R.string.policy_change_with_link2)) ? "https://www.vendor.example/terms-conditions/" : "https://www.vendor.example/privacy-policy/";
        LogUtil.d(url);
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("KEY_URL", url);
        }
        bundle.putString("KEY_WEB_TITLE", title);
        redirectActivityWithData(WebViewActivity.class, bundle);
    }
}
