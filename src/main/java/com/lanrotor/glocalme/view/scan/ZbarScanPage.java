/*
 * Camera QR scanning screen with three modes chosen by the EXTRA_SCAN_TYPE extra: device binding,
 * recharge card and coupon. The mode picks which of two QRCodeView widgets is shown and driven,
 * the title and the bottom button's text, and what a scan result does. Lifecycle callbacks start
 * and stop the camera and recognition on the active widget in matching pairs. A result is parsed
 * into query parameters: device mode forwards imei and pwd to manual binding, recharge and coupon
 * modes decode the code value and return it as the activity result, and any other case shows an
 * invalid-code toast.
 */
package com.lanrotor.glocalme.view.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.Base64Util;
import com.lanrotor.glocalme.util.UriParseUtil;
import com.lanrotor.glocalme.view.device.manual_bind.ManualBindingActivity;
import com.lanrotor.glocalme.view.device.manual_bind.ManualBindingContract;
import com.lanrotor.glocalme.view.recharge_card.RechargeCardActivity;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class ZbarScanPage extends BaseButterKnifeActivity implements QRCodeView.Delegate {
  private static final String TAG = ZbarScanPage.class.getSimpleName();
  @BindView(R.id.zbarview)
  QRCodeView mQRCodeView;
  @BindView(R.id.zbarview_recharge_card)
  QRCodeView mQRCodeViewRechargeCard;
  @BindView(R.id.bt_bind)
  Button btBind;
  /**
   * Stays DEVICE when the starting intent has no extras or lacks EXTRA_SCAN_TYPE.
   */
  private int scanType = ZbarScanPage.SCAN_TYPE.DEVICE;
  private String imei;
  private String password;
  private String code;

  /**
   * Static, so it is shared by every instance; when set it hears each result before parseResult
   * acts on it.
   */
  private static ScanListener scanListener;
  public static final String EXTRA_SCAN_TYPE = "EXTRA_SCAN_TYPE";

  private QRCodeView getmQRCodeView() {
    // DEVICE drives mQRCodeView; RECHARGE and COUPON share the recharge-card widget.
    return ZbarScanPage.SCAN_TYPE.DEVICE == scanType ? mQRCodeView : mQRCodeViewRechargeCard;
  }

  @Override
  public int tellMeLayout() {
    return R.layout.page_scan;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    mQRCodeView.setDelegate(this);
    mQRCodeViewRechargeCard.setDelegate(this);
    Intent intent = getIntent();
    if (intent.getExtras() != null) {
      scanType = intent.getIntExtra(EXTRA_SCAN_TYPE, ZbarScanPage.SCAN_TYPE.DEVICE);
    }

    if (ZbarScanPage.SCAN_TYPE.RECHARGE == scanType) {
      setCustomTitle(R.string.recharge_card);
      btBind.setText(R.string.manual_texting);
      mQRCodeViewRechargeCard.setVisibility(View.VISIBLE);
        mQRCodeView.setVisibility(View.GONE);
    } else if(ZbarScanPage.SCAN_TYPE.COUPON == scanType){
      setCustomTitle(R.string.coupon_code);
      btBind.setText(R.string.manual_texting);
      mQRCodeViewRechargeCard.setVisibility(View.VISIBLE);
      mQRCodeView.setVisibility(View.GONE);
    }else {
        mQRCodeViewRechargeCard.setVisibility(View.GONE);
      mQRCodeView.setVisibility(View.VISIBLE);
      setCustomTitle(R.string.bind_device);
      btBind.setText(R.string.manual_binding);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Opened here and closed in onStop, so the camera is held only while the page is visible.
    getmQRCodeView().startCamera();
    getmQRCodeView().showScanRect();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Recognition runs only between onResume and onPause, so scanning stops whenever the page is
    // in the background.
    getmQRCodeView().startSpot();
  }

  @Override
  public void onPause() {
    super.onPause();
    getmQRCodeView().stopSpot();
  }

  @Override
  protected void onStop() {
    getmQRCodeView().stopCamera();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    getmQRCodeView().onDestroy();
    super.onDestroy();
  }

  private void vibrate() {
    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    // Vibrates for 200 ms as feedback that a code was read.
    vibrator.vibrate(200);
  }

  @Override
  public void onScanQRCodeSuccess(String result) {
    Log.d(TAG, "result:" + result);
    vibrate();
    // Restarts recognition so scanning goes on when the result leads nowhere, for example after
    // the invalid-code toast.
    getmQRCodeView().startSpot();
    if (scanListener != null) {
      scanListener.onScanQRCodeSuccess(result);
    }
    parseResult(result);
  }

  @Override
  public void onScanQRCodeOpenCameraError() {
    Log.d(TAG, "打开相机出错");
    if (scanListener != null) {
      scanListener.onScanQRCodeOpenCameraError();
    }
    // After a camera failure the page closes, since no scan can happen.
    finish();
  }

  @OnClick(R.id.bt_bind)
  public void onViewClicked() {
    // In recharge and coupon modes the button just closes the scanner; in device mode it replaces
    // the page with manual binding.
    if (ZbarScanPage.SCAN_TYPE.RECHARGE == scanType || ZbarScanPage.SCAN_TYPE.COUPON == scanType) {
      finish();
    } else {
      redirectActivityThenFinish(ManualBindingActivity.class);
    }
  }

  /**
   * 从字符串中截取有用数据
   *
   * @param url 含 imei、pwd 或 code 参数的扫描结果
   */
  private void parseResult(String url) {
    // Keys other than imei, pwd and code are logged and ignored.
    Map<String, String> urlMap = UriParseUtil.URLRequest(url);

    for (String key : urlMap.keySet()) {
      String value = urlMap.get(key);
      Log.d(TAG, key + ":" + value);
      if ("imei".equals(key)) {
        imei = value;
      } else if ("pwd".equals(key)) {
        password = value;
      } else if ("code".equals(key)) {
        code = value;
      }
    }

    // Device mode needs only a non-empty imei; password stays null when pwd is absent. Example:
    // imei=123&pwd=abc in DEVICE mode opens ManualBindingActivity with 123 and abc and finishes
    // this page.
    if (!TextUtils.isEmpty(imei) && scanType == ZbarScanPage.SCAN_TYPE.DEVICE) {
      Bundle bundle = new Bundle();
      bundle.putString(ManualBindingContract.DEVICE_IMEI, imei);
      bundle.putString(ManualBindingContract.DEVICE_PASSWORD, password);
      redirectActivityWithDataThenFinish(ManualBindingActivity.class, bundle);
    } else if (!TextUtils.isEmpty(code) && scanType == ZbarScanPage.SCAN_TYPE.RECHARGE) {
      // The code value goes through Base64Util.decode before it is returned to the caller.
      setResultToRechargePage(Base64Util.decode(code));
    } else if (!TextUtils.isEmpty(code) && scanType == ZbarScanPage.SCAN_TYPE.COUPON) {
      setResultToSelectCouponPage(Base64Util.decode(code));
    } else {
      ToastUtil.showTipsDefault(this, R.string.invalid_qr_code);
    }
  }
  private void setResultToRechargePage(String voucherCode) {
    // This intent only carries the result through setResult; nothing is started, and finish
    // returns it to the caller under EXTRA_VOUCHER_CODE.
    Intent intent = new Intent(this, RechargeCardActivity.class);
    intent.putExtra("EXTRA_VOUCHER_CODE", voucherCode);
    setResult(RESULT_OK, intent);
    finish();
  }
  private void setResultToSelectCouponPage(String couponCode) {
    Intent intent = new Intent();
    // Coupon results use the key extra_coupon_code_data, unlike the voucher key above.
    intent.putExtra("extra_coupon_code_data", couponCode);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Source retention only: the values serve as plain int constants and the annotation is not kept
   * in compiled code.
   */
  @Documented
  @Keep
  @Retention(RetentionPolicy.SOURCE)
  public @interface SCAN_TYPE {
    int DEVICE = 1;
    int RECHARGE = 2;
    int COUPON = 3;
  }

}
