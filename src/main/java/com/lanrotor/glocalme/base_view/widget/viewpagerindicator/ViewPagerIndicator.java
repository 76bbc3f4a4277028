/*
 * Lays the dots out in a row centred in the padded area, each 2 * mRadius wide with mSpacing
 * between them; onMeasure and onDraw use the same geometry. mSelected is a float dot index, so a
 * fractional value draws the highlight between two dots. setViewPager hooks a page change listener
 * that updates mSelected, from onPageScrolled while following a drag or from onPageSelected
 * otherwise, and then redraws.
 */
package com.lanrotor.glocalme.base_view.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanrotor.glocalme.R;

/**
 * A row of dots, one per page, with the current page's dot highlighted. The pager may repeat its
 * pages (a looping banner): page positions are taken modulo the dot count.
 */
public class ViewPagerIndicator extends View {

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCount;
    /**
     * Highlighted dot in dot units, 0 to mCount - 1; fractional only while following a drag.
     */
    private float mSelected;
    private boolean mFollowScroll;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mNormalPaint.setColor(ContextCompat.getColor(context, R.color.base_view_indicator_normal));
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.base_view_indicator_selected));
    }

    /**
     * Follows pager with count dots. With followScroll the highlight slides along while a page is
     * dragged; without it, it moves once the new page is selected.
     */
    public void setViewPager(ViewPager pager, int count, boolean followScroll) {
        mCount = count;
        mFollowScroll = followScroll;
        // The modulo maps looped pager positions onto dots, e.g. item 1500 with 4 dots is dot 0;
        // the count check avoids dividing by zero.
        mSelected = count > 0 ? pager.getCurrentItem() % count : 0;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mFollowScroll && mCount > 0) {
                    // The last dot slides back to the first rather than off the end.
                    int index = position % mCount;
                    // Example with 4 dots: position 3 at offset 0.25 gives 3 * 0.75 = 2.25, moving
                    // back toward dot 0; position 1 at offset 0.25 gives 1.25.
                    mSelected = index == mCount - 1 && positionOffset > 0 ? index * (1 - positionOffset) : index + positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!mFollowScroll && mCount > 0) {
                    mSelected = position % mCount;
                    invalidate();
                }
            }
        });
        // The dot count sets the measured width, so the view is measured again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: radius 6 px, spacing 16 px, 4 dots gives 4 * 12 + 3 * 16 = 96 px wide and 12 px
        // high, plus padding; resolveSize keeps an exact size.
        int width = (int) (getPaddingLeft() + getPaddingRight() + mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float rowWidth = mCount * 2 * mRadius + (mCount - 1) * mSpacing;
        // Centre of the first dot, chosen so the whole row is centred in the padded width.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float step = 2 * mRadius + mSpacing;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + i * step, cy, mRadius, mNormalPaint);
        }
        // Drawn after the plain dots so the highlight covers the one it sits on.
        canvas.drawCircle(startX + mSelected * step, cy, mRadius, mSelectedPaint);
    }
}
