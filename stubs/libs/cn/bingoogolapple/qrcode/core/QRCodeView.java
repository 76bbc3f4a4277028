// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode): written for this project from
// how the app uses it; not the library's code.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scanner view. No camera is driven and nothing is decoded here: the view shows a dark preview
 * area with a scan frame and keeps the scanner state (camera started, spotting). A scanned text is
 * supplied from outside with {@link #deliverScanResult(String)}: every view that is spotting at
 * that moment stops spotting and hands the text to its {@link Delegate} on the main thread, as a
 * real decoder would after a successful read. Custom XML attributes are ignored.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        /** A code was read while spotting; spotting has stopped. */
        void onScanQRCodeSuccess(String result);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    private static final List<WeakReference<QRCodeView>> sViews = new ArrayList<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private Delegate mDelegate;
    private boolean mCameraStarted;
    private boolean mSpotting;
    private final View mPreview;
    private final ScanBoxView mScanBox;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new View(context);
        mPreview.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        mPreview.setVisibility(INVISIBLE);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBox = new ScanBoxView(context);
        mScanBox.setVisibility(GONE);
        addView(mScanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        synchronized (sViews) {
            sViews.add(new WeakReference<>(this));
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Marks the camera as opened and shows the preview area. */
    public void startCamera() {
        // Only a flag and the preview's visibility change here. The library opens the device
        // camera at this point and reports a failure through onScanQRCodeOpenCameraError. This
        // stub never calls that method.
        mCameraStarted = true;
        mPreview.setVisibility(VISIBLE);
    }

    /** Stops spotting, hides the scan frame and releases the camera. */
    public void stopCamera() {
        stopSpot();
        mCameraStarted = false;
        mScanBox.setVisibility(GONE);
        mPreview.setVisibility(INVISIBLE);
    }

    /** Shows the scan frame. */
    public void showScanRect() {
        mScanBox.setVisibility(VISIBLE);
    }

    /** Starts looking for codes (opens the camera first if needed). */
    public void startSpot() {
        if (!mCameraStarted) {
            startCamera();
        }
        mSpotting = true;
    }

    /** Stops looking for codes; the camera stays open. */
    public void stopSpot() {
        mSpotting = false;
    }

    /** Releases everything; the view no longer receives scan results. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        synchronized (sViews) {
            for (Iterator<WeakReference<QRCodeView>> it = sViews.iterator(); it.hasNext(); ) {
                QRCodeView v = it.next().get();
                if (v == null || v == this) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Hands {@code text} as a scan result to every view that is spotting, on the main thread
     * (immediately when called on it, otherwise posted).
     */
    public static void deliverScanResult(final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (QRCodeView v : liveViews()) {
                    if (v.mSpotting && v.mDelegate != null) {
                        v.mSpotting = false;
                        v.mDelegate.onScanQRCodeSuccess(text);
                    }
                }
            }
        });
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sMainHandler.post(task);
        }
    }

    private static List<QRCodeView> liveViews() {
        List<QRCodeView> result = new ArrayList<>();
        synchronized (sViews) {
            for (Iterator<WeakReference<QRCodeView>> it = sViews.iterator(); it.hasNext(); ) {
                QRCodeView v = it.next().get();
                if (v == null) {
                    it.remove();
                } else {
                    result.add(v);
                }
            }
        }
        return result;
    }

    /** Dims the area around a centred square and marks the square's corners. */
    private static class ScanBoxView extends View {
        private final Paint maskPaint = new Paint();
        private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float cornerLength;

        ScanBoxView(Context context) {
            super(context);
            maskPaint.setColor(0x66000000);
            cornerPaint.setColor(Color.WHITE);
            cornerPaint.setStyle(Paint.Style.STROKE);
            float density = getResources().getDisplayMetrics().density;
            cornerPaint.setStrokeWidth(3 * density);
            cornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            float side = Math.min(w, h) * 0.65f;
            float left = (w - side) / 2f;
            float top = (h - side) / 2f;
            float right = left + side;
            float bottom = top + side;
            canvas.drawRect(0, 0, w, top, maskPaint);
            canvas.drawRect(0, bottom, w, h, maskPaint);
            canvas.drawRect(0, top, left, bottom, maskPaint);
            canvas.drawRect(right, top, w, bottom, maskPaint);
            float c = Math.min(cornerLength, side / 2f);
            canvas.drawLine(left, top, left + c, top, cornerPaint);
            canvas.drawLine(left, top, left, top + c, cornerPaint);
            canvas.drawLine(right, top, right - c, top, cornerPaint);
            canvas.drawLine(right, top, right, top + c, cornerPaint);
            canvas.drawLine(left, bottom, left + c, bottom, cornerPaint);
            canvas.drawLine(left, bottom, left, bottom - c, cornerPaint);
            canvas.drawLine(right, bottom, right - c, bottom, cornerPaint);
            canvas.drawLine(right, bottom, right, bottom - c, cornerPaint);
        }
    }
}
