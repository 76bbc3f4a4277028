// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode): written for this project from
// how the app uses it; not the library's code.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The scanner view used in layouts. Like its base it decodes nothing: results are supplied with
 * {@link QRCodeView#deliverScanResult(String)}.
 */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
