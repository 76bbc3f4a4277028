// Stand-in for the XBanner library (com.stx.xhb.xbanner): written for this project from how the
// app uses it; not the library's code.
package com.stx.xhb.xbanner.transformers;

/** Page change effects for an XBanner; the app uses plain sliding. */
public enum Transformer {
    /** Plain sliding, no extra effect. */
    Default
}
