/*
 * Drives the bound-hotspot page through UserDeviceContact: UserDevicePresenter decides what to
 * show and calls back into the View methods here. The page has three exclusive states: no device,
 * network error, and has device. Inside the has-device state, the connected or unconnected block,
 * the Wi-Fi row and the feature rows are switched on their own. ButterKnife fills the fields in
 * onCreate and the unbinder releases them in onDestroy, and the presenter lives between those two
 * points. Traffic protection is the one setting handled here rather than in the presenter: it goes
 * straight to the SDK client in two calls, first a state read and then a set. The loading dialog
 * is created once and reused.
 */
package com.lanrotor.glocalme.view.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceWifiInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SupportFerturesRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectSetReq;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectSetRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2TrafficProtectStateRsp;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.view.scan.ZbarScanPage;

/**
 * My device: the bound hotspot's state (battery, signal, Wi-Fi name and password) and its
 * settings, or the no-device / network-error state. It draws its own header (iv_back), and its
 * binding (UserDeviceActivity_ViewBinding) stands alone instead of extending the base screen's
 * binding, so it is a plain AppCompatActivity rather than a BaseButterKnifeActivity.
 */
public class UserDeviceActivity extends AppCompatActivity implements UserDeviceContact.View {

    /**
     * Names in the device's supportFeatures list (comma separated); each one shows its row.
     */
    private static final String FEATURE_WIFI_SET = "WIFI_SET";
    private static final String FEATURE_BLACKLIST = "BLACKLIST";
    private static final String FEATURE_TRAFFIC_PROTECT = "TRAFFIC_PROTECT";
    private static final String FEATURE_SIM_SET = "SIM_SET";
    private static final String FEATURE_RESTART = "RESTART";
    private static final String FEATURE_SHUTDOWN = "SHUTDOWN";
    private static final String FEATURE_RESET_FACTORY = "RESET_FACTORY";

