package com.lanrotor.glocalme.base_view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A transparent layer laid over an activity's content that plays a short "stamp" animation: a foot
 * print drops onto a target view, lands, and fades out. It draws only; touches pass through to the
 * views below.
 */
public class FootView extends View {

    private static final int FOOT_COLOR = 0xff9e9e9e;
    /**
     * Milliseconds: the first 0.4 (280 ms) is the fall and the remaining 420 ms the fade.
     */
    private static final long DURATION = 700;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int[] mLocation = new int[2];
    private ValueAnimator mAnimator;
    private OnFootAnimListener mOnFootAnimListener;

    private boolean mShowing;
    private float mCenterX;
    private float mCenterY;
    private float mSize;
    private float mOffsetY;
    private float mScale;

    public FootView(Activity activity) {
        super(activity);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(FOOT_COLOR);
    }

    /**
     * Lays this view over the whole content area of the activity.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Added as the last child, so it draws above the content. It is not clickable, so touches
        // reach the views below.
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void detachFromActivity() {
        // Cancelling a running animator also fires onAnimationEnd, so the listener gets onEnd.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public void setOnFootAnimListener(OnFootAnimListener listener) {
        mOnFootAnimListener = listener;
    }

    /**
     * Plays the animation over the centre of target. The listener set at the time each callback
     * fires gets onStart and onEnd.
     */
    public void showFootAnim(View target) {
        if (mAnimator != null) {
            // A running animation is cancelled first, so its onEnd arrives before the new onStart.
            mAnimator.cancel();
        }
        // Both positions are window coordinates, so their difference is the target's offset inside
        // this view. With this view at (0, 75) and an 80x40 target at (100, 300), the centre is
        // (140, 245).
        getLocationInWindow(mLocation);
        int selfX = mLocation[0];
        int selfY = mLocation[1];
        target.getLocationInWindow(mLocation);
        mCenterX = mLocation[0] - selfX + target.getWidth() / 2f;
        mCenterY = mLocation[1] - selfY + target.getHeight() / 2f;
        // The print scales with the target's longer side.
        mSize = Math.max(target.getWidth(), target.getHeight());

        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                if (fraction < 0.4f) {
                    // Falling: from one foot length above the target, shrinking as it nears.
                    float fall = fraction / 0.4f;
                    mOffsetY = -mSize * (1 - fall);
                    // Scale goes from 1.6 down to 1.0 during the fall.
                    mScale = 1.6f - 0.6f * fall;
                    // Alpha rises from 0 to 255 while falling, then drops from 255 to 0 while
                    // fading.
                    mPaint.setAlpha((int) (255 * fall));
                } else {
                    // Landed: stays in place and fades out.
                    float fade = (fraction - 0.4f) / 0.6f;
                    mOffsetY = 0;
                    mScale = 1f;
                    mPaint.setAlpha((int) (255 * (1 - fade)));
                }
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // mShowing is true only between start and end, and onDraw draws nothing outside
                // that span.
                mShowing = true;
                if (mOnFootAnimListener != null) {
                    mOnFootAnimListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mShowing = false;
                // Redraw once more so the last frame is cleared.
                invalidate();
                if (mOnFootAnimListener != null) {
                    mOnFootAnimListener.onEnd();
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowing) {
            return;
        }
        // Every part of the print is sized in units of this value.
        float size = mSize * mScale;
        float cx = mCenterX;
        float cy = mCenterY + mOffsetY;
        // Sole: an upright oval in the lower part of the print.
        mOval.set(cx - size * 0.22f, cy - size * 0.15f, cx + size * 0.22f, cy + size * 0.5f);
        canvas.drawOval(mOval, mPaint);
        // Toes: five dots in an arc above the sole, the big toe first.
        float[][] toes = {
                {-0.17f, -0.30f, 0.085f},
                {-0.04f, -0.36f, 0.07f},
                {0.07f, -0.34f, 0.06f},
                {0.16f, -0.28f, 0.05f},
                {0.23f, -0.19f, 0.045f}
        };
        for (float[] toe : toes) {
            canvas.drawCircle(cx + toe[0] * size, cy + toe[1] * size, toe[2] * size, mPaint);
        }
    }

    public interface OnFootAnimListener {
        void onStart();

        void onEnd();
    }
}
