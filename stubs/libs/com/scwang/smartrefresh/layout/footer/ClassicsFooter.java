// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): written for this
// project from how the app uses it; not the library's code.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Text footer shown below the content of a SmartRefreshLayout while pulling up / loading more.
 * The static texts are read each time the state changes, so assigning them affects every footer.
 */
public class ClassicsFooter extends TextView {

    public static String REFRESH_FOOTER_PULLING = "Pull up to load more";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_FINISH = "Load finished";
    /**
     * Never shown here; the library shows it once no more data is set.
     */
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(Color.rgb(0x66, 0x66, 0x66));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        onStateChanged(RefreshState.None);
    }

    /** Updates the shown text; called by SmartRefreshLayout on every state change. */
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case Loading:
                setText(REFRESH_FOOTER_LOADING);
                break;
            case LoadFinish:
                setText(REFRESH_FOOTER_FINISH);
                break;
            default:
                setText(REFRESH_FOOTER_PULLING);
                break;
        }
    }
}
