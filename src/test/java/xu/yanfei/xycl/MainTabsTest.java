/*
 * Checks MainActivity's bottom navigation and its back key. The first test reads the five labels
 * from each tab's custom view and selects tabs to move the NoScrollViewPager. It then sends an
 * ACTION_DOWN (action 0) to the pager's onTouchEvent and expects false, so the pager does not
 * consume the touch. The second test presses back once for a toast, presses it again for
 * ExitDialog and cancels, then reopens the dialog and confirms, which finishes the activity.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xu.yanfei.xycl.dialog.ExitDialog;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.view.NoScrollViewPager;

public class MainTabsTest extends AppTestBase {

    @Test
    public void fiveTabsSwitchThePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager pager = main.findViewById(R.id.tab_vp);
        // The TabLayout is found by position as child 1 of the pager's parent, so this depends on
        // that layout order.
        TabLayout tabs = (TabLayout) ((ViewGroup) pager.getParent()).getChildAt(1);
        String[] names = {"天气", "万年历", "笑话", "星座", "新闻"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_item)).getText().toString());
        }
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        // a finger cannot swipe the pages
        assertFalse(pager.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0)));
    }

    @Test
    public void backTwiceOpensTheExitDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Clears the dialogs recorded so far, so the null check below sees only dialogs opened by
        // this test.
        ShadowDialog.reset();
        // The first back press is consumed (true), but it only shows the toast and opens no
        // dialog.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(main.isFinishing());
        // After the cancel, the activity is still running, and one more back press brings the
        // dialog up again for the OK path.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(main.isFinishing());
    }
}
