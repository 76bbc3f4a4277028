package com.lanrotor.glocalme.base_view.view;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lanrotor.glocalme.R;

/**
 * Screen showing one web page. Subclasses supply the url, the title and whether the page is
 * loaded with POST, and receive the WebViewClient events through the web* methods. The back key
 * first walks back through the page history.
 */
public abstract class BaseWebViewActivity extends BaseButterKnifeActivity {

    /**
     * Filled by BaseWebViewActivity_ViewBinding and set to null when super.onDestroy unbinds.
     */
    @BindView(R.id.base_web_view)
    protected WebView webView;

    /**
     * Body sent when isPost() is true.
     */
    public abstract byte[] getPostData();

    public abstract String getUrl();

    /**
     * Title of the title bar; null shows the bar without a title.
     */
    public abstract String getPageTitle();

    public abstract boolean isPost();

    /**
     * Result of WebViewClient.shouldOverrideUrlLoading: true keeps the WebView from loading the
     * url itself.
     */
    public abstract boolean webShouldOverrideUrlLoading(WebView view, String url);

    public abstract void webOnPageFinished(WebView view, String url);

    /**
     * The handler is left to the subclass; a page with an SSL error stays blank unless it calls
     * handler.proceed().
     */
    public abstract void webOnReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    @Override
    public int tellMeLayout() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getPageTitle();
        if (title != null) {
            setCustomTitle(title);
        } else {
            showTitle();
        }
        initWebView();
    }

    /**
     * Installs the WebViewClient and loads the page. Subclasses that change settings or add
     * JavaScript interfaces do so before calling super.
     */
    protected void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webShouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webOnPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // super is not called; its default handling would cancel the load.
                webOnReceivedSslError(view, handler, error);
            }
        });
        String url = getUrl();
        // A screen started without a url stays empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isPost()) {
            // getPostData is only asked for on the POST path.
            webView.postUrl(url, getPostData());
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // webView is null once the bindings are cleared.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, which unbinds and nulls webView, so the WebView is
        // destroyed while the field still holds it.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                // WebView.destroy expects the view to be out of the view hierarchy, hence the
                // removal first.
                parent.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}
