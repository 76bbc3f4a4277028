package com.lanrotor.glocalme.base_view.widget.banner_viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.LinkedList;

/**
 * A ViewPager for banners. Its pages come from a BannerAdapter; with a loop size larger than the
 * banner count the pages repeat, so the banners can be swiped round in both directions. It can
 * turn the pages by itself (auto play), pausing while a finger is down.
 */
public class BannerViewPager extends ViewPager {

    /**
     * Upper bound for the number of looped pages. ViewPager keeps page offsets as floats and
     * scroll positions as ints, which lose precision far beyond this.
     */
    private static final int MAX_LOOP_PAGES = 3000;

    private BannerAdapter mBannerAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 0 until setLoopSize is called, which gives exactly one page per banner and no repeating.
     */
    private int mLoopSize;
    private boolean mAutoPlayEnable;
    private int mAutoPlayDuration = 3000;
    /**
     * True between startAutoPlay and stopAutoPlay; only then do touches pause and restart the
     * timer.
     */
    private boolean mPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int pageCount = getPageCount();
            // With one page or none nothing turns, but the task keeps re-posting itself.
            if (pageCount > 1) {
                int next = getCurrentItem() + 1;
                if (next >= pageCount) {
                    // Past the last page it jumps without animation back to the start position
                    // rather than sliding further.
                    setCurrentItem(getStartPosition(), false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            // Re-posts itself, so paging continues until stopAutoPlay or detaching removes it.
            postDelayed(this, mAutoPlayDuration);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Duration in ms of each page change, whether from auto play or from a swipe settling.
     */
    public void setScrollerDuration(final int duration) {
        // Each call installs a new Scroller; its duration replaces the one ViewPager asks for in
        // every scroll.
        Scroller scroller = new Scroller(getContext(), new DecelerateInterpolator()) {
            @Override
            public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                super.startScroll(startX, startY, dx, dy, duration);
            }
        };
        try {
            // ViewPager has no setter for its scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // If the field cannot be set, the pager keeps its own scroller and default durations.
            field.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setAutoPlayEnable(boolean enable) {
        mAutoPlayEnable = enable;
        if (!enable) {
            stopAutoPlay();
        }
    }

    /**
     * Time in ms each page stays before auto play turns to the next.
     */
    public void setAutoPlayDuration(int duration) {
        // Applies from the next time the task is posted; a wait already running keeps its old
        // length.
        mAutoPlayDuration = duration;
    }

    /**
     * Starts turning the pages, if auto play is enabled; calling it again restarts the wait.
     */
    public void startAutoPlay() {
        // Removing first keeps at most one pending task, so repeated calls never speed up paging.
        removeCallbacks(mAutoPlayTask);
        if (!mAutoPlayEnable) {
            return;
        }
        mPlaying = true;
        postDelayed(mAutoPlayTask, mAutoPlayDuration);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    /**
     * Number of pages shown when there is more than one banner; values above the banner count
     * make the banners repeat. Takes effect with the next setAdapter.
     */
    public void setLoopSize(int loopSize) {
        mLoopSize = loopSize;
    }

    public void setAdapter(BannerAdapter adapter) {
        mBannerAdapter = adapter;
        // A fresh LoopPagerAdapter on every call, so no recycled views carry over from the
        // previous adapter.
        super.setAdapter(new LoopPagerAdapter());
        // Jumps straight to the start position without animating through the pages before it.
        setCurrentItem(getStartPosition(), false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int getPageCount() {
        if (mBannerAdapter == null) {
            return 0;
        }
        int count = mBannerAdapter.getCount();
        // With 0 or 1 banners the loop size is ignored, so a single banner cannot be swiped.
        if (count <= 1) {
            return count;
        }
        // Never fewer pages than banners and never more than MAX_LOOP_PAGES: 4 banners with loop
        // size 1000 give 1000 pages, with loop size 2 give 4.
        return Math.max(count, Math.min(mLoopSize, MAX_LOOP_PAGES));
    }

    /**
     * The first banner nearest the middle of the pages, so there is room to swipe both ways.
     */
    private int getStartPosition() {
        int pageCount = getPageCount();
        if (mBannerAdapter == null || pageCount <= mBannerAdapter.getCount()) {
            return 0;
        }
        int middle = pageCount / 2;
        // Rounded down to a multiple of the banner count so the first page shown is banner 0: 1000
        // pages and 3 banners give middle 500 and start 498.
        return middle - middle % mBannerAdapter.getCount();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Lifting the finger restarts the full wait rather than resuming the interrupted one.
        if (mPlaying) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mAutoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mAutoPlayTask);
                postDelayed(mAutoPlayTask, mAutoPlayDuration);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending page turn; nothing here re-posts it when the view is attached again.
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        /**
         * position is the banner's index in the adapter.
         */
        void onItemClick(BannerViewPager pager, View view, int position);
    }

    private class LoopPagerAdapter extends PagerAdapter {
        /**
         * Views removed by destroyItem wait here and are handed to getView as convertView.
         */
        private final LinkedList<View> mRecycledViews = new LinkedList<>();

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps a looped page to its banner: page 498 with 3 banners is banner 0.
            final int realPosition = position % mBannerAdapter.getCount();
            View view = mBannerAdapter.getView(realPosition, mRecycledViews.poll());
            // Set on every instantiation, so a reused view reports its new banner position and any
            // listener set in getView is replaced.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BannerViewPager.this, v, realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            mRecycledViews.add(view);
        }
    }
}
