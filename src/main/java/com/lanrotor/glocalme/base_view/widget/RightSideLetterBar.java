/*
 * Lays the letters out in equal-height cells down the padded height, each centred across the
 * width, and maps a touch's y back to a cell index with the same cell height. mChoose links the
 * two sides: onTouchEvent sets it to the cell under the finger and onDraw paints that cell bold in
 * the selected colour, with -1 meaning none. The listener fires only when the index changes, so
 * sliding within one cell reports its letter once.
 */
package com.lanrotor.glocalme.base_view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lanrotor.glocalme.R;

/**
 * A vertical strip of index letters, A to Z unless updateLetters gives others. Touching or sliding
 * over it reports each newly touched letter to the listener; the touched letter is highlighted
 * while the finger is down.
 */
public class RightSideLetterBar extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * One paint for all letters; colour, bold and size are set again for each letter on every
     * draw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12sp in pixels; the largest glyph size, and the base of the measured width.
     */
    private final float mMaxTextSize;
    private final int mTextColor;
    private final int mSelectedColor;
    private String[] mLetters = DEFAULT_LETTERS;
    /**
     * Index into mLetters of the highlighted letter, or -1 when no finger is down.
     */
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mListener;

    public RightSideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mTextColor = ContextCompat.getColor(context, R.color.gray_text);
        mSelectedColor = ContextCompat.getColor(context, R.color.theme_color);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * Shows the given letters instead of the current ones.
     */
    public void updateLetters(String[] letters) {
        // letters must not be null, since onDraw and onTouchEvent read its length.
        mLetters = letters;
        // Cleared because the old index may lie past the end of the new array or point at a
        // different letter.
        mChoose = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives a strip about two letters wide.
        int width = (int) (mMaxTextSize * 2) + getPaddingLeft() + getPaddingRight();
        // Width keeps an exact size and otherwise takes the two-letter width capped by the limit;
        // at density 2, 12sp is 24 px, giving 48 px plus padding. getDefaultSize gives the spec's
        // size for EXACTLY and AT_MOST, so the bar fills the height it is offered.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        int top = getPaddingTop();
        // Example: height 520 with 10 px padding top and bottom gives 500 / 26 letters, about 19.2
        // px per cell.
        float cellHeight = (getHeight() - top - getPaddingBottom()) / (float) mLetters.length;
        // Letters take at most 80% of a cell so they don't touch on a short bar; with 19.2 px
        // cells and a 24 px cap this gives about 15.4 px.
        mPaint.setTextSize(Math.min(mMaxTextSize, cellHeight * 0.8f));
        // Read once after the size is set, since every letter shares it.
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectedColor : mTextColor);
            mPaint.setFakeBoldText(i == mChoose);
            // Baseline that centres the glyphs vertically in the letter's cell.
            float baseline = top + cellHeight * i + cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mLetters[i], centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to pick the view declines the gesture, so the rest of it goes elsewhere.
        if (mLetters.length == 0) {
            return false;
        }
        int action = event.getAction();
        // Release or cancel only clears the highlight; the listener is not told, so the last
        // reported letter stands.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            invalidate();
            return true;
        }
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.length;
        // Example: y 100, top padding 10, cells of 19.2 px gives 90 / 19.2 = 4.7, truncated to 4,
        // the fifth letter.
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        // Clamping lets a finger dragged above or below the bar keep reporting the first or last
        // letter.
        index = Math.max(0, Math.min(mLetters.length - 1, index));
        if (index != mChoose) {
            mChoose = index;
            invalidate();
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters[index]);
            }
        }
        // Every event is consumed so the view keeps getting the moves of the gesture it started.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
