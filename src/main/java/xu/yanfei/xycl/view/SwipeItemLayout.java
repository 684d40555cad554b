/*
 * Shifts the row's content and menu together by setting both children's translationX to minus the
 * open offset: 0 when closed, the menu's width when open. onLayout places the menu just past the
 * right edge and reapplies the offset from mOpen, so a new layout keeps the row's state. The
 * nested listener, added to a RecyclerView, claims horizontal drags and snaps the row open or shut
 * when the finger lifts. It remembers the open row so it can close it when a touch starts
 * elsewhere.
 */
package xu.yanfei.xycl.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose first child is its content and whose second child is the menu (the delete button)
 * on its right, shown when the content is swiped left.
 */
public class SwipeItemLayout extends FrameLayout {

    /**
     * Kept apart from the translation so onLayout can restore the open state after a new layout.
     */
    private boolean mOpen;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View content() {
        return getChildAt(0);
    }

    private int menuWidth() {
        // 0 when there is no menu child, so open() then leaves the content where it is.
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int width = getWidth();
            // super.onLayout puts the menu at the left like any FrameLayout child; moving it to x
            // = width hides it past the right edge until the row is shifted.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            setScroll(mOpen ? menuWidth() : 0);
        }
    }

    private void setScroll(int x) {
        content().setTranslationX(-x);
        if (getChildCount() > 1) {
            getChildAt(1).setTranslationX(-x);
        }
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void open() {
        mOpen = true;
        setScroll(menuWidth());
    }

    public void close() {
        mOpen = false;
        setScroll(0);
    }

    /**
     * Drives the rows of a RecyclerView: a left swipe opens a row, a right swipe or a tap closes the
     * open one, and only one row is open at a time.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * How far a finger must move before the move counts as a drag, scaled for the screen.
         */
        private final int mTouchSlop;
        /**
         * The row under the current gesture's down, or null when that point is not on a
         * SwipeItemLayout.
         */
        private SwipeItemLayout mCaptured;
        /**
         * The one row left open, which the next touch elsewhere closes.
         */
        private SwipeItemLayout mOpened;
        private float mDownX;
        private float mDownY;
        private boolean mDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    // findChildViewUnder returns the list's direct child, so a row is found only
                    // when the SwipeItemLayout is the item's root view.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mCaptured = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A touch that starts anywhere but the open row closes that row and claims the
                    // gesture, so the same touch does not also click or scroll.
                    if (mOpened != null && mOpened != mCaptured) {
                        mOpened.close();
                        mOpened = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - mDownX;
                    // A move is claimed only when it is mostly horizontal and past the slop, e.g.
                    // 200 px left and 0 down. A mostly vertical move is left to the list to
                    // scroll.
                    if (mCaptured != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                        mDragging = true;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    // A tap on the open row's content closes it; a tap on its menu goes through.
                    if (mOpened != null && mOpened == mCaptured && !mDragging
                            && e.getX() < mOpened.getWidth() - mOpened.menuWidth()) {
                        mOpened.close();
                        mOpened = null;
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            // Only the end of a gesture on a row counts; the row does not follow the finger during
            // the drag and just snaps when it lifts.
            if (mCaptured == null || !(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                return;
            }
            if (mDragging) {
                // The direction comes from the down point: any net move left opens the row, and a
                // move right or none closes it.
                if (e.getX() - mDownX < 0) {
                    mCaptured.open();
                    mOpened = mCaptured;
                } else {
                    mCaptured.close();
                    mOpened = null;
                }
            }
            mDragging = false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
