package com.lanrotor.glocalme.base_view.util;

import android.content.Context;

import com.lanrotor.glocalme.util.UIUtils;

public class DimenUtil {

    /**
     * Converts dp to whole pixels, as UIUtils.dp2px does.
     */
    public static int dp2px(Context context, float dp) {
        // context is unused; the result depends only on UIUtils.
        return UIUtils.dp2px(dp);
    }
}
