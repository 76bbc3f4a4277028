/*
 * A plain web page screen that reads its URL and title from the KEY_URL and KEY_WEB_TITLE intent
 * extras, returns null for both when there are no extras, and loads without POST data or a
 * JavaScript bridge.
 */
package com.lanrotor.glocalme.view.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.lanrotor.glocalme.base_view.view.BaseWebViewActivity;

public class WebViewActivity extends BaseWebViewActivity {

    @Override
    public byte[] getPostData() {
        return new byte[0];
    }

    @Override
    public String getUrl() {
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
        // Returns true for every URL, the opposite of what BannerUrlViewActivity returns.
        return true;
    }

    @Override
    public void webOnPageFinished(WebView view, String url) {

    }

    @Override
    public void webOnReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

    }
}
