/*
 * Shows messages in two ways. showTipsDefault reuses one system Toast. showTips adds a coloured
 * banner to the activity's window through WindowManager, which hides after 5 seconds by a Timer or
 * when its close icon is tapped. The banner state is static and shared: one inflated layoutView,
 * isShow for whether it is attached, state marking a running hide animation, and mTimer for the
 * pending auto-hide. clear plays the hide animation on the UI thread and removes the view when it
 * ends, unless a later showTips call has reset state in the meantime.
 */
package com.lanrotor.glocalme.base_view.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrotor.glocalme.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

    /**
     * One banner view is reused across calls; its tag holds the matching ViewHolder.
     */
    private static View layoutView;
    /**
     * True while layoutView is added to the window manager.
     */
    private static boolean isShow = false;
    private static Timer mTimer;
    private static final int TIPS_CANCEL_TIME = 5000;

    private static final String MSG_TYPE_SUCCESS = "msg_type_success";
    private static final String MSG_TYPE_FAILURE = "msg_type_failure";
    /**
     * Set to 1 while a hide animation is running; showTips resets it to 0 to cancel the removal
     * that animation would otherwise do.
     */
    private static int state = 0;
    /**
     * One Toast is shared, so repeated calls change the text of the same Toast.
     */
    private static Toast toast;

    public static void showTipsDefault(Context context, String tips) {
        if (null == context) {
            return;
        }

        // The first call creates the Toast with its context; later calls reuse it whatever context
        // they pass.
        if (null == toast) {
            toast = Toast.makeText(context, tips, Toast.LENGTH_SHORT);
        } else {
            toast.setText(tips);
        }

        toast.show();
    }

    public static void showTipsDefault(Context context, int resId) {
        // Needs a non-null context, because getString runs before the String overload's null
        // check.
        showTipsDefault(context, context.getString(resId));
    }

    public static void showSuccessTips(Context context, String tips) {
        // Success and failure tips both show the plain default toast.
        showTipsDefault(context, tips);
    }

    public static void showFailureTips(Context context, String tips) {
        showTipsDefault(context, tips);
    }

    public static void showCommonTips(Context context, Throwable t) {
        // Five messages map to the check-network string and the timeout message maps to the
        // timeout string; for example, "SSL ExceptionCodeConstants" shows the network hint. Any
        // other message is shown as it is.
        if (TextUtils.equals(t.getMessage(), "NETWORK ExceptionCodeConstants") || TextUtils.equals(t.getMessage(), "UNKNOWN ExceptionCodeConstants")
                || TextUtils.equals(t.getMessage(), "UNKNOWN HOST ExceptionCodeConstants") || TextUtils.equals(t.getMessage(), "SSL ExceptionCodeConstants")
                || TextUtils.equals(t.getMessage(), "CLASS CAST ExceptionCodeConstants")) {
            showTipsDefault(context, R.string.error_please_check_network);
            return;
        } else if (TextUtils.equals(t.getMessage(), "TIMEOUT ExceptionCodeConstants")) {
            showTipsDefault(context, R.string.error_timeout);
            return;
        }
        showTipsDefault(context, t.getMessage());
    }

    @SuppressLint({"InflateParams", "RtlHardcoded"})
    public static void showTips(final Activity activity, String tips, String msgType) {
        if (activity == null) {
            return;
        }
        try {
            final WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // The banner is a panel window tied to the activity's token, and it is not focusable,
            // so input stays with the activity.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.token = activity.getWindow().getDecorView().getWindowToken();
            // Returns early when the decor view has no window token yet, since the panel needs one
            // to attach.
            if (params.token == null) {
                return;
            }
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = 0;
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The banner sits 50 dp below the top of the visible frame; with top 63 px and density
            // 3 that gives y = 63 + 150 = 213.
            params.y = rect.top + dip2px(activity, 50);
            params.width = WindowManager.LayoutParams.FILL_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            final ToastUtil.ViewHolder holder;
            // The layout is inflated once with the application context; later calls get the holder
            // back from the tag.
            if (layoutView == null) {
                layoutView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.toast_top_tips, null);
                holder = new ToastUtil.ViewHolder();
                holder.layout_tips = (LinearLayout) layoutView.findViewById(R.id.layout_tips);
                holder.tv_tips = (TextView) layoutView.findViewById(R.id.tv_tips);
                holder.iv_delete = (ImageView) layoutView.findViewById(R.id.iv_delete);
                layoutView.setTag(holder);
            } else {
                holder = (ToastUtil.ViewHolder) layoutView.getTag();
            }
            if (MSG_TYPE_SUCCESS.equals(msgType)) {
                holder.iv_delete.setVisibility(View.GONE);
                holder.layout_tips.setBackgroundColor(Color.parseColor("#32c27c"));
                holder.tv_tips.setTextColor(Color.WHITE);
            } else {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.layout_tips.setBackgroundColor(Color.RED);
                holder.tv_tips.setTextColor(Color.WHITE);
            }
            holder.layout_tips.setVisibility(View.VISIBLE);
            holder.tv_tips.setText(tips);
            // The close icon starts the hide at once and cancels the pending auto-hide.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clear(activity, holder);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            });

            // Resetting state makes a hide animation that is already running skip its removal in
            // onAnimationEnd, so the banner stays attached for the new message.
            if (state == 1) {
                state = 0;
            }

            // An attached banner only gets new layout params; a detached one is added and plays
            // the slide-down animation.
            if (isShow) {
                windowManager.updateViewLayout(layoutView, params);
            } else {
                windowManager.addView(layoutView, params);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.tips_down_show);
                holder.layout_tips.startAnimation(animation);
            }
            isShow = true;

            // Cancelling the previous timer makes each call restart the full 5 second countdown.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            mTimer = new Timer();

            // The task runs on the Timer thread; clear moves the animation work onto the UI
            // thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (isShow) {
                        clear(activity, holder);
                    }
                    mTimer = null;
                }
            }, TIPS_CANCEL_TIME);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without an activity, without an inflated view, or when nothing is shown. A null
     * holder removes the view at once; otherwise the view is removed after the hide animation.
     */
    public static void clear(final Activity activity, final ToastUtil.ViewHolder holder) {
        if (activity == null) {
            return;
        }

        if (layoutView == null) {
            return;
        }

        if (!isShow) {
            return;
        }

        final WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (holder == null) {
            isShow = false;
            clearViews(windowManager);
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.tips_up_hide);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (state == 1) {
                            state = 0;
                            isShow = false;
                            clearViews(windowManager);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // state is set before the animation starts, so onAnimationEnd knows the removal is
                // still wanted.
                state = 1;
                holder.layout_tips.startAnimation(animation);
            }
        });
    }

    private static void clearViews(WindowManager windowManager) {
        try {
            // Exceptions from removeView are ignored, for example when the view is not attached.
            windowManager.removeView(layoutView);
        } catch (Exception e) {
        }
    }

    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels and rounds by adding 0.5 before truncating: 50 dp at density 2.75
        // gives 137.5 + 0.5, which is 138.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Cached references to the banner's container, text and close icon, stored as the tag of
     * layoutView.
     */
    public static class ViewHolder {
        public LinearLayout layout_tips;
        public TextView tv_tips;
        public ImageView iv_delete;

        ViewHolder() {
        }
    }

}
