/*
 * Click listener that passes a click to onNoMultipleClick only when more than 1000 ms have passed
 * since the last accepted click, logging and dropping the others.
 */
package com.lanrotor.glocalme.view.Listener;

import android.view.View;

import com.lanrotor.glocalme.util.LogUtil;

import java.util.Calendar;

public abstract class NoMultipleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Kept per listener instance; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoMultipleClick(v);
        }else{
            LogUtil.d("距离上次点击时间小于1秒，抛弃本次点击事件");
        }
    }

    protected abstract void onNoMultipleClick(View v);
}
