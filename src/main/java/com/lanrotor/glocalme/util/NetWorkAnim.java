/*
 * Drives a pair of like/dislike buttons: each tap plays icon and circle animations, then updates
 * counts and reports them to a listener. attachViews must run before any click, since it stores
 * the views, creates a main-looper handler and resets state. Consecutive taps of one type are
 * counted. At ten, further taps of either type are refused and both icons switch to disabled
 * images. Each finished animation restarts a ten-minute idle timer, which resets counts and icons
 * and notifies the listener. A like completes when its circle animation ends; a dislike completes
 * when the FootView animation ends.
 */
package com.lanrotor.glocalme.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.widget.FootView;

public class NetWorkAnim {
    /**
     * Type codes passed to the listener and kept in currentCommentType.
     */
    public static final int COMMENT_BAD = 10001;
    public static final int COMMENT_GOOD = 10002;
    private static final String TAG = "NetWorkAnim";
    // 连续点赞或踩的最大次数
    private static final int MAX_LIKE_OR_UNLIKE_COUNT = 10;
    // 10分钟未操作，重置时间计数
    public static final long AUTO_RESET_TIME_MILLISECOND = 10 * 60 * 1000;
    private Activity attachActivity;

    private ImageView imageLike;
    private ImageView imageUnLike;
    private ImageView imageLikeCircle;
    private ImageView imageUnLikeCircle;
    private Handler mHandler;

    /**
     * True while a tap of that type is animating; another tap of the same type is ignored until it
     * ends, but the other type can still start.
     */
    private boolean inLikeAnim;
    private boolean inUnLikeAnim;
    /**
     * When false, the icon animation plays and the circle waits for it; resetState sets both to
     * false.
     */
    private boolean isLiked;
    private boolean isUnLiked;

    // 当前的评论类型
    private int currentCommentType = 0;
    // 喜欢次数
    private int likeCount = 0;
    // 不喜欢次数
    private int unlikeCount = 0;
    // 当前类型的连续点击次数
    private int continuousCount = 0;
    private FootView footView;

    /**
     * Replaces any FootView from an earlier call, so only one is attached. The views must be
     * assigned before resetState, which sets their images.
     */
    public void attachViews(Activity activity, ImageView iv_like, ImageView iv_unlike, ImageView iv_like_anim, ImageView iv_unlike_anim) {
        attachActivity = activity;
        imageLike = iv_like;
        imageUnLike = iv_unlike;
        imageLikeCircle = iv_like_anim;
        imageUnLikeCircle = iv_unlike_anim;
        // Bound to the activity's main looper so the idle reset runs on the UI thread.
        mHandler = new Handler(activity.getMainLooper());
        resetState();
        if (footView != null) {
            footView.detachFromActivity();
        }
        footView = new FootView(activity);
        footView.attachToActivity(activity);
    }

    public interface OnClickCountListener {
        /**
         * 点赞或踩的统计
         */
        void onClickCount(int state, int likeCount, int unLikeCount);

        /**
         * 点击满 MAX_LIKE_OR_UNLIKE_COUNT 次
         */
        void onLastClick(int state);

        /**
         * 途中空闲超过一定时间，重置时间计数
         */
        void onRestTimeReset();
    }

    private OnClickCountListener mOnClickCountListener;

    public void setOnClickCountListener(OnClickCountListener listener) {
        mOnClickCountListener = listener;
    }

    /**
     * good 点击事件
     */
    public void performGoodClick() {
        // The run count is shared by both buttons, so after ten good taps a bad tap also fails
        // this guard until the idle reset clears the count.
        if (!inLikeAnim && continuousCount < MAX_LIKE_OR_UNLIKE_COUNT) {
            if (currentCommentType == COMMENT_GOOD) {
                continuousCount++;
            } else {
                currentCommentType = COMMENT_GOOD;
                continuousCount = 1;
            }
            if (continuousCount <= MAX_LIKE_OR_UNLIKE_COUNT) {
                inLikeAnim = true;
                performLikeAnim();
                performLikeCircleAnim();
            }
        }
    }

