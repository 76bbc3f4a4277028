/*
 * A settings screen with one switch for the user's base-pay flag. The switch starts from the user
 * cached in UserDataManager. Each tap sends the switch's new state to the server while a loading
 * dialog is shown. On success the cached user is updated and EVENT_PAY_AS_YOU_GO_CHANGE is posted.
 * On error the switch is flipped back.
 */
package com.lanrotor.glocalme.view.settings;

import android.os.Bundle;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.RxBus;

/**
 * Turns pay-as-you-go traffic accounting (the user's base-pay flag) on or off. Settings and Home
 * learn of a change through EVENT_PAY_AS_YOU_GO_CHANGE.
 */
public class SwitchTrafficCountActivity extends BaseButterKnifeActivity {

    /**
     * Bound to both this field and onViewClicked by the matching binding class, so the same view
     * is read and clicked.
     */
    @BindView(R.id.sw_traffic_count)
    Switch swTrafficCount;

    @Override
    public int tellMeLayout() {
        return R.layout.page_switch_traffic_count;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.traffic_accounting);
        UserInfo userInfo = UserDataManager.getInstance().getUserInfo();
        // With no cached user the switch starts off, because the && short-circuits before
        // isBasePayFlag is called.
        swTrafficCount.setChecked(userInfo != null && userInfo.isBasePayFlag());
    }

    /**
     * The switch has already moved when the click arrives; it is put back if the server refuses.
     */
    @OnClick(R.id.sw_traffic_count)
    public void onViewClicked() {
        // Read after the tap has toggled the switch, so this is the state the user asked for, not
        // the one the server holds.
        final boolean basePayFlag = swTrafficCount.isChecked();
        showLoadingDialog();
        // The wrapped HttpCallback receives the server's answer. onSuccess and onError both call
        // hideLoadingDialog, so the dialog opened above is always dismissed on either path.
        GlocalMeClient.APP.updateBasePayFlag(basePayFlag, new GlocalMeCallback<>(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                UserInfo userInfo = UserDataManager.getInstance().getUserInfo();
                // The cache is only rewritten when a user is cached; the event below is posted
                // either way.
                if (userInfo != null) {
                    userInfo.setBasePayFlag(basePayFlag);
                    UserDataManager.getInstance().putUserInfo(userInfo);
                }
                // Posted after putUserInfo, so listeners that read UserDataManager on this event
                // see the new flag.
                RxBus.getInstance().post(new EventMsg<>("EVENT_PAY_AS_YOU_GO_CHANGE"));
                hideLoadingDialog();
                ToastUtil.showTipsDefault(mActivity, getString(R.string.set_succeed));
            }

            @Override
            public void onError(String msg, Throwable e) {
                hideLoadingDialog();
                // When the activity is finishing, the switch is left alone; the toast below is
                // still shown.
                if (!isFinishing()) {
                    // Negating the requested value restores the switch to its state before the
                    // tap, e.g. a tap that turned it on is turned off again.
                    swTrafficCount.setChecked(!basePayFlag);
                }
                ToastUtil.showCommonTips(mActivity, e);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
