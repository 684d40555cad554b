/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry here serves: a small pull-to-refresh /
 * pull-up-to-load layout around one list, with the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull down past the header's height while the list is at its top refreshes; a pull up past the
 * footer's height at its end loads more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulling;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mDisableContentWhenRefresh;
    private boolean mDisableContentWhenLoading;
    private float mHeaderHeight = 100;
    private float mFooterHeight = 100;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * Only the constructor used when inflating from XML exists here, while the library also has
     * constructors for building the layout in code, such as one that takes just a Context.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildAt(0);
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
    }

    /** In dp. */
    public void setHeaderHeight(float heightDp) {
        mHeaderHeight = heightDp;
    }

    /** In dp. */
    public void setFooterHeight(float heightDp) {
        mFooterHeight = heightDp;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> mRefreshing = false, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> mLoading = false, delayed);
        return this;
    }

    /** This stand-in loads more on a pull up only. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mRefreshing && mDisableContentWhenRefresh || mLoading && mDisableContentWhenLoading) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                mPulling = dy > mTouchSlop && !content().canScrollVertically(-1)
                        || dy < -mTouchSlop && !content().canScrollVertically(1);
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content().setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content().setTranslationY(0);
                if (dy / 2 >= mHeaderHeight * density && mRefreshListener != null) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(this);
                } else if (-dy / 2 >= mFooterHeight * density && mLoadMoreListener != null) {
                    mLoading = true;
                    mLoadMoreListener.onLoadMore(this);
                }
                mPulling = false;
                break;
            default:
                break;
        }
        return true;
    }
}