    /**
     * bad 点击事件
     */
    public void performBadClick() {
        if (!inUnLikeAnim && continuousCount < MAX_LIKE_OR_UNLIKE_COUNT) {
            if (currentCommentType == COMMENT_BAD) {
                continuousCount++;
            } else {
                currentCommentType = COMMENT_BAD;
                continuousCount = 1;
            }
            if (continuousCount <= MAX_LIKE_OR_UNLIKE_COUNT) {
                inUnLikeAnim = true;
                performUnLikeAnim();
                performUnLikeCircleAnim();
                // The dislike count and callback wait for this foot animation's end, not for the
                // circle.
                perFootAnim(imageUnLike);
            }
        }
    }

    /**
     * When the foot animation ends, onEnd clears the busy flag, increments unlikeCount, restores
     * the normal icon and reports through animEnd.
     */
    private void perFootAnim(View targetView) {
        footView.showFootAnim(targetView);
        footView.setOnFootAnimListener(new FootView.OnFootAnimListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                inUnLikeAnim = false;
                unlikeCount++;
                imageUnLike.setImageResource(R.mipmap.icon_bad_normal);
                animEnd(COMMENT_BAD, unlikeCount);
            }
        });
    }

    private void performLikeAnim() {
        // Grows the icon to 1.4× over 70 ms while also starting a 130 ms shrink back after a 50 ms
        // delay.
        if (!isLiked) {
            imageLike.setImageResource(R.mipmap.icon_good_press);

            AnimatorSet like = new AnimatorSet();
            ObjectAnimator obX1 = ObjectAnimator.ofFloat(imageLike, "scaleX", 1f, 1.4f);
            obX1.setDuration(70);

            ObjectAnimator obY1 = ObjectAnimator.ofFloat(imageLike, "scaleY", 1f, 1.4f);
            obY1.setDuration(70);

            ObjectAnimator obX2 = ObjectAnimator.ofFloat(imageLike, "scaleX", 1.4f, 1f);
            obX2.setDuration(130);
            obX2.setStartDelay(50);

            ObjectAnimator obY2 = ObjectAnimator.ofFloat(imageLike, "scaleY", 1.4f, 1f);
            obY2.setDuration(130);
            obY2.setStartDelay(50);

            like.setTarget(imageLike);
            like.play(obX1).with(obY1).with(obX2).with(obY2);
            like.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
            like.start();
        }
    }

    /**
     * 点赞圆圈动画
     */
    private void performLikeCircleAnim() {
        // With the icon animation playing, the circle waits 200 ms, so its 300 ms scale, the
        // longest child, ends the set at 500 ms; without it, the set ends at 500 ms through the
        // fade-out (350 + 150).
        int start = isLiked ? 0 : 200;
        AnimatorSet likeCircle = new AnimatorSet();

        ObjectAnimator x1 = ObjectAnimator.ofFloat(imageLikeCircle, "scaleX", 0.5f, 1);
        x1.setDuration(300);
        x1.setStartDelay(start);

        ObjectAnimator y1 = ObjectAnimator.ofFloat(imageLikeCircle, "scaleY", 0.5f, 1);
        y1.setDuration(300);
        y1.setStartDelay(start);

        ObjectAnimator a1 = ObjectAnimator.ofFloat(imageLikeCircle, "alpha", 0, 1);
        a1.setDuration(50);
        a1.setStartDelay(start);

        ObjectAnimator a2 = ObjectAnimator.ofFloat(imageLikeCircle, "alpha", 1, 0);
        a2.setDuration(150);
        a2.setStartDelay(350 - start);

        likeCircle.setTarget(imageLikeCircle);
        likeCircle.play(x1).with(y1).with(a1).with(a2);
        likeCircle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                inLikeAnim = false;
                likeCount++;
                imageLike.setImageResource(R.mipmap.icon_good_normal);

                animEnd(COMMENT_GOOD, likeCount);
            }
        });
        likeCircle.start();
    }

    /**
     * 点不喜欢的动画
     */
    private void performUnLikeAnim() {
        if (!isUnLiked) {
            imageUnLike.setImageResource(R.mipmap.icon_bad_press);
            // Rocks the icon to ±15 degrees twice within 250 ms, then back to 0.
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(imageUnLike, "rotation", 0f, -15f, 15f, -15f, 15f, 0f);
            // The pivot is set to the centre from the view's current size.
            imageUnLike.setPivotX(imageUnLike.getWidth() / 2);
            imageUnLike.setPivotY(imageUnLike.getHeight() / 2);
            rotationAnim.setDuration(250);
            rotationAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    Log.d(TAG, "onAnimationStart ");
                }
            });
            rotationAnim.start();
        }
    }

    /**
     * 点不喜欢的圆圈动画
     */
    private void performUnLikeCircleAnim() {
        // This circle set has no end listener; the dislike completes through FootView instead.
        int start = isUnLiked ? 0 : 100;
        AnimatorSet unlikeCircle = new AnimatorSet();

        ObjectAnimator x1 = ObjectAnimator.ofFloat(imageUnLikeCircle, "scaleX", 0.5f, 1);
        x1.setDuration(300);
        x1.setStartDelay(start);

        ObjectAnimator y1 = ObjectAnimator.ofFloat(imageUnLikeCircle, "scaleY", 0.5f, 1);
        y1.setDuration(300);
        y1.setStartDelay(start);

        ObjectAnimator a1 = ObjectAnimator.ofFloat(imageUnLikeCircle, "alpha", 0, 1);
        a1.setDuration(50);
        a1.setStartDelay(start);

        ObjectAnimator a2 = ObjectAnimator.ofFloat(imageUnLikeCircle, "alpha", 1, 0);
        a2.setDuration(150);
        a2.setStartDelay(250 - start);

        unlikeCircle.play(x1).with(y1).with(a1).with(a2);
        unlikeCircle.start();
    }

    /**
     * 动画播放完成，回调监听
     */
    private void animEnd(int type, int count) {
        // Clears every pending message on the handler, including the previous reset task, then
        // schedules a new one, so the ten minutes count from the last finished animation.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(resetTimeCountTask, AUTO_RESET_TIME_MILLISECOND);
        // The limit check, the disabled icons and onLastClick are all inside this null check, so
        // without a listener the icons are not switched.
        if (mOnClickCountListener != null) {
            mOnClickCountListener.onClickCount(type, likeCount, unlikeCount);
            // The pressed-looking disabled image goes to the type that reached the limit, for
            // example ten good taps give the pressed-disabled like icon and the normal-disabled
            // dislike icon.
            if (continuousCount >= MAX_LIKE_OR_UNLIKE_COUNT) {
                if (type == COMMENT_GOOD) {
                    imageLike.setImageResource(R.mipmap.icon_good_pressed_unable);
                    imageUnLike.setImageResource(R.mipmap.icon_bad_normal_unable);
                } else if (type == COMMENT_BAD) {
                    imageLike.setImageResource(R.mipmap.icon_good_normal_unable);
                    imageUnLike.setImageResource(R.mipmap.icon_bad_pressed_unable);
                }
                mOnClickCountListener.onLastClick(type);
            }
        }

    }

    // 重置状态
    private void resetState() {
        inLikeAnim = false;
        inUnLikeAnim = false;
        isLiked = false;
        isUnLiked = false;
        continuousCount = 0;
        likeCount = 0;
        unlikeCount = 0;
        imageLike.setImageResource(R.mipmap.icon_good_normal);
        imageUnLike.setImageResource(R.mipmap.icon_bad_normal);
    }

    private Runnable resetTimeCountTask = new Runnable() {
        @Override
        public void run() {
            // Skips the reset when no activity is attached or the activity is finishing, so its
            // views and the listener are not touched.
            if (attachActivity != null && !attachActivity.isFinishing()) {
                LogUtil.d(TAG, "resetTimeCountTask run()");
                resetState();
                if (mOnClickCountListener != null) {
                    mOnClickCountListener.onRestTimeReset();
                }
            }
        }
    };
}
