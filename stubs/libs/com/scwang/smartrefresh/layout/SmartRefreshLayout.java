// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): written for this
// project from how the app uses it; not the library's code.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container around one content view.
 * <ul>
 * <li>Dragging down while nothing under the finger can scroll up moves the content down and shows
 * a {@link ClassicsHeader}; releasing past the header height starts a refresh
 * ({@link OnRefreshListener}).</li>
 * <li>When load-more is enabled, dragging up at the end of the content (or, with auto load-more,
 * scrolling a list to its end) starts a load-more ({@link OnLoadMoreListener}).</li>
 * <li>{@link #finishRefresh()} / {@link #finishLoadMore()} show the "finished" state briefly
 * ({@link RefreshState#isFinishing}) and then slide the content back.</li>
 * </ul>
 * A default ClassicsHeader / ClassicsFooter is added. Attributes in XML other than the standard
 * ones are ignored.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;
    private static final int FINISH_DELAY = 300;

    private View mHeader;
    private View mFooter;
    private View mContent;

    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mDisableContentWhenRefresh = false;

    private float mSpinner;
    private ValueAnimator mAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mDefaultExtent;

    // touch tracking
    private float mDownY;
    private float mDragStartY;
    private int mDragging; // 0 none, 1 pulling down, -1 pulling up
    private final List<View> mTouchChain = new ArrayList<>();
    private View mScrollTarget;

    private final Runnable mResetRunnable = new Runnable() {
        @Override
        public void run() {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    if (mState.isFinishing) {
                        setState(RefreshState.None);
                    }
                }
            });
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultExtent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ children

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only ClassicsHeader and ClassicsFooter children are taken as header and footer in this
        // stub, while the library accepts any view that implements its RefreshHeader or
        // RefreshFooter interface; another header or footer class would be treated as the content
        // here.
        if (child instanceof ClassicsHeader) {
            if (mHeader == null) {
                mHeader = child;
            }
        } else if (child instanceof ClassicsFooter) {
            if (mFooter == null) {
                mFooter = child;
            }
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mHeader) {
            mHeader = null;
        } else if (child == mFooter) {
            mFooter = null;
        } else if (child == mContent) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v != mHeader && v != mFooter) {
                    mContent = v;
                    break;
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderAndFooter();
    }

    private void ensureHeaderAndFooter() {
        if (mHeader == null) {
            addView(new ClassicsHeader(getContext()),
                    new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            addView(new ClassicsFooter(getContext()),
                    new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        notifyIndicators();
        applySpinner();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        mHandler.removeCallbacksAndMessages(null);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mState != RefreshState.None) {
            mSpinner = 0;
            applySpinner();
            setState(RefreshState.None);
        }
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ layout

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    private boolean isIndicator(View v) {
        return v == mHeader || v == mFooter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isIndicator(child)) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxW += getPaddingLeft() + getPaddingRight();
        maxH += getPaddingTop() + getPaddingBottom();
        int width = resolveSize(Math.max(maxW, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxH, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        measureIndicator(mHeader, innerW);
        measureIndicator(mFooter, innerW);
    }

    private void measureIndicator(View v, int width) {
        if (v == null || v.getVisibility() == GONE) {
            return;
        }
        LayoutParams lp = v.getLayoutParams();
        int hSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeader) {
                int h = child.getMeasuredHeight();
                child.layout(left, top - h, left + child.getMeasuredWidth(), top);
            } else if (child == mFooter) {
                int bottom = height - getPaddingBottom();
                child.layout(left, bottom, left + child.getMeasuredWidth(),
                        bottom + child.getMeasuredHeight());
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
        applySpinner();
    }

    private int headerExtent() {
        return mHeader != null && mHeader.getMeasuredHeight() > 0
                ? mHeader.getMeasuredHeight() : mDefaultExtent;
    }

    private int footerExtent() {
        return mFooter != null && mFooter.getMeasuredHeight() > 0
                ? mFooter.getMeasuredHeight() : mDefaultExtent;
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                child.setTranslationY(Math.max(mSpinner, 0));
            } else if (child == mFooter) {
                child.setTranslationY(Math.min(mSpinner, 0));
            } else {
                child.setTranslationY(mSpinner);
            }
        }
    }

    private void setSpinner(float spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void animateSpinner(float target, final Runnable endAction) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(mSpinner, target);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!cancelled && endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ------------------------------------------------------------------ state

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        notifyIndicators();
    }

    private void notifyIndicators() {
        if (mHeader instanceof ClassicsHeader) {
            ((ClassicsHeader) mHeader).onStateChanged(mState.isHeader ? mState : RefreshState.None);
        }
        if (mFooter instanceof ClassicsFooter) {
            ((ClassicsFooter) mFooter).onStateChanged(mState.isFooter ? mState : RefreshState.None);
        }
    }

    private void startRefresh() {
        mHandler.removeCallbacks(mResetRunnable);
        setState(RefreshState.Refreshing);
        animateSpinner(headerExtent(), null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mHandler.removeCallbacks(mResetRunnable);
        setState(RefreshState.Loading);
        animateSpinner(-footerExtent(), null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || !mEnableAutoLoadMore
                || mDragging != 0) {
            return;
        }
        View target = mScrollTarget;
        if (target == null || !target.isAttachedToWindow()) {
            return;
        }
        if (target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mDisableContentWhenRefresh && mState.isOpening && mDragging == 0) {
            // content is blocked while refreshing / loading
            return true;
        }
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDragging = 0;
                mDownY = y;
                collectTouchChain(ev.getX(), y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0 && mState == RefreshState.None) {
                    float dy = y - mDownY;
                    if (dy > mTouchSlop && mEnableRefresh && !chainCanScroll(-1)) {
                        mDragging = 1;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && !chainCanScroll(1)) {
                        mDragging = -1;
                    }
                    if (mDragging != 0) {
                        mDragStartY = mDownY + (mDragging > 0 ? mTouchSlop : -mTouchSlop);
                        if (mAnimator != null) {
                            mAnimator.cancel();
                            mAnimator = null;
                        }
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging != 0) {
                    onDrag(y);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != 0) {
                    mDragging = 0;
                    onRelease();
                    return true;
                }
                break;
            default:
                if (mDragging != 0) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onDrag(float y) {
        // The offset here is a plain half of the finger travel and has no upper limit, unlike the
        // library, which adds more resistance the farther the content is pulled and caps the pull
        // at a multiple of the header or footer height.
        float offset = (y - mDragStartY) * DRAG_RATE;
        if (mDragging > 0) {
            offset = Math.max(0, offset);
            setSpinner(offset);
            setState(offset >= headerExtent()
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            offset = Math.min(0, offset);
            setSpinner(offset);
            setState(-offset >= footerExtent()
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0, null);
        }
    }

    private void collectTouchChain(float x, float y) {
        mTouchChain.clear();
        View parentTarget = null;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (isIndicator(child) || child.getVisibility() != VISIBLE) {
                continue;
            }
            if (hit(child, x, y)) {
                addChain(child, x + getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + getScrollY() - child.getTop() - child.getTranslationY());
                break;
            }
        }
        if (mTouchChain.isEmpty() && mContent != null) {
            mTouchChain.add(mContent);
        }
        for (View v : mTouchChain) {
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                parentTarget = v;
            }
        }
        if (parentTarget != null) {
            mScrollTarget = parentTarget;
        }
    }

    private boolean hit(View child, float x, float y) {
        float cx = x + getScrollX() - child.getLeft() - child.getTranslationX();
        float cy = y + getScrollY() - child.getTop() - child.getTranslationY();
        return cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight();
    }

    private void addChain(View view, float x, float y) {
        mTouchChain.add(view);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                addChain(child, cx, cy);
                return;
            }
        }
    }

    private boolean chainCanScroll(int direction) {
        for (View v : mTouchChain) {
            if (v.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ operations

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also enables load-more, unless it was set explicitly with {@link #setEnableLoadMore}. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    /** Ends a running refresh; does nothing when no refresh is running. */
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            mHandler.removeCallbacks(mResetRunnable);
            mHandler.postDelayed(mResetRunnable, FINISH_DELAY);
        }
        return this;
    }

    /** Ends a running load-more; does nothing when no load-more is running. */
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * The success flag is ignored here, so a failed load-more ends just like a successful one; in
     * the library, passing false makes the ClassicsFooter show its failure text.
     */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            mHandler.removeCallbacks(mResetRunnable);
            mHandler.postDelayed(mResetRunnable, FINISH_DELAY);
        }
        return this;
    }

    public RefreshState getState() {
        return mState;
    }
}
