package com.lanrotor.glocalme.base_view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * A NumberPicker whose selection divider colour can be changed.
 */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the two lines around the selected value with the given colour; 0 hides them. The
     * platform has no setter for this, so the private divider drawable is replaced; where that
     * field cannot be reached the dividers stay as they are.
     */
    public void setNumberPickerDividerColor(int color) {
        try {
            // Looked up on NumberPicker.class, because getDeclaredField does not search
            // superclasses and this is a subclass.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(this, new ColorDrawable(color));
            // Redraws so the new colour shows at once.
            invalidate();
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
