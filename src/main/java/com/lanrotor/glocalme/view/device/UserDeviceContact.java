/*
 * Declares the contract between the user-device screen and its presenter. The abstract Presenter
 * extends BaseDataPresenter and lists device operations: message receiver registration, Wi-Fi
 * dialog and reset, restart, factory reset, shutdown, bind and unbind. The View interface extends
 * BaseLoadingView typed to this Presenter and lists the screen states and data it must render. It
 * also exposes the Wi-Fi name and password currently entered.
 */
package com.lanrotor.glocalme.view.device;

import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceWifiInfoRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SupportFerturesRsp;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

public class UserDeviceContact {
    /**
     * These are two distinct int constants, 0 and 1, so any code comparing against them depends on
     * the values staying different.
     */
    public static final int TYPE_NAME = 0;
    public static final int TYPE_PWD = 1;

    /**
     * The constructor hands the given view straight to BaseDataPresenter.
     */
    public static abstract class Presenter extends BaseDataPresenter {
        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void registerMessageReceiver();

        /**
         * 注销消息接收器
         */
        public abstract void unRegisterMessageReceiver();

        public abstract void showWifiDialog();

        /**
         * The name and password are passed in as arguments, separately from the View's getWifiName
         * and getWifiPwd.
         */
        public abstract void resetWifi(String wifiName, String wifiPwd);

        public abstract void restartDevice();

        public abstract void factoryReset();

        public abstract void shutdownDevice();
        /**
         * 解绑设备
         */
        public abstract void unbindDevice();

        /**
         * 绑定设备
         */
        public abstract void bindDevice();
    }

    /**
     * The type parameter ties this View to UserDeviceContact.Presenter rather than to any
     * presenter.
     */
    public interface View extends BaseLoadingView<UserDeviceContact.Presenter> {
        void showNoDevice();

        void showNetErrorView();

        void toDevicePage();

        void toBindPage();

        void showHasDevice(TerminalActivationVo terminalActivationVo);

        String getWifiName();

        String getWifiPwd();

        void hasNoConnectDevice();

        void showConnectImei(String imei);

        void showSupportFunction(G2SupportFerturesRsp rsp);

        void showWifiInfo(G2DeviceWifiInfoRsp response);

        void showHasConnectDevice(G2DeviceInfoRsp response);
        /**
         * Unlike showNetErrorView, this takes an int error code.
         */
        void netErrorView(int errorCode);

    }
}
