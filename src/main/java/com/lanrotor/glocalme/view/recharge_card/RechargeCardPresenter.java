/*
 * Drives the voucher top-up screen. goToScanPage asks for camera permission and, once it is
 * granted, opens the scanner for a result. doSubmit sends the voucher code through
 * GlocalMeClient.APP.topUpByVoucher and keeps the loading indicator up around the request. On
 * success it broadcasts a balance change on RxBus and hands the result to the view. When the
 * server answers with error code 01140042, the user can confirm and the same code is resubmitted
 * with forceTop true.
 */
package com.lanrotor.glocalme.view.recharge_card;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.RechargeCardVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.PermissionUtil;
import com.lanrotor.glocalme.util.RxBus;
import com.lanrotor.glocalme.view.scan.ZbarScanPage;

import java.util.List;

public class RechargeCardPresenter extends RechargeCardContact.Presenter {

    /**
     * Kept with the contract's View type because the superclass constructor only takes a BaseView,
     * while the callbacks need showLoading, hideLoading and rechargeSuccess.
     */
    private RechargeCardContact.View view;

    public RechargeCardPresenter(RechargeCardContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void goToScanPage() {
        PermissionUtil.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onPermissionSuccess(List<String> permissionList) {
                        Intent intent = new Intent(getActivity(), ZbarScanPage.class);
                        intent.putExtra("EXTRA_SCAN_TYPE", ZbarScanPage.SCAN_TYPE.RECHARGE);
                        // The scan result is delivered to the hosting activity, tagged with
                        // RechargeCardActivity.REQUEST_CODE.
                        getActivity().startActivityForResult(intent, RechargeCardActivity.REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionFail(List<String> permissionList) {
                        ToastUtil.showTipsDefault(getActivity(), R.string.plz_open_camera );
                    }
                });
    }

    @Override
    public void doSubmit(final String voucherCode, boolean forceTop) {
        view.showLoading();
        // The request is registered through addSubscription rather than held here. voucherCode is
        // final so the error callback can reuse it for the forced retry.
        addSubscription(GlocalMeClient.APP.topUpByVoucher(voucherCode, forceTop, new GlocalMeCallback<RechargeCardVo>(new HttpCallback<RechargeCardVo>() {
            @Override
            public void onSuccess(RechargeCardVo rechargeCardVo) {
                view.hideLoading();
                LogUtil.d("onSuccess 充值码充值成功 ");
                final EventMsg messageData = new EventMsg<>("EVENT_BALANCE_CHANGE",
                        "TOP_UP_BY_VOUCHER");
                // Other RxBus subscribers of EVENT_BALANCE_CHANGE can react to this event, which
                // carries TOP_UP_BY_VOUCHER as its second value.
                RxBus.getInstance().post(messageData);
                view.rechargeSuccess(rechargeCardVo);
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                view.hideLoading();
                // this code offers a confirmation dialog to resubmit with forceTop set
                if (TextUtils.equals(errorCode, "01140042")) {
                    DialogUtil.createTextQADialog(getActivity(), getActivity().getString(R.string.warm_tips),
                            throwable.getMessage(), getActivity().getString(R.string.charge)
                            , getActivity().getString(R.string.cancel)
                            , ContextCompat.getColor(getActivity(), R.color.theme_color), null,
                            new DialogUtil.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                    // The retry is a full new request: it shows loading again, and
                                    // another 01140042 response would open the dialog again.
                                    doSubmit(voucherCode, true);
                                }
                    });
                } else {
                    // Any other error code, including null, falls through to the generic tip built
                    // from the throwable.
                    ToastUtil.showCommonTips(getActivity(), throwable);
                }
            }

            @Override
            public void onCompleted() {

            }
        })));
    }

    @Override
    public void start() {

    }
}
