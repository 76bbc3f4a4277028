/*
 * Settings hub screen. It shows the app version, a fixed language label and a non-scrolling list
 * of network setting items from DefaultNetworkSettingProvider. The list is refreshed on resume and
 * after a pay-as-you-go change event triggers a user-info reload. Fixed rows open other settings
 * screens or start a version check. The check's response body goes through a main-thread Handler
 * that parses DESC and SIZE pairs to decide between a latest-version toast and an update dialog.
 * Logout clears stored login data after confirmation and restarts at the login screen.
 */
package com.lanrotor.glocalme.view.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.ixvonia.glocalmesdk.business_update.updateservice.UpdateService;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.glocalme_setting_item.SettingItem;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.util.UpdateFromMarketUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.FullHeightRecyclerView;
import com.lanrotor.glocalme.base_view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.LoginBean;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.AppUtil;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.RxBus;
import com.lanrotor.glocalme.util.StringUtils;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.view.adapter.SettingItemAdapter;
import com.lanrotor.glocalme.view.login.LoginActivity;
import com.lanrotor.glocalme.view.new_guidelines.NewGuidelinesActivity;
import com.lanrotor.glocalme.view.provider.networkprovider.INetworkSettingsProvider;
import com.lanrotor.glocalme.view.settings.email_alerts.EmailAlertsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class SettingsActivity extends BaseButterKnifeActivity {

    @BindView(R.id.rv_network_setting)
    FullHeightRecyclerView rvNetworkSettings;
    /**
     * The adapter is created in initNetworkSettingRecycleView before initNetWorkSettingDatas fills
     * it, so the call order in initView matters.
     */
    private SettingItemAdapter mSettingItemAdapter;
    /**
     * Item toggles in the list are delegated to this provider, which also supplies the items each
     * time the list is refreshed.
     */
    private INetworkSettingsProvider mProvider;
    @BindView(R.id.tv_language_current)
    TextView tvLanguageCurrent;

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @Override
    public int tellMeLayout() {
        return R.layout.page_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.settings);
        tvAppVersion.setText(getString(R.string.version_name, AppUtil.getVersionName(this)));
        // The label is a fixed string resource, not derived from the current locale.
        tvLanguageCurrent.setText(R.string.language_default);
        initNetworkSettingRecycleView();
        initNetWorkSettingDatas();
        initListener();
    }

    private void initNetworkSettingRecycleView() {
        // With vertical scrolling off here and nested scrolling off below, the list itself never
        // scrolls and lays out all its items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvNetworkSettings.setLayoutManager(layoutManager);
        rvNetworkSettings.setHasFixedSize(true);
        rvNetworkSettings.setNestedScrollingEnabled(false);

        // Separator lines of size 1 in line_color, inset by dp_16 on both sides.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .margin(UIUtils.getDimens(R.dimen.dp_16), UIUtils.getDimens(R.dimen.dp_16))
                .size(1).
                        colorResId(R.color.line_color)
                .build();
        rvNetworkSettings.addItemDecoration(divider);
        mSettingItemAdapter = new SettingItemAdapter(this);
        mSettingItemAdapter.setOnItemClickListener(new SettingItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SettingItem data) {
                // mProvider is assigned right after this listener is set, inside the same initView
                // pass, so it exists before any click.
                mProvider.onSettingItemSwitch(mContext, data);
            }
        });
        rvNetworkSettings.setAdapter(mSettingItemAdapter);
    }

    private void initNetWorkSettingDatas() {
        mProvider = new DefaultNetworkSettingProvider();
        mSettingItemAdapter.updateData(mProvider.getNetworkSettings());
    }

    private Disposable mDisposable;

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume picks up setting changes made on other screens.
        mSettingItemAdapter.updateData(mProvider.getNetworkSettings());
    }

    private UCSubscription subscription;

    private void initListener() {
        // Events are observed on the main thread; only the EVENT_PAY_AS_YOU_GO_CHANGE tag triggers
        // a user-info reload.
        subscription = new UCSubscriptionImpl(RxBus.getInstance().toObservable(EventMsg.class, AndroidSchedulers.mainThread(), AndroidSchedulers.mainThread(), new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg eventMsg) throws Exception {
                if ("EVENT_PAY_AS_YOU_GO_CHANGE".equals(eventMsg.getTag())) {
                    requestUserInfo();
                }
            }
        }));
    }

    private void requestUserInfo() {
        GlocalMeClient.APP.getUser(new GlocalMeCallback<>(new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The fresh user info is stored before the list is rebuilt from the provider; on
                // error the list is simply left as it was.
                UserDataManager.getInstance().putUserInfo(data);
                mSettingItemAdapter.updateData(mProvider.getNetworkSettings());
            }

            @Override
            public void onError(String msg, Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    protected void onDestroy() {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (null != subscription) {
            // Cancelling stops bus events from reaching this activity after it is destroyed.
            subscription.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_email_alerts, R.id.tv_novice_guide, R.id.tv_password, R.id.tv_user_agreement
            , R.id.layout_update, R.id.layout_language, R.id.btn_logout})
    public void onViewClicked(View view) {
        // The update and logout cases act in place and leave intent null, so nothing is started
        // for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_email_alerts:
                intent = new Intent(this, EmailAlertsActivity.class);
                break;
            case R.id.tv_novice_guide:
                intent = new Intent(this, NewGuidelinesActivity.class);
                break;
            case R.id.tv_password:
                intent = new Intent(this, ResetPasswordPage.class);
                break;
            case R.id.tv_user_agreement:
                intent = new Intent(this, AgreementActivity.class);
                break;
            case R.id.layout_update:
                checkVersion();
                break;
            case R.id.layout_language:
                intent = new Intent(this, SelectLanguageActivity.class);
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    private void logout() {
        // Only the confirm button of this dialog has a listener; cancel just dismisses it.
        DialogUtil.createTextQADialog(this, null, getString(R.string.logout_title), getString(R.string.quit),
                getString(R.string.cancel), ContextCompat.getColor(this, R.color.holo_red_light), null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        // Login data is cleared and the manager reset. The login record is then
                        // reloaded with the saved-email-password flag turned off and saved back
                        // before the login screen opens.
                        UserDataManager.getInstance().cleanLoginData();// 清除中间数据
                        UserDataManager.destroy();
                        LoginBean data = UserDataManager.getInstance().getLoginData();
                        data.setSaveEmailPwd(false);
                        UserDataManager.getInstance().saveLoginData(data);
                        // 跳转到登录页面
                        Intent i = new Intent(mContext, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack so the user cannot
                        // navigate back into the logged-in screens.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                });
    }

    private void checkVersion() {
        // The loading dialog is hidden either in the handler's what == 100 branch or in onError.
        showLoadingDialog();
        GlocalMeClient.UPDATE.checkVersion(new UCCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // The body text is read here and posted as a what = 100 message to the
                    // activity's Handler, which then updates the UI.
                    Message msg = new Message();
                    msg.obj = responseBody.string();
                    msg.what = 100;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg, Throwable throwable) {
                LogUtil.d(msg + throwable.getMessage());
                ToastUtil.showTipsDefault(mActivity, getString(R.string.plz_check_your_network));
                hideLoadingDialog();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what == 100, as sent by checkVersion, are acted on.
            if (msg.what == 100) {
                String versionInfo = (String) msg.obj;
                LogUtil.d(getVersionDesc(versionInfo));
                hideLoadingDialog();
                // A null or empty DESC means no newer version, so only the latest-version toast is
                // shown.
                if (TextUtils.isEmpty(getVersionDesc(versionInfo))) {
                    ToastUtil.showTipsDefault(mActivity, getString(R.string.latest_version));
                    return;
                }

                // The dialog text is the description followed by the size text, which starts with
                // its own line break.
                UpdateFromMarketUtil.createUpdateDialog(mActivity, UpdateService.getVersionCode(), getVersionDesc(versionInfo) + getVersionSize(versionInfo), new UpdateFromMarketUtil.UpdateDialogClickListener() {
                    @Override
                    public void onRight() {
                        // Choosing the right button opens a market dialog pointing at a fixed
                        // download page address.
                        UpdateFromMarketUtil.createMarketDialog(mActivity, "https://www.app-vendor.example/download/downloadPage");
                    }

                    @Override
                    public void onLeft() {
                    }
                }, false);
            }
        }
    };

    // Version info is a "KEY=value&KEY=value" string; the description is taken from the first pair only
    private String getVersionDesc(String versionInfo) {
        String[] pairs;
        Map<String, String> map;
        String versionDes = null;

        // For example, "DESC=Fixes&SIZE=2097152" gives pairs[0] = "DESC=Fixes", which is stored,
        // and "Fixes" is returned. If the first pair has another key, such as SIZE, the result is
        // null.
        pairs = versionInfo.split("&");
        if ((pairs == null) || pairs.length == 0) {
            return null;
        }

        map = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i++) {
            // A pair without a value after '=' ends parsing at once with whatever description has
            // been found.
            String[] item = pairs[i].split("=");
            if ((item != null) && (item.length > 1)) {
                if (i == 0) {
                    map.put(item[0], item[1]);
                    versionDes = map.get("DESC");
                } else {
                    return versionDes;
                }
            } else {
                return versionDes;
            }
        }

        return versionDes;
    }

    private String getVersionSize(String versionInfo) {
        String[] pairs;
        Map<String, String> map;
        String versionSize = null;

        // Pairs are scanned in order until the SIZE key appears. A pair lacking a value before
        // that point stops the scan and returns null.
        pairs = versionInfo.split("&");
        if ((pairs == null) || pairs.length == 0) {
            return null;
        }

        map = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i++) {
            String[] item = pairs[i].split("=");
            if ((item != null) && (item.length > 1)) {
                // For "DESC=Fixes&SIZE=2097152" this matches at the second pair and returns
                // getSize("2097152").
                if (item[0].equals("SIZE")) {
                    map.put(item[0], item[1]);
                    versionSize = getSize(map.get("SIZE"));
                    return versionSize;
                }
            } else {
                return versionSize;
            }
        }

        return versionSize;
    }

    private String getSize(String size) {
        if (!TextUtils.isEmpty(size)) {
            // The value is a byte count divided by 1048576. For example, 2097152 becomes 2.0,
            // which StringUtils.doubleParseString formats into app_size. A non-numeric value makes
            // Double.parseDouble throw.
            double mbs = Double.parseDouble(size) / (1024 * 1024);
            return "\n" + getString(R.string.app_size, StringUtils.doubleParseString(mbs));
        } else {
            // An empty or null size yields null.
            return null;
        }
    }
}
