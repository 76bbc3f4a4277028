// Stand-in for the XBanner library (com.stx.xhb.xbanner): written for this project from how the
// app uses it; not the library's code.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;

/** The ViewPager inside an {@link XBanner} (returned by {@link XBanner#getViewPager()}). */
public class XBannerViewPager extends ViewPager {

    public XBannerViewPager(Context context) {
        super(context);
    }
}
