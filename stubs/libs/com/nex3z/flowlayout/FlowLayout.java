// Stand-in for the FlowLayout library (com.nex3z.flowlayout): written for this project from how
// the app uses it; not the library's code.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children left to right (right to left in RTL layouts) and starts a new row when a
 * child does not fit the remaining width. Children are separated by {@link #setChildSpacing}
 * pixels, rows by {@link #setRowSpacing} pixels. With {@link #setFlow setFlow(false)} all children
 * stay in one row. Children in rows past {@link #setMaxRows max rows} are not shown. Child margins
 * are honoured; custom XML attributes are ignored.
 */
public class FlowLayout extends ViewGroup {

    private int mChildSpacing = 0;
    private float mRowSpacing = 0f;
    private int mMaxRows = Integer.MAX_VALUE;
    private boolean mFlow = true;

    /** Row index of each child from the last measure (-1 = GONE or beyond max rows). */
    private final List<Integer> mChildRows = new ArrayList<>();
    private final List<Integer> mRowHeights = new ArrayList<>();

    /**
     * Only this constructor exists here; the library also offers a one-argument
     * FlowLayout(Context) for creating the view in code.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxRows(int maxRows) {
        mMaxRows = maxRows <= 0 ? Integer.MAX_VALUE : maxRows;
        requestLayout();
    }

    /**
     * Negative spacing is clamped to 0 here, so the library's special values such as
     * FlowLayout.SPACING_AUTO, which spread the children evenly over the row width, have no effect
     * in this stub; a plain pixel count works as in the library.
     */
    public void setChildSpacing(int childSpacing) {
        mChildSpacing = Math.max(0, childSpacing);
        requestLayout();
    }

    public void setRowSpacing(float rowSpacing) {
        mRowSpacing = Math.max(0f, rowSpacing);
        requestLayout();
    }

    public void setFlow(boolean flow) {
        mFlow = flow;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - padH;
        boolean wrap = mFlow && widthMode != MeasureSpec.UNSPECIFIED;

        mChildRows.clear();
        mRowHeights.clear();
        int row = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        boolean rowHasChild = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                mChildRows.add(-1);
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int needed = rowHasChild ? rowWidth + mChildSpacing + w : w;
            if (wrap && rowHasChild && needed > available) {
                mRowHeights.add(rowHeight);
                row++;
                rowWidth = w;
                rowHeight = h;
            } else {
                rowWidth = needed;
                rowHeight = Math.max(rowHeight, h);
            }
            rowHasChild = true;
            mChildRows.add(row < mMaxRows ? row : -1);
        }
        if (rowHasChild) {
            mRowHeights.add(rowHeight);
        }
        // only the rows that are shown count for the height / width
        int shownRows = Math.min(mRowHeights.size(), mMaxRows);
        while (mRowHeights.size() > shownRows) {
            mRowHeights.remove(mRowHeights.size() - 1);
        }
        int contentHeight = 0;
        for (int r = 0; r < shownRows; r++) {
            contentHeight += mRowHeights.get(r);
        }
        if (shownRows > 1) {
            contentHeight += Math.round(mRowSpacing * (shownRows - 1));
        }
        // width over the shown children only
        int[] widths = new int[shownRows];
        int[] counts = new int[shownRows];
        for (int i = 0; i < getChildCount(); i++) {
            int r = mChildRows.get(i);
            if (r < 0) {
                continue;
            }
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            widths[r] += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    + (counts[r] > 0 ? mChildSpacing : 0);
            counts[r]++;
        }
        int contentWidth = 0;
        for (int w : widths) {
            contentWidth = Math.max(contentWidth, w);
        }
        int width = resolveSize(Math.max(contentWidth + padH, getSuggestedMinimumWidth()),
                widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + padV, getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        int startX = rtl ? width - getPaddingRight() : getPaddingLeft();
        int x = startX;
        int y = getPaddingTop();
        int currentRow = 0;
        float spacingCarry = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i < mChildRows.size() ? mChildRows.get(i) : -1;
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (row < 0) {
                // beyond max rows: not shown
                child.layout(0, 0, 0, 0);
                continue;
            }
            while (currentRow < row) {
                float step = mRowHeights.get(currentRow) + mRowSpacing + spacingCarry;
                int stepInt = (int) step;
                spacingCarry = step - stepInt;
                y += stepInt;
                currentRow++;
                x = startX;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int top = y + lp.topMargin;
            if (rtl) {
                int right = x - lp.rightMargin;
                child.layout(right - cw, top, right, top + ch);
                x = right - cw - lp.leftMargin - mChildSpacing;
            } else {
                int left = x + lp.leftMargin;
                child.layout(left, top, left + cw, top + ch);
                x = left + cw + lp.rightMargin + mChildSpacing;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
