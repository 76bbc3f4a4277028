/*
 * Draws the attribute-supplied drawable into an offscreen bitmap each frame, then paints a tilted
 * green bar over it that shows only on the drawable's painted pixels, giving a sweeping shine.
 * Each onDraw posts a runnable that moves the bar's x-offset and invalidates, which calls onDraw
 * again, so the loop runs while a drawable is set.
 */
package com.lanrotor.glocalme.base_view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DimenUtil;

public class TwinkleView extends View {

    private Drawable mDrawable;
    private Paint mPaint;
    private Rect mDrawableRect;
    private int twinkleX;
    private Runnable mTwinkleRunnable;
    private static final int TWINKLE_COLOR = 0xff32c27c;
    /**
     * Bar width in pixels, converted from 10 dp in init.
     */
    private float twinkleWidth;
    private int direction;

    public TwinkleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CustomView, 0, 0);
        // If the attribute is absent, mDrawable stays null, nothing is drawn and no animation
        // starts.
        mDrawable = a.getDrawable(R.styleable.CustomView_twinkleDrawable);

        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(TWINKLE_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
        if (null != mDrawable) {
            int dWidth = mDrawable.getIntrinsicWidth();
            int dHeight = mDrawable.getIntrinsicHeight();
            mDrawableRect = new Rect();
            mDrawableRect.left = 0;
            mDrawableRect.top = 0;
            mDrawableRect.right = dWidth;
            mDrawableRect.bottom = dHeight;
        }
        twinkleWidth = DimenUtil.dp2px(getContext(), 10.0F);
        direction = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (null != mDrawable) {
            // The view's size becomes the drawable's intrinsic size, whatever the parent offered,
            // matching mDrawableRect.
            setMeasuredDimension(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();

        if (null != mDrawable) {

            // The offscreen bitmap lets the blend mode below act only on the drawable's pixels,
            // not on whatever lies behind the view.
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            // 将需要展示的图像设置Rect
            mDrawable.setBounds(mDrawableRect);

            mDrawable.draw(bitmapCanvas);
            bitmapCanvas.save();
            // The bar's top sits at minus twice the height so the rotated strip still spans the
            // view vertically.
            bitmapCanvas.rotate(10);
            // SRC_ATOP keeps bar pixels only where the drawable already has alpha, so the shine
            // follows the drawable's shape.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            bitmapCanvas.drawRect(twinkleX, -height * 2, twinkleX + twinkleWidth, height, mPaint);

            bitmapCanvas.restore();
            canvas.drawBitmap(bitmap, 0, 0, null);
            twinkle(width);
        }
    }

    private void twinkle(final int width) {
        // The runnable is created once and keeps the width from the first draw.
        if (null == mTwinkleRunnable) {
            mTwinkleRunnable = new Runnable() {
                @Override
                public void run() {
                    twinkleX += (direction * 5);
                    // With width 100 the offset steps 0, 5, …, 100, then 105 resets to 0.
                    if (twinkleX > width) {
                        twinkleX = 0;
                    }

                    postInvalidate();
                }
            };
        }
        // Each frame schedules one step after 3 ms, and its postInvalidate leads to the next
        // onDraw.
        postDelayed(mTwinkleRunnable, 3);
    }
}
