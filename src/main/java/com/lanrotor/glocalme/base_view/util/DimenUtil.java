package com.lanrotor.glocalme.base_view.util;

import android.content.Context;

public class DimenUtil {

    /**
     * Converts dp to whole pixels, rounded; for example 10 dp on a density 3 screen gives 30.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
