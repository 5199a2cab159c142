// Stand-in for the pull-to-refresh library's PullToRefreshLayout: a drag down at the child's top refreshes, a drag up at its bottom loads more.
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/** Holds one child, a PullableListView or PullableGridView, and watches the touches that pass through to it. */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener mListener;
    private boolean mRefreshable = true;
    private boolean mInfinteable = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mPulled;
    private float mDownY;
    private final int mTouchSlop;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshable(boolean refreshable) {
        mRefreshable = refreshable;
    }

    public void setInfinteable(boolean infinteable) {
        mInfinteable = infinteable;
    }

    /** Ends the refresh, so the next pull down fires again; the result code is not shown. */
    public void refreshFinish(int refreshResult) {
        mRefreshing = false;
    }

    public void loadmoreFinish(int loadResult) {
        mLoading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                AbsListView child = (AbsListView) getChildAt(0);
                if (mPulled || mListener == null) {
                    break;
                }
                // Here a pull just past the touch slop fires at once, even mid-move. The library's
                // layout instead drags a header or footer view out and fires only on release past
                // its refresh distance.
                if (dy > mTouchSlop && mRefreshable && !mRefreshing && !mLoading && atTop(child)) {
                    mPulled = mRefreshing = true;
                    mListener.onRefresh(this);
                } else if (dy < -mTouchSlop && mInfinteable && !mLoading && !mRefreshing && atBottom(child)) {
                    mPulled = mLoading = true;
                    mListener.onLoadMore(this);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean atTop(AbsListView v) {
        return v.getChildCount() == 0
                || (v.getFirstVisiblePosition() == 0 && v.getChildAt(0).getTop() >= v.getPaddingTop());
    }

    private static boolean atBottom(AbsListView v) {
        return v.getChildCount() == 0
                || (v.getLastVisiblePosition() == v.getCount() - 1
                && v.getChildAt(v.getChildCount() - 1).getBottom() <= v.getHeight() - v.getPaddingBottom());
    }
}
