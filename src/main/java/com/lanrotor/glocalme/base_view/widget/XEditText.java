package com.lanrotor.glocalme.base_view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit text with a clear button at its right end, shown while the field has focus and is not
 * empty; tapping the button empties the field. The button is the layout's android:drawableRight
 * when one is set, otherwise the platform's clear icon.
 */
public class XEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the right drawable; a layout-supplied one keeps the bounds the layout gave
        // it.
        Drawable end = getCompoundDrawables()[2];
        if (end == null) {
            end = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            // Sized to the text line rather than the icon's own, larger size.
            int size = getLineHeight();
            end.setBounds(0, 0, size, size);
        }
        mClearDrawable = end;
        updateClearButton();
    }

    private void updateClearButton() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // setCompoundDrawables uses each drawable's own bounds, so the size chosen in init is
        // kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs from the super constructor too, before init has picked the button.
        if (mClearDrawable != null) {
            updateClearButton();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mClearDrawable != null) {
            updateClearButton();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release can clear, and only while the button is shown; other touches still reach
        // the super class.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Everything from the icon's left edge to the view's right edge counts, padding
            // included: width 600, padding 20 and icon 48 clear on x ≥ 532.
            int buttonLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= buttonLeft) {
                // Emptying the text also hides the button, through onTextChanged.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
