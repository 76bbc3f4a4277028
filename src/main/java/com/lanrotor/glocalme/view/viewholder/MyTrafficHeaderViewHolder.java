/*
 * Section header of the traffic list that sizes itself by section status. It shows or collapses a
 * top spacer, the section title and a bottom spacer. Only the two unavailable statuses ever show
 * the title, and only while the list is expanded; when collapsed, those headers take no space.
 * position is not read.
 */
package com.lanrotor.glocalme.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import com.lanrotor.glocalme.R;

public class MyTrafficHeaderViewHolder extends RecyclerView.ViewHolder {
    private final static String TAG = "MyTrafficHeaderViewHolder";

    private Space spaceTop;
    private android.widget.TextView tvPackageSectionName;
    private Space spaceBottom;

    public MyTrafficHeaderViewHolder(View itemView) {
        super(itemView);
        spaceTop = (Space) itemView.findViewById(R.id.space_top);
        tvPackageSectionName = (TextView) itemView.findViewById(R.id.tv_package_section_name);
        spaceBottom = (Space) itemView.findViewById(R.id.space_bottom);
    }

    //DISC_AVAILABLE
    //PKG_AVAILABLE
    //LOCATION_NOT_AVAILABLE
    //INVALID
    public void bind(String sectionName, String sectionStatus, int position, boolean isExpand) {
        // Available discount sections get both spacers and no title. Any status not matched below
        // leaves the visibility a recycled holder had from its previous bind.
        if ("DISC_AVAILABLE".equals(sectionStatus)) {
            spaceTop.setVisibility(View.VISIBLE);
            tvPackageSectionName.setVisibility(View.GONE);
            spaceBottom.setVisibility(View.VISIBLE);
        } else if ("PKG_AVAILABLE".equals(sectionStatus)) {
            // Available package sections get only the top spacer.
            spaceTop.setVisibility(View.VISIBLE);
            tvPackageSectionName.setVisibility(View.GONE);
            spaceBottom.setVisibility(View.GONE);
        } else if ("LOCATION_NOT_AVAILABLE".equals(sectionStatus)
                || "INVALID".equals(sectionStatus)) {
            // Unavailable and invalid sections appear only while the expired list is expanded, so
            // a collapsed list leaves no gap for them.
            if (isExpand) {
                // A null or empty name becomes "", so the title shows blank.
                tvPackageSectionName.setText(TextUtils.isEmpty(sectionName) ? "" : sectionName);
                spaceTop.setVisibility(View.VISIBLE);
                tvPackageSectionName.setVisibility(View.VISIBLE);
                spaceBottom.setVisibility(View.VISIBLE);
            } else {
                spaceTop.setVisibility(View.GONE);
                tvPackageSectionName.setVisibility(View.GONE);
                spaceBottom.setVisibility(View.GONE);
            }
        }
    }
}
