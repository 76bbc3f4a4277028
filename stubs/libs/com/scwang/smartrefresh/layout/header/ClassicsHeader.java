// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): written for this
// project from how the app uses it; not the library's code.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text header shown above the content of a SmartRefreshLayout while pulling down / refreshing.
 * The static texts are read each time the state changes, so assigning them affects every header.
 * {@link #REFRESH_HEADER_UPDATE} is a {@link SimpleDateFormat} pattern for the "last update" line
 * (literal text in single quotes); an invalid pattern is shown as plain text.
 */
public class ClassicsHeader extends LinearLayout {

    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_UPDATE = "'Last update' MM-dd HH:mm";

    private final TextView titleText;
    private final TextView updateText;
    /**
     * Starts at construction and is kept only in memory; the library's header saves it in shared
     * preferences across launches.
     */
    private Date lastUpdate = new Date();

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        titleText.setGravity(Gravity.CENTER);
        updateText = new TextView(context);
        updateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        updateText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        updateText.setGravity(Gravity.CENTER);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(updateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(RefreshState.None);
    }

    /** Updates the shown texts; called by SmartRefreshLayout on every state change. */
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                titleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                titleText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case RefreshFinish:
                titleText.setText(REFRESH_HEADER_FINISH);
                lastUpdate = new Date();
                break;
            default:
                titleText.setText(REFRESH_HEADER_PULLING);
                break;
        }
        updateText.setText(formatUpdate(lastUpdate));
    }

    private static String formatUpdate(Date date) {
        String pattern = REFRESH_HEADER_UPDATE;
        if (pattern == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (IllegalArgumentException e) {
            return pattern;
        }
    }
}
