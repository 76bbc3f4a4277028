package com.lanrotor.glocalme.base_view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that is always as tall as all its rows, for use inside a scrolling parent.
 */
public class FullHeightRecyclerView extends RecyclerView {

    public FullHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // An AT_MOST height this large makes the list measure every row and take their total
        // height, so the outer parent does the scrolling instead.
        super.onMeasure(widthSpec, expandSpec);
    }
}
