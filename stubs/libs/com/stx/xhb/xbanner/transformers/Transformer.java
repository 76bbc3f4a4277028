// Stand-in for the XBanner library (com.stx.xhb.xbanner): written for this project from how the
// app uses it; not the library's code.
package com.stx.xhb.xbanner.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page change effects for an XBanner. */
public enum Transformer {
    /** Plain sliding, no extra effect. */
    Default,
    /** Pages fade while sliding. */
    Alpha,
    /** Side pages are shrunk a little. */
    Scale;

    /** The page transformer for this effect, or null for plain sliding. */
    public ViewPager.PageTransformer createPageTransformer() {
        switch (this) {
            case Alpha:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        float p = Math.min(1f, Math.abs(position));
                        page.setAlpha(1f - 0.5f * p);
                    }
                };
            case Scale:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        float p = Math.min(1f, Math.abs(position));
                        float scale = 1f - 0.15f * p;
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                    }
                };
            default:
                return null;
        }
    }
}