    @BindView(R.id.layout_no_device)
    LinearLayout layoutNoDevice;
    @BindView(R.id.tv_imei_num)
    TextView tvImeiNum;
    @BindView(R.id.tv_net_error)
    TextView tvNetError;
    @BindView(R.id.layout_no_connect_device)
    LinearLayout layoutNoConnectDevice;
    @BindView(R.id.img_signal_info)
    ImageView imgSignalInfo;
    @BindView(R.id.img_power_info)
    ImageView imgPowerInfo;
    @BindView(R.id.tv_power_info)
    TextView tvPowerInfo;
    @BindView(R.id.layout_device_info)
    LinearLayout layoutDeviceInfo;
    @BindView(R.id.layout_connect_info)
    LinearLayout layoutConnectInfo;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.layout_has_device)
    ScrollView layoutHasDevice;
    @BindView(R.id.layout_net_error)
    LinearLayout layoutNetError;
    @BindView(R.id.tv_device_learn)
    TextView tvDeviceLean;
    @BindView(R.id.img_device)
    ImageView imgDevice;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.img_reset_wifi)
    ImageView imgRestWifi;
    @BindView(R.id.layout_wifi)
    RelativeLayout layoutWifi;
    @BindView(R.id.layout_device_list)
    LinearLayout layoutDeviceList;
    @BindView(R.id.layout_traffic_protect)
    LinearLayout layoutTrafficProtect;
    @BindView(R.id.layout_set_sim_card)
    LinearLayout layoutSetSimCard;
    @BindView(R.id.layout_restart_device)
    LinearLayout layoutRestartDevice;
    @BindView(R.id.layout_shutdown_device)
    LinearLayout layoutShutdownDevice;
    @BindView(R.id.tv_more_settings)
    TextView tvMoreSettings;
    @BindView(R.id.layout_factory_reset)
    LinearLayout layoutFactoryReset;
    /**
     * layoutOne holds the feature rows and appears once the features are known. layoutTwo is the
     * extra block that tv_more_settings folds open and shut.
     */
    @BindView(R.id.layout_one)
    LinearLayout layoutOne;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;

    /**
     * Created in onCreate and used until onDestroy. Every button handler delegates to it except
     * the traffic protection one.
     */
    private UserDeviceContact.Presenter presenter;
    /**
     * Kept so onDestroy can clear the ButterKnife fields and listeners.
     */
    private Unbinder unbinder;
    /**
     * Null until the first showLoading, then reused for every later show and hide.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_user_device);
        // Binding comes before the presenter is created and started, so the bound fields exist
        // before any View callback can use them.
        unbinder = ButterKnife.bind(this);
        presenter = new UserDevicePresenter(this);
        // Binding elsewhere (DeviceBindSuccessActivity's broadcast) and network changes reload the
        // page while it is open.
        presenter.registerMessageReceiver();
        // Loads the page. btn_refresh calls start again to retry after a network error.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receivers first, so a broadcast arriving during teardown cannot reload a
        // page that is going away.
        presenter.unRegisterMessageReceiver();
        presenter.onDestroy();
        // Dismisses an open dialog before the activity is destroyed, which avoids a leaked window.
        // This works even if the dialog was never created.
        hideLoading();
        // Unbinding comes last because the steps above may still touch bound views.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Handles the device setting rows. Each row is shown or hidden by showSupportFunction, except
     * tv_device_has_connected, which opens the connected-device list.
     */
    @OnClick({R.id.img_reset_wifi, R.id.tv_device_has_connected, R.id.tv_traffic_protect, R.id.tv_set_sim_card,
            R.id.tv_factory_reset, R.id.tv_restart_device, R.id.tv_shutdown_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_reset_wifi:
                presenter.showWifiDialog();
                break;
            case R.id.tv_device_has_connected:
                startActivity(new Intent(this, DeviceListActivity.class));
                break;
            case R.id.tv_traffic_protect:
                showTrafficProtect();
                break;
            case R.id.tv_set_sim_card:
                startActivity(new Intent(this, SelectSimCardActivity.class));
                break;
            case R.id.tv_factory_reset:
                presenter.factoryReset();
                break;
            case R.id.tv_restart_device:
                presenter.restartDevice();
                break;
            case R.id.tv_shutdown_device:
                presenter.shutdownDevice();
                break;
        }
    }

    /**
     * Handles the header, the state buttons and the fold-out toggle, all of which stay reachable
     * whatever the device supports.
     */
    @OnClick({R.id.tv_more_settings, R.id.bt_bind, R.id.iv_back, R.id.btn_unbind, R.id.btn_refresh})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_settings:
                // Flips layoutTwo between visible and gone. Any visibility other than VISIBLE,
                // including INVISIBLE, becomes VISIBLE.
                layoutTwo.setVisibility(layoutTwo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.bt_bind:
                presenter.bindDevice();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_unbind:
                presenter.unbindDevice();
                break;
            case R.id.btn_refresh:
                presenter.start();
                break;
        }
    }

    /**
     * Reads the device's traffic protection state and offers to switch it the other way.
     */
    private void showTrafficProtect() {
        // The current state is read first, so the dialog always offers the opposite of what the
        // device reports, not what the page last set.
        GlocalMeClient.DEVICE.trafficProtectState(new UCCallback<G2TrafficProtectStateRsp>() {
            @Override
            public void onSuccess(G2TrafficProtectStateRsp rsp) {
                // Any state other than STATE_OPEN counts as off, so the dialog then offers to turn
                // protection on.
                final boolean on = rsp.getState() == G2TrafficProtectSetReq.STATE_OPEN;
                DialogUtil.createTextQADialog(UserDeviceActivity.this, getString(R.string.dev_traffic_protect),
                        getString(on ? R.string.dev_traffic_protect_on : R.string.dev_traffic_protect_off),
                        getString(on ? R.string.dev_turn_off : R.string.dev_turn_on), getString(R.string.cancel),
                        null, new DialogUtil.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                // For example, when the device reports on, this sends STATE_CLOSE.
                                // Cancel sends nothing.
                                setTrafficProtect(on ? G2TrafficProtectSetReq.STATE_CLOSE : G2TrafficProtectSetReq.STATE_OPEN);
                            }
                        });
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                // If the read fails, no dialog is shown, only the toast.
                ToastUtil.showTipsDefault(UserDeviceActivity.this, getString(R.string.failed_to_get_state));
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Only reports the outcome in a toast and does not keep the state. The next tap reads it from
     * the device again.
     */
    private void setTrafficProtect(int state) {
        GlocalMeClient.DEVICE.trafficProtectSet(state, new UCCallback<G2TrafficProtectSetRsp>() {
            @Override
            public void onSuccess(G2TrafficProtectSetRsp rsp) {
                ToastUtil.showTipsDefault(UserDeviceActivity.this, getString(R.string.set_succeed));
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                ToastUtil.showTipsDefault(UserDeviceActivity.this, getString(R.string.set_fail));
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * This method and showNetErrorView and showHasDevice each show one of the three page blocks
     * and hide the other two.
     */
    @Override
    public void showNoDevice() {
        layoutNoDevice.setVisibility(View.VISIBLE);
        layoutHasDevice.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.GONE);
    }

    @Override
    public void showNetErrorView() {
        layoutNetError.setVisibility(View.VISIBLE);
        layoutNoDevice.setVisibility(View.GONE);
        layoutHasDevice.setVisibility(View.GONE);
    }

    /**
     * After an unbind: the page turns to its no-device state.
     */
    @Override
    public void toDevicePage() {
        // Shows the no-device state in place rather than starting a new screen.
        showNoDevice();
    }

    @Override
    public void toBindPage() {
        // Binding starts at the QR scanner. The receiver registered in onCreate reloads this page
        // when binding finishes.
        startActivity(new Intent(this, ZbarScanPage.class));
    }

    @Override
    public void showHasDevice(TerminalActivationVo terminalActivationVo) {
        layoutHasDevice.setVisibility(View.VISIBLE);
        layoutNoDevice.setVisibility(View.GONE);
        layoutNetError.setVisibility(View.GONE);
        // Sets the IMEI from the bound record. showConnectImei may later overwrite or clear it
        // with the locally answering device's IMEI.
        tvImeiNum.setText(getString(R.string.imei, terminalActivationVo.getImei()));
        // The same device pictures as Home's device strip.
        String type = terminalActivationVo.getTerminalType();
        // Checks run in order: "U2" or "E1" gives the U2 picture, then "G4" gives G4, and anything
        // else gives G3. So a type containing both "U2" and "G4" shows U2.
        imgDevice.setImageResource(type.contains("U2") || type.contains("E1") ? R.mipmap.icon_device_u2
                : type.contains("G4") ? R.mipmap.icon_device_g4 : R.mipmap.icon_device_g3);
    }

    @Override
    public String getWifiName() {
        // Returns whatever the text view holds, which is the SSID from the last showWifiInfo, or
        // the layout's initial text if none arrived.
        return tvWifiName.getText().toString();
    }

    @Override
    public String getWifiPwd() {
        // Returns the password text the same way as getWifiName.
        return tvWifiPwd.getText().toString();
    }

    /**
     * This phone does not reach the bound device: no state, and no settings to change.
     */
    @Override
    public void hasNoConnectDevice() {
        // Hides layoutTwo as well. showSupportFunction later restores layoutOne and
        // tv_more_settings but leaves layoutTwo folded until it is toggled.
        layoutNoConnectDevice.setVisibility(View.VISIBLE);
        layoutConnectInfo.setVisibility(View.GONE);
        layoutOne.setVisibility(View.GONE);
        tvMoreSettings.setVisibility(View.GONE);
        layoutTwo.setVisibility(View.GONE);
    }

    /**
     * The IMEI of the device that answers locally, in the page's IMEI view; null (a failed query)
     * clears it.
     */
    @Override
    public void showConnectImei(String imei) {
        tvImeiNum.setText(imei == null ? "" : getString(R.string.imei, imei));
    }

    @Override
    public void showSupportFunction(G2SupportFerturesRsp rsp) {
        // Wraps the list in commas so each feature matches only as a whole item. For example,
        // "WIFI_SET,SIM_SET" becomes ",WIFI_SET,SIM_SET,", where ",SIM_SET," matches but a bare
        // "SET" never would. A null list becomes ",null,", which hides every row.
        String features = "," + rsp.getSupportFertures() + ",";
        imgRestWifi.setVisibility(features.contains("," + FEATURE_WIFI_SET + ",") ? View.VISIBLE : View.GONE);
        layoutDeviceList.setVisibility(features.contains("," + FEATURE_BLACKLIST + ",") ? View.VISIBLE : View.GONE);
        layoutTrafficProtect.setVisibility(features.contains("," + FEATURE_TRAFFIC_PROTECT + ",") ? View.VISIBLE : View.GONE);
        layoutSetSimCard.setVisibility(features.contains("," + FEATURE_SIM_SET + ",") ? View.VISIBLE : View.GONE);
        layoutRestartDevice.setVisibility(features.contains("," + FEATURE_RESTART + ",") ? View.VISIBLE : View.GONE);
        layoutShutdownDevice.setVisibility(features.contains("," + FEATURE_SHUTDOWN + ",") ? View.VISIBLE : View.GONE);
        layoutFactoryReset.setVisibility(features.contains("," + FEATURE_RESET_FACTORY + ",") ? View.VISIBLE : View.GONE);
        // layoutOne and the more-settings toggle come back here, which undoes hasNoConnectDevice.
        layoutOne.setVisibility(View.VISIBLE);
        tvMoreSettings.setVisibility(View.VISIBLE);
    }

    /**
     * Null when the device's Wi-Fi cannot be read: the Wi-Fi row is hidden.
     */
    @Override
    public void showWifiInfo(G2DeviceWifiInfoRsp response) {
        // Hiding the row leaves the old SSID and password in the text views, so getWifiName and
        // getWifiPwd still return them.
        if (response == null) {
            layoutWifi.setVisibility(View.GONE);
            return;
        }
        layoutWifi.setVisibility(View.VISIBLE);
        tvWifiName.setText(response.getSsid());
        tvWifiPwd.setText(response.getPassword());
    }

    @Override
    public void showHasConnectDevice(G2DeviceInfoRsp response) {
        // Swaps the unconnected block for the connected block and clears any network-error line
        // left by netErrorView.
        layoutConnectInfo.setVisibility(View.VISIBLE);
        layoutNoConnectDevice.setVisibility(View.GONE);
        tvNetError.setVisibility(View.GONE);
        // The same battery quarters and signal steps as Home's device strip.
        int battery = response.getBatteryLevel();
        // Battery in quarters: up to 25 shows one bar, 26 to 50 two, 51 to 75 three, and above 75
        // four. For example, 60 gives three bars, and a negative value still gives one.
        imgPowerInfo.setImageResource(battery <= 25 ? R.mipmap.icon_power_one : battery <= 50 ? R.mipmap.icon_power_two
                : battery <= 75 ? R.mipmap.icon_power_three : R.mipmap.icon_power_four);
        tvPowerInfo.setText(getString(R.string.dev_battery, battery));
        int signal = response.getSignalLevel();
        // Signal steps: 0 or below shows empty, 1 to 3 show that many bars, and 4 or more show
        // four.
        imgSignalInfo.setImageResource(signal <= 0 ? R.mipmap.icon_sign_zero : signal == 1 ? R.mipmap.icon_sign_one
                : signal == 2 ? R.mipmap.icon_sign_two : signal == 3 ? R.mipmap.icon_sign_three : R.mipmap.icon_sign_four);
    }

    /**
     * The bound device answers but has no data connection; errorCode is the device's tip code.
     */
    @Override
    public void netErrorView(int errorCode) {
        // Uses the same connected block as showHasConnectDevice but leaves the battery and signal
        // pictures as they were, adding the error line underneath.
        layoutConnectInfo.setVisibility(View.VISIBLE);
        layoutNoConnectDevice.setVisibility(View.GONE);
        tvNetError.setVisibility(View.VISIBLE);
        tvNetError.setText(getString(R.string.dev_no_data_connection, errorCode));
    }

    @Override
    public void showLoading() {
        // Showing a dialog for an activity that is finishing can fail, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.createLoadingViewDialog(this, null);
        }
        // Repeated showLoading calls while the dialog is already up do not stack windows.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Can be called at any time, including before the dialog exists or after it has been
        // dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
