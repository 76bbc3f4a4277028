/*
 * Title row of the region list. bind sets the text and a top margin based on position, so the
 * first header is spaced differently from the ones after it.
 */
package com.lanrotor.glocalme.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.util.UIUtils;

public class RegionHeaderViewHolder extends RecyclerView.ViewHolder {
    private final static String TAG = "RegionHeaderViewHolder";

    private TextView tvPackageSectionName;

    public RegionHeaderViewHolder(View itemView) {
        super(itemView);
        tvPackageSectionName = (TextView) itemView.findViewById(R.id.tv_package_section_name);
    }

    public void bind(String sectionName, int position) {
        tvPackageSectionName.setText(TextUtils.isEmpty(sectionName) ? "" : sectionName);

        // This cast holds only while the TextView is the item root, whose parent is the
        // RecyclerView. Otherwise it throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) tvPackageSectionName.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = UIUtils.getDimens(R.dimen.dp_24);
        } else {
            // Later headers use dp_40 minus dp_24 rather than either dimen alone.
            layoutParams.topMargin = UIUtils.getDimens(R.dimen.dp_40) - UIUtils.getDimens(R.dimen.dp_24);
        }
        // Passing the params back requests a relayout. Changing the margin on the object alone
        // would not.
        tvPackageSectionName.setLayoutParams(layoutParams);
    }
}
