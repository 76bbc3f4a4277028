package com.lanrotor.glocalme.base_view.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;

/**
 * Binds the WebView of BaseWebViewActivity on top of the title bar bound by the base binding.
 * Screens extending BaseWebViewActivity have no binding of their own and get this one.
 */
public class BaseWebViewActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    // super binds the title bar and its clicks before the WebView is looked up.
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.base_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Own field first; super.unbind then clears the title bar fields and listeners.
    target.webView = null;

    super.unbind();
  }
}
