/*
 * Gives every row but the last mSize px of extra space below it in getItemOffsets, then fills that
 * space in onDraw with a rectangle of the builder's colour. Both steps ask isLastRow, so the
 * reserved gap and the drawn line stay in step. The Builder's values are read once by the
 * constructor; defaults are a 1 px line with no margins.
 */
package com.lanrotor.glocalme.base_view.widget.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a horizontal line of one colour between the rows of a vertical list (none after the last
 * row), inset from the left and right edges by the given margins. Built with its Builder.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mMarginLeft;
    private final int mMarginRight;

    private HorizontalDividerItemDecoration(Builder builder) {
        mSize = builder.size;
        mMarginLeft = builder.marginLeft;
        mMarginRight = builder.marginRight;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No adapter, or a row without an adapter position (one being removed), also counts as
        // last: no gap and no line.
        if (isLastRow(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Margins are measured inside the list's padding, so the line never reaches into it.
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLastRow(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts right below the child's bottom margin and follows its translationY,
            // so it moves with rows during item animations.
            int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
            // Drawn in onDraw, which runs before the children, so a row overlapping the gap covers
            // the line.
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    private boolean isLastRow(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Example: with 10 items only position 9 is last.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    public static class Builder {
        private final Context context;
        private int size = 1;
        private int color = 0xffe0e0e0;
        private int marginLeft;
        private int marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Insets in px from the list's left and right edges.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            this.marginLeft = leftMargin;
            this.marginRight = rightMargin;
            return this;
        }

        /**
         * Line thickness in px.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder colorResId(@ColorRes int colorResId) {
            this.color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
