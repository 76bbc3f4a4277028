package com.lanrotor.glocalme.base_view.glocalme_setting_item;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrotor.glocalme.R;

/**
 * A settings row built in code: the setting's name on the left and its status text on the right,
 * in the theme colour when the state is on (1) and in gray when it is off.
 */
public class SettingItemCustomView extends LinearLayout {

    private TextView mTvName;
    private TextView mTvStatus;

    public SettingItemCustomView(Context context) {
        // Only a Context constructor, so this view can be created in code but not declared in an
        // XML layout.
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Built without a parent, so the row asks for the full width itself.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp(16);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(52));
        TypedValue background = new TypedValue();
        // Gives pressed feedback when the theme defines the attribute; otherwise the row keeps no
        // background.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            setBackgroundResource(background.resourceId);
        }

        mTvName = new TextView(context);
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvName.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
        // Width 0 with weight 1: the name takes the space left over, pushing the status to the
        // right edge.
        addView(mTvName, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mTvStatus = new TextView(context);
        mTvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTvStatus, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the item's name, status text and state.
     */
    public void preState(SettingItem item) {
        setText(mTvName, item.getSettingNameResId());
        setText(mTvStatus, item.getSettingStatusId());
        mTvStatus.setTextColor(ContextCompat.getColor(getContext(),
                item.getState() == 1 ? R.color.theme_color : R.color.gray_text));
    }

    private void setText(TextView view, int resId) {
        // Resource id 0 would throw Resources.NotFoundException; "" also clears text left over
        // from an earlier item.
        if (resId != 0) {
            view.setText(resId);
        } else {
            view.setText("");
        }
    }

    private int dp(float dp) {
        // Truncated toward zero: 52dp at density 2.625 is 136.5 and gives 136.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
