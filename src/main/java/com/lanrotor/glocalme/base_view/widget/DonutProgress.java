package com.lanrotor.glocalme.base_view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanrotor.glocalme.R;

/**
 * A ring showing a percentage: the full ring in the unfinished colour and, on top of it, an arc
 * for the progress (0 to 100) drawn clockwise from twelve o'clock.
 */
public class DonutProgress extends View {

    private static final float MAX = 100f;

    private final Paint mUnfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRingRect = new RectF();
    private float mProgress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4 dp stroke in pixels, e.g. 12 px at a display density of 3.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mUnfinishedPaint.setStyle(Paint.Style.STROKE);
        mUnfinishedPaint.setStrokeWidth(strokeWidth);
        mUnfinishedPaint.setColor(ContextCompat.getColor(context, R.color.base_view_donut_unfinished));
        mFinishedPaint.setStyle(Paint.Style.STROKE);
        mFinishedPaint.setStrokeWidth(strokeWidth);
        // Round caps apply only to the progress arc's ends; the full ring has none.
        mFinishedPaint.setStrokeCap(Paint.Cap.ROUND);
        mFinishedPaint.setColor(ContextCompat.getColor(context, R.color.base_view_donut_finished));
    }

    /**
     * Progress in percent; values outside 0 to 100 are drawn as the nearest end.
     */
    public void setProgress(float progress) {
        // NaN passes through both bounds and draws no arc, since the check in onDraw is false.
        mProgress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so an inset of half its width keeps it inside the
        // padding.
        float inset = mFinishedPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        // The ring is a circle centred in the view, as large as the shorter side allows.
        float size = Math.min(right - left, bottom - top);
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        mRingRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawOval(mRingRect, mUnfinishedPaint);
        if (mProgress > 0) {
            // -90 degrees is twelve o'clock. Progress 25 sweeps 25 / 100 * 360 = 90 degrees, to
            // three o'clock.
            canvas.drawArc(mRingRect, -90, mProgress / MAX * 360f, false, mFinishedPaint);
        }
    }
}
