// Stand-in for the XBanner library (com.stx.xhb.xbanner): written for this project from how the
// app uses it; not the library's code.
package com.stx.xhb.xbanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager with one ImageView per model and optional autoplay; it draws no page
 * dots (the app hides them and shows its own indicator). Images are filled by the
 * {@link XBannerAdapter} given to {@link #loadImage}; a tap on a page calls the {@link OnItemClickListener}. Autoplay moves to the
 * next page every {@link #setAutoPalyTime auto-play time} ms (after the last page it returns to the
 * first) and pauses while the banner is touched. Pages are not repeated, so the ViewPager's
 * positions are the model indexes. Custom XML attributes are ignored.
 */
public class XBanner extends RelativeLayout {

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final XBannerViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final List<Object> mModels = new ArrayList<>();
    private final List<ImageView> mPages = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mItemClickListener;

    private boolean mAutoPlayAble = true;
    private int mAutoPlayTime = 5000;
    private int mPageChangeDuration = 800;
    private boolean mAutoPlaying;
    private ValueAnimator mPageAnimator;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!mAutoPlaying) {
                return;
            }
            showNextPage();
            mHandler.postDelayed(this, mAutoPlayTime);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new XBannerViewPager(context);
        mViewPager.setAdapter(new PagesAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ------------------------------------------------------------------ data

    /** Replaces the pages: one ImageView per model; {@code tips} are not shown. */
    public void setData(List<?> models, List<String> tips) {
        cancelPageAnimation();
        mModels.clear();
        mPages.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            final ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null && position < mModels.size()) {
                        mItemClickListener.onItemClick(XBanner.this, mModels.get(position), v,
                                position);
                    }
                }
            });
            mPages.add(page);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        bindAllPages();
    }

    /** Sets the adapter that fills the page views and calls it for every current page. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        bindAllPages();
    }

    private void bindAllPages() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mPages.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mPages.get(i), i);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public XBannerViewPager getViewPager() {
        return mViewPager;
    }

    // ------------------------------------------------------------------ look

    public void setPageTransformer(Transformer transformer) {
        // Default is plain sliding: no page transformer.
        mViewPager.setPageTransformer(true, null);
    }

    /** Duration in ms of an automatic page change. */
    public void setPageChangeDuration(int duration) {
        mPageChangeDuration = Math.max(0, duration);
    }

    /** The banner draws no dots, so there is nothing to show or hide. */
    public void setPointsIsVisible(boolean visible) {
    }

    // ------------------------------------------------------------------ autoplay

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    /** Interval in ms between automatic page changes. */
    public void setAutoPalyTime(int time) {
        mAutoPlayTime = Math.max(1, time);
    }

    /** Starts autoplay when it is enabled and there is more than one page. */
    public void startAutoPlay() {
        stopAutoPlay();
        if (mAutoPlayAble && mModels.size() > 1) {
            mAutoPlaying = true;
            mHandler.postDelayed(mAutoPlayTask, mAutoPlayTime);
        }
    }

    private void stopAutoPlay() {
        mAutoPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private void showNextPage() {
        int count = mModels.size();
        if (count < 2) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        if (current + 1 >= count) {
            // Slides back over all pages to the first; the library's banner keeps moving forward
            // through repeated pages instead.
            mViewPager.setCurrentItem(0, true);
            return;
        }
        final int width = mViewPager.getWidth();
        if (width <= 0 || mPageChangeDuration == 0 || mViewPager.isFakeDragging()
                || !mViewPager.beginFakeDrag()) {
            // Uses the ViewPager's own scroll speed, not the page-change duration, which the
            // library applies to every page change.
            mViewPager.setCurrentItem(current + 1, true);
            return;
        }
        // Moves the pager one page width over the page-change duration.
        final int target = current + 1;
        final int[] done = {0};
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, width);
        animator.setDuration(mPageChangeDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // whole pixels, so the pager's rounding does not lose distance
                int value = Math.round((Float) animation.getAnimatedValue());
                if (mViewPager.isFakeDragging() && value != done[0]) {
                    mViewPager.fakeDragBy(-(value - done[0]));
                    done[0] = value;
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPageAnimator == animator) {
                    mPageAnimator = null;
                }
                if (mViewPager.isFakeDragging()) {
                    mViewPager.endFakeDrag();
                }
                if (mViewPager.getCurrentItem() != target && target < mModels.size()) {
                    mViewPager.setCurrentItem(target, false);
                }
            }
        });
        mPageAnimator = animator;
        animator.start();
    }

    private void cancelPageAnimation() {
        if (mPageAnimator != null) {
            ValueAnimator a = mPageAnimator;
            mPageAnimator = null;
            a.cancel();
        }
        if (mViewPager.isFakeDragging()) {
            mViewPager.endFakeDrag();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (mAutoPlaying) {
                mHandler.removeCallbacks(mAutoPlayTask);
            }
            cancelPageAnimation();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mAutoPlaying) {
                mHandler.removeCallbacks(mAutoPlayTask);
                mHandler.postDelayed(mAutoPlayTask, mAutoPlayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlaying) {
            mHandler.removeCallbacks(mAutoPlayTask);
            mHandler.postDelayed(mAutoPlayTask, mAutoPlayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoplay resumes if the banner is attached again
        mHandler.removeCallbacks(mAutoPlayTask);
        cancelPageAnimation();
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ pages

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = mPages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            int index = mPages.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }
    }
}
