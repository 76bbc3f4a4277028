/*
 * Finds FaqDetailActivity's title TextView and WebView in the layout and assigns them to its
 * fields; unbind nulls them again and refuses a second call.
 */
package com.lanrotor.glocalme.view.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity_ViewBinding;

public class FaqDetailActivity_ViewBinding extends BaseButterKnifeActivity_ViewBinding {
  private FaqDetailActivity target;

  @UiThread
  public FaqDetailActivity_ViewBinding(FaqDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqDetailActivity_ViewBinding(FaqDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has a different view type, so the
    // layout must contain both.
    target.tvFaqTitle = Utils.findRequiredViewAsType(source, R.id.tv_faq_title, "field 'tvFaqTitle'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  public void unbind() {
    FaqDetailActivity target = this.target;
    // Throws on a second unbind; after the first, the activity's fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaqTitle = null;
    target.webContent = null;

    super.unbind();
  }
}
