/*
 * Replacement for the HListView library's horizontal list (it.sephiroth.android.library.widget.HListView), which no
 * registry serves here. It lays out the adapter's views left to right from the first visible position, reuses the
 * views that scroll out, scrolls by dragging, flinging, smoothScrollBy and smoothScrollToPosition within the list's
 * ends, and reports item clicks and long clicks to the AdapterView listeners.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * Only CHOICE_MODE_NONE is defined. The list draws no dividers, header or footer views and offers
 * no keyboard selection or overscroll glow, all of which the HListView library provides.
 */
public class HListView extends AdapterView<ListAdapter> {
    public static final int CHOICE_MODE_NONE = 0;

    private static final int SMOOTH_SCROLL_DURATION = 300;

    private ListAdapter mAdapter;
    private int mChoiceMode = CHOICE_MODE_NONE;
    /** Views that scrolled out or were laid out before, by view type, for the adapter to reuse. */
    private final SparseArray<ArrayList<View>> mScrap = new SparseArray<ArrayList<View>>();

    private final OverScroller mScroller;
    private int mLastScrollerX;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private int mMotionPosition = -1;
    private boolean mLongPressed;

    /**
     * A data change only lays the list out again from mFirstPosition, which onLayout clamps to the
     * last item. The library instead remembers the first item's position and offset so that the
     * scroll is kept.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
            invalidate();
        }
    };

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mScroller.computeScrollOffset()) {
                return;
            }
            int x = mScroller.getCurrX();
            int delta = x - mLastScrollerX;
            mLastScrollerX = x;
            if (scrollListBy(delta) != delta) {
                // An end of the list was reached.
                mScroller.forceFinished(true);
            } else if (!mScroller.isFinished()) {
                postOnAnimation(this);
            }
        }
    };

    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            View child = getChildAt(mMotionPosition - mFirstPosition);
            if (child != null && mAdapter != null && mMotionPosition < mAdapter.getCount()) {
                mLongPressed = performItemLongClick(child, mMotionPosition, mAdapter.getItemId(mMotionPosition));
            }
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        removeAllViewsInLayout();
        mScrap.clear();
        mFirstPosition = 0;
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Stores the mode and nothing more: this list never checks items or keeps checked positions,
     * which the library does in its single and multiple choice modes.
     */
    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
    }

    /** Scrolls the content distance pixels toward later items (negative: earlier ones) over duration ms. */
    public void smoothScrollBy(int distance, int duration) {
        removeCallbacks(mScrollRunnable);
        mScroller.forceFinished(true);
        mLastScrollerX = 0;
        mScroller.startScroll(0, 0, distance, 0, duration);
        postOnAnimation(mScrollRunnable);
    }

    /** Scrolls until the item at position is fully shown (as far as the list's ends allow). */
    public void smoothScrollToPosition(int position) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        int start = getPaddingLeft();
        int end = getWidth() - getPaddingRight();
        View first = getChildAt(0);
        View last = getChildAt(childCount - 1);
        int itemWidth = (last.getRight() - first.getLeft()) / childCount;
        int distance;
        if (position < mFirstPosition) {
            distance = first.getLeft() - start - (mFirstPosition - position) * itemWidth;
        } else if (position > getLastVisiblePosition()) {
            distance = last.getRight() - end + (position - getLastVisiblePosition()) * itemWidth;
        } else {
            View child = getChildAt(position - mFirstPosition);
            distance = child.getLeft() < start ? child.getLeft() - start : Math.max(0, child.getRight() - end);
        }
        if (distance != 0) {
            smoothScrollBy(distance, SMOOTH_SCROLL_DURATION);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            // As high as the first item.
            int itemHeight = 0;
            if (mAdapter != null && mAdapter.getCount() > 0) {
                View child = obtainView(0);
                measureItem(child, heightMeasureSpec);
                itemHeight = child.getMeasuredHeight();
                addScrap(child);
            }
            itemHeight += getPaddingTop() + getPaddingBottom();
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(itemHeight, height) : itemHeight;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Every layout moves all children to the scrap and asks the adapter for each view again, so
     * getView runs for every visible item on each pass. When the data is unchanged, the library
     * reuses the children on screen without rebinding them.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getChildCount() > 0 ? getChildAt(0).getLeft() : getPaddingLeft();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            addScrap(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            mFirstPosition = 0;
            return;
        }
        if (mFirstPosition >= count) {
            mFirstPosition = count - 1;
            left = getPaddingLeft();
        }
        fillRight(mFirstPosition, left);
        if (getChildCount() == 0) {
            return;
        }
        fillLeft(getChildAt(0).getLeft());
        // No gap after the last item while earlier ones are hidden, none before the first.
        int start = getPaddingLeft();
        int end = getWidth() - getPaddingRight();
        View last = getChildAt(getChildCount() - 1);
        if (mFirstPosition + getChildCount() == count && last.getRight() < end) {
            offsetItems(end - last.getRight());
            fillLeft(getChildAt(0).getLeft());
        }
        View first = getChildAt(0);
        if (mFirstPosition == 0 && first.getLeft() > start) {
            offsetItems(start - first.getLeft());
            last = getChildAt(getChildCount() - 1);
            fillRight(mFirstPosition + getChildCount(), last.getRight());
        }
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mDownX = mLastX = ev.getX();
            // A touch on a list still scrolling stops it and starts a drag.
            mDragging = !mScroller.isFinished();
            mScroller.forceFinished(true);
            break;
        case MotionEvent.ACTION_MOVE:
            startDragIfMoved(ev.getX());
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mDragging = false;
            break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mAdapter == null) {
            return isClickable() || isLongClickable();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mScroller.forceFinished(true);
            mDownX = mLastX = x;
            mLongPressed = false;
            mMotionPosition = positionAt((int) x, (int) ev.getY());
            if (mMotionPosition >= 0) {
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
            }
            break;
        case MotionEvent.ACTION_MOVE:
            startDragIfMoved(x);
            if (mDragging) {
                int delta = (int) (mLastX - x);
                if (delta != 0) {
                    scrollListBy(delta);
                    mLastX -= delta;
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            removeCallbacks(mLongPressRunnable);
            if (mDragging) {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getXVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mLastScrollerX = 0;
                    // The fling has no overscroll. scrollListBy stops at an end and
                    // mScrollRunnable ends the fling there, with no bounce or edge glow as in the
                    // library.
                    mScroller.fling(0, 0, -velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    postOnAnimation(mScrollRunnable);
                }
            } else if (!mLongPressed && mMotionPosition >= 0 && mMotionPosition < mAdapter.getCount()) {
                View child = getChildAt(mMotionPosition - mFirstPosition);
                if (child != null) {
                    performItemClick(child, mMotionPosition, mAdapter.getItemId(mMotionPosition));
                }
            }
            endTouch();
            break;
        case MotionEvent.ACTION_CANCEL:
            removeCallbacks(mLongPressRunnable);
            endTouch();
            break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mScrollRunnable);
        removeCallbacks(mLongPressRunnable);
    }

    private void startDragIfMoved(float x) {
        if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
            mDragging = true;
            mLastX = x;
            removeCallbacks(mLongPressRunnable);
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void endTouch() {
        mDragging = false;
        mMotionPosition = -1;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private int positionAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return mFirstPosition + i;
            }
        }
        return -1;
    }

    /**
     * Moves the content delta pixels toward later items (negative: earlier ones), no further than the list's ends,
     * adding the items that come into view and recycling those that leave it. Returns how far it moved.
     */
    private int scrollListBy(int delta) {
        int moved = 0;
        while (delta != 0 && getChildCount() > 0) {
            int start = getPaddingLeft();
            int end = getWidth() - getPaddingRight();
            int childCount = getChildCount();
            // Steps no wider than the list keep at least one child on screen to fill from.
            int maxStep = Math.max(1, end - start);
            int step;
            if (delta > 0) {
                View last = getChildAt(childCount - 1);
                int room = mFirstPosition + childCount >= mAdapter.getCount()
                        ? Math.max(0, last.getRight() - end) : Integer.MAX_VALUE;
                step = Math.min(delta, Math.min(room, maxStep));
            } else {
                View first = getChildAt(0);
                int room = mFirstPosition == 0 ? Math.max(0, start - first.getLeft()) : Integer.MAX_VALUE;
                step = -Math.min(-delta, Math.min(room, maxStep));
            }
            if (step == 0) {
                break;
            }
            moveItems(-step);
            // A step can pass an end that was not in view when it began: move back to that end.
            int back = 0;
            if (step < 0 && mFirstPosition == 0 && getChildAt(0).getLeft() > start) {
                back = start - getChildAt(0).getLeft();
            } else if (step > 0 && mFirstPosition + getChildCount() >= mAdapter.getCount()
                    && getChildAt(getChildCount() - 1).getRight() < end) {
                back = end - getChildAt(getChildCount() - 1).getRight();
            }
            if (back != 0) {
                moveItems(back);
                step -= back;
            }
            delta -= step;
            moved += step;
        }
        invalidate();
        return moved;
    }

    /** Moves the children dx pixels, recycling those that leave the list and adding those that come into it. */
    private void moveItems(int dx) {
        int start = getPaddingLeft();
        int end = getWidth() - getPaddingRight();
        offsetItems(dx);
        while (getChildCount() > 1 && getChildAt(0).getRight() <= start) {
            View child = getChildAt(0);
            removeViewInLayout(child);
            addScrap(child);
            mFirstPosition++;
        }
        while (getChildCount() > 1 && getChildAt(getChildCount() - 1).getLeft() >= end) {
            View child = getChildAt(getChildCount() - 1);
            removeViewInLayout(child);
            addScrap(child);
        }
        fillRight(mFirstPosition + getChildCount(), getChildAt(getChildCount() - 1).getRight());
        fillLeft(getChildAt(0).getLeft());
    }

    private void offsetItems(int dx) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    /** Adds items from position on, the first at left, until the right edge is covered. */
    private void fillRight(int position, int left) {
        int end = getWidth() - getPaddingRight();
        int count = mAdapter.getCount();
        while (left < end && position < count) {
            left = addItem(position++, left, true).getRight();
        }
    }

    /** Adds the items before the first visible one, the last of them ending at right, until the left edge is covered. */
    private void fillLeft(int right) {
        int start = getPaddingLeft();
        while (right > start && mFirstPosition > 0) {
            mFirstPosition--;
            right = addItem(mFirstPosition, right, false).getLeft();
        }
    }

    private View addItem(int position, int edge, boolean toRight) {
        View child = obtainView(position);
        addViewInLayout(child, toRight ? -1 : 0, child.getLayoutParams(), true);
        measureItem(child, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        int width = child.getMeasuredWidth();
        int left = toRight ? edge : edge - width;
        int top = getPaddingTop();
        child.layout(left, top, left + width, top + child.getMeasuredHeight());
        return child;
    }

    private void measureItem(View child, int heightMeasureSpec) {
        LayoutParams lp = child.getLayoutParams();
        int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    /** The adapter's view for position, reusing a recycled view of its type. */
    private View obtainView(int position) {
        int type = mAdapter.getItemViewType(position);
        ArrayList<View> scrap = type >= 0 ? mScrap.get(type) : null;
        View convertView = scrap != null && !scrap.isEmpty() ? scrap.remove(scrap.size() - 1) : null;
        View child = mAdapter.getView(position, convertView, this);
        if (convertView != null && child != convertView) {
            addScrap(convertView);
        }
        LayoutParams lp = child.getLayoutParams();
        ItemLayoutParams itemLp;
        if (lp instanceof ItemLayoutParams) {
            itemLp = (ItemLayoutParams) lp;
        } else {
            itemLp = new ItemLayoutParams(lp == null ? generateDefaultLayoutParams() : lp);
            child.setLayoutParams(itemLp);
        }
        itemLp.viewType = type;
        return child;
    }

    private void addScrap(View view) {
        int type = ((ItemLayoutParams) view.getLayoutParams()).viewType;
        if (type < 0) {
            return;
        }
        ArrayList<View> scrap = mScrap.get(type);
        if (scrap == null) {
            scrap = new ArrayList<View>();
            mScrap.put(type, scrap);
        }
        scrap.add(view);
    }

    /** Layout params of an item view, carrying its adapter view type for reuse. */
    private static class ItemLayoutParams extends LayoutParams {
        int viewType;

        ItemLayoutParams(LayoutParams source) {
            super(source);
        }
    }
}
