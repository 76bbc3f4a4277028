/*
 * Shows a banner's web page, with the URL and title read from the KEY_URL and KEY_WEB_TITLE intent
 * extras, loaded without POST data. initWebView enables JavaScript and exposes a JSHook under the
 * name "campaign" so that the page can close the screen and report claim and purchase actions.
 * Successful package or coupon claims post RxBus events named TRAFFIC_COUNT_REQUERY or
 * EVENT_UPDATE_ACCOUNT_PROMOTION, which other screens can use to refresh.
 */
package com.lanrotor.glocalme.view.webview;

import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.base_view.view.BaseWebViewActivity;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.RxBus;
import com.lanrotor.glocalme.util.UmengUtil;

public class BannerUrlViewActivity extends BaseWebViewActivity {

    private static final String TAG = BannerUrlViewActivity.class.getSimpleName();

    @Override
    protected void initWebView() {
        // JavaScript and the bridge are set up before super.initWebView() runs, so they are
        // already in place when the base class carries on with its own setup.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSHook(),"campaign");
        super.initWebView();
    }

    @Override
    public byte[] getPostData() {
        return new byte[0];
    }

    @Override
    public String getUrl() {
        // Returns null when the intent carries no extras at all.
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getString("KEY_URL");
        }

        return null;
    }

    @Override
    public String getPageTitle() {
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getString("KEY_WEB_TITLE");
        }

        return null;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public boolean webShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void webOnPageFinished(WebView view, String url) {

    }

    @Override
    public void webOnReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

    }

    public class JSHook {

        @JavascriptInterface
        public void closeDialog()
        {
            LogUtil.i(TAG, "closeDialog");
            finish();
        }

        @JavascriptInterface
        public void getPackageCallback(boolean isSus)
        {
            LogUtil.d("getPackageCallback ："+isSus);
            // The analytics event is logged whether or not the claim worked; only the RxBus post
            // depends on isSus.
            UmengUtil.event(mActivity,"promotion_page_receive");
            if (isSus) {
                RxBus.getInstance().post(new EventMsg<>("TRAFFIC_COUNT_REQUERY"));
            }
        }

        @JavascriptInterface
        public void getCouponCallback(boolean isSus)
        {
            LogUtil.d("getCouponCallback ："+isSus);
            UmengUtil.event(mActivity,"promotion_page_receive");
            if (isSus) {
                RxBus.getInstance().post(new EventMsg<>("EVENT_UPDATE_ACCOUNT_PROMOTION"));
            }
        }

        // 购买套餐
        @JavascriptInterface
        public void buyPackage(GoodVo goodVo)
        {
            // Only logs the purchase analytics event.
            UmengUtil.event(mActivity,"promotion_page_purchase");
        }
    }
}
