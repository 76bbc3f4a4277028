/*
 * Shows one FAQ entry. init reads the FaqItem passed under EXTRA_ITEM, puts its title in a
 * TextView and wraps its content in a small HTML page loaded into a WebView. onDestroy detaches
 * and destroys that WebView.
 */
package com.lanrotor.glocalme.view.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.beans.FaqItem;

@SuppressLint({"SetJavaScriptEnabled"})
public class FaqDetailActivity extends BaseButterKnifeActivity {
    @BindView(R.id.tv_faq_title)
    TextView tvFaqTitle;
    @BindView(R.id.web_content)
    WebView webContent;
    // FaqActivity puts the tapped item under this key.
    public static final String EXTRA_ITEM = "EXTRA_ITEM";

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.faq_title);

        init();
    }

    @Override
    public int tellMeLayout() {
        return R.layout.activity_faq_detail;
    }

    protected void init() {
        FaqItem item = (FaqItem) getIntent().getSerializableExtra(EXTRA_ITEM);
        // Without the extra, the title view and WebView are left unfilled.
        if (item != null) {
            tvFaqTitle.setText(item.getTitle());
            // The answer string is placed directly in the body, so markup in it renders as HTML;
            // the style rule shrinks wider images to the page width.
            String html = "<html><head><meta http-equiv='content-type' content='text/html;charset=utf-8'>" +
                    "<style>img{width:auto;max-width:100%;}</style>" +
                    "</head>" +
                    "<body style='background-color:#f1f1f1;'>" + item.getContent() +
                    "</body></html>";
            WebSettings settings = webContent.getSettings();
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultFontSize(13);
            settings.setDefaultTextEncodingName("utf-8");
            // With null base and history URLs the page loads as plain data, in utf-8 to match the
            // meta tag.
            webContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown is skipped when the field is null or the WebView has no parent.
        if (webContent != null) {
            ViewGroup parent = (ViewGroup) webContent.getParent();
            if (parent != null) {
                parent.removeAllViews();
                webContent.removeAllViews();
                webContent.destroy();
            }
        }
    }
}
