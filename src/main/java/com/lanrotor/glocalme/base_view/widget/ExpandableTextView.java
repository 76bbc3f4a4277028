package com.lanrotor.glocalme.base_view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A text view that starts collapsed to a few lines, ending in an ellipsis, and can be expanded to
 * show the whole text. The collapsed height is android:maxLines from the layout, or 2 lines when
 * the layout sets none.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_COLLAPSED_LINES = 2;

    private final int mCollapsedLines;
    private boolean mExpanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the layout sets no line limit, getMaxLines is -1 or Integer.MAX_VALUE, and both
        // fall back to the default.
        int maxLines = getMaxLines();
        mCollapsedLines = maxLines > 0 && maxLines != Integer.MAX_VALUE ? maxLines : DEFAULT_COLLAPSED_LINES;
        // Collapsing in the constructor makes every instance start collapsed.
        collapse();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        mExpanded = true;
        setEllipsize(null);
        setMaxLines(Integer.MAX_VALUE);
    }

    public void collapse() {
        mExpanded = false;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(mCollapsedLines);
    }
}
