/*
 * Footer row of the traffic list: a button that reads "close the list" when expanded and "view
 * recent expired packages" otherwise. A click posts a "TRAFFIC_OVER_DUE_LIST_EXPAND" event on
 * RxBus. The holder never changes isExpand itself, so a subscriber has to change the list and
 * rebind this holder with the new value.
 */
package com.lanrotor.glocalme.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.util.RxBus;

public class MyTrafficFootViewHolder extends RecyclerView.ViewHolder {
    private final static String TAG = "MyTrafficFootViewHolder";

    private TextView btnSectionFooter;

    public MyTrafficFootViewHolder(View itemView) {
        super(itemView);
        btnSectionFooter = (TextView) itemView.findViewById(R.id.btn_close);
    }

    public void bind(boolean isExpand) {
        if (isExpand) {
            btnSectionFooter.setText(R.string.traffic_close_the_list);
        } else {
            btnSectionFooter.setText(R.string.traffic_view_recent_expired_package);
        }

        // Each bind replaces the previous listener, so rebinding never stacks click handlers.
        btnSectionFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new EventMsg<>("TRAFFIC_OVER_DUE_LIST_EXPAND"));
            }
        });
    }
}
