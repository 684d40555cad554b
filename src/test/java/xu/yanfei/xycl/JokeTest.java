/*
 * Exercises the joke tab. Each of its child pages loads a first page of ten jokes. On the 开心一刻
 * list, an upward drag at the end loads one more and a downward drag at the top goes back to ten.
 * Tapping a row opens JokeActivity with that joke's text. Child pages are found in JokeFragment's
 * child fragment manager by exact class. A second test checks Tool.getRandomNum on a range of zero
 * width.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.ui.activity.JokeActivity;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.ui.fragment.JokeFragment;
import xu.yanfei.xycl.ui.fragment.jokeFragment.JingDianJokeFragment;
import xu.yanfei.xycl.ui.fragment.jokeFragment.JokeChildFragment;
import xu.yanfei.xycl.ui.fragment.jokeFragment.NewsJokeFragment;

public class JokeTest extends AppTestBase {

    /**
     * Feeds a swipe as four touch events at x 50, each 50 ms after the one before: down at from, a
     * move to the midpoint, a move to to, and up at to. Example: pull(refresh, 400, 100) goes 400,
     * 250, 100, an upward drag for loading more, while pull(refresh, 100, 400) goes 100, 250, 400,
     * a downward drag for refreshing.
     */
    private static void pull(View layout, float from, float to) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, to, 0));
    }

    /**
     * Compares classes with ==, so a subclass instance never matches; if nothing matches, the test
     * fails with an AssertionError naming the type.
     */
    private static Fragment page(JokeFragment jokes, Class<?> type) {
        for (Fragment fragment : jokes.getChildFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return fragment;
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    @Test
    public void jokesRefreshLoadMoreAndOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The TabLayout is child 1 of the pager's parent, and tab 2 is the joke page.
        View pager = main.findViewById(R.id.tab_vp);
        ((TabLayout) ((android.view.ViewGroup) pager.getParent()).getChildAt(1)).getTabAt(2).select();
        // The joke fragment is read at index 2 of the activity's fragments, so the test first
        // waits for more than two.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 2);
        JokeFragment jokes = (JokeFragment) main.getSupportFragmentManager().getFragments().get(2);
        waitFor(() -> jokes.getView() != null);

        // 经典 shows a set of random jokes first
        RecyclerView classic = page(jokes, JingDianJokeFragment.class).getView().findViewById(R.id.recycler);
        waitFor(() -> classic.getAdapter().getItemCount() == 10);
        adRowReusedForAPlainRow(classic, 4);
        // 最新: the newest jokes, a page of 10
        RecyclerView newest = page(jokes, NewsJokeFragment.class).getView().findViewById(R.id.recycler);
        waitFor(() -> newest.getAdapter().getItemCount() == 10);

        // 开心一刻: pages of 10 jokes before the given time (11 in all)
        TabLayout tabs = jokes.getView().findViewById(R.id.tab_tl_indicator);
        // Selecting the third inner tab brings up the JokeChildFragment page.
        tabs.getTabAt(2).select();
        View happy = page(jokes, JokeChildFragment.class).getView();
        RecyclerView list = happy.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_joke_content)).getText().toString();
        // The first text passed to assertTrue is the row's actual text, so a failure shows what
        // the row held.
        assertTrue(first, first.startsWith("1.老板说"));
        adRowReusedForAPlainRow(list, 4);

        View refresh = happy.findViewById(R.id.refreshLayout);
        // the last rows' ads come in as they show, so the list is scrolled until it is at its end
        waitFor(() -> {
            // Each poll scrolls further down and stops only when the list cannot scroll any more,
            // since rows that come in while scrolling make the list longer.
            list.scrollBy(0, 100000);
            return !list.canScrollVertically(1);
        });
        pull(refresh, 400, 100);
        // Ten become eleven: the load-more page adds the single remaining joke.
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        list.scrollBy(0, -100000);
        waitFor(() -> !list.canScrollVertically(-1));
        // With the list at its top, a downward drag refreshes it and the count goes back to ten.
        pull(refresh, 100, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        list.getChildAt(0).findViewById(R.id.ll_joke).performClick();
        // The Intent MainActivity started is passed into a built JokeActivity so that its text
        // view can be read.
        JokeActivity joke = Robolectric.buildActivity(JokeActivity.class, started(main, JokeActivity.class)).setup().get();
        assertEquals("     老板说：“年轻人要多吃苦。”我说：“那食堂的菜已经够苦了。”",
                ((TextView) joke.findViewById(R.id.tv_joke_data)).getText().toString());
    }

    @Test
    public void aRowsFigureMayBeEitherEndOfItsRange() {
        // A range from 0 to 0 can only give 0, so this passes only if an end of the range can be
        // returned.
        assertEquals(0, Tool.getRandomNum(0, 0));
    }
}
