/*
 * Picks a day in the calendar tab of the main screen and checks the intent the tab sends. It then
 * checks what the day screen shows: the solar month and day at once, then the lunar date, the
 * weekday and the tv_yi and tv_chongsha texts once they load.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CalendarView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import xu.yanfei.xycl.ui.activity.AlmanacDetailActivity;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.ui.fragment.AlmanacFragment;

public class AlmanacTest extends AppTestBase {

    private static String text(AlmanacDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void pickADayAndReadItsAlmanac() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment at index 1 of the main screen's manager is the AlmanacFragment tab.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(1);
        CalendarView calendar = tab.getView().findViewById(R.id.calendar_view);
        ((AlmanacFragment) tab).onSelectedDayChange(calendar, 2020, 4, 8);
        Intent intent = started(main, AlmanacDetailActivity.class);
        assertEquals("5", intent.getStringExtra("month"));
        assertEquals(5, intent.getIntExtra("week", -1));

        AlmanacDetailActivity detail = Robolectric.buildActivity(AlmanacDetailActivity.class, intent).setup().get();
        assertEquals("2020年5月", text(detail, R.id.tv_yangli));
        assertEquals("8", text(detail, R.id.tv_day));
        // The lunar fields fill in later, so the test waits before reading them.
        waitFor(() -> text(detail, R.id.tv_nongli).length() > 0);
        // 庚子(鼠)年四月十六 is split at 年
        assertEquals("庚子(鼠)年", text(detail, R.id.tv_hint));
        assertEquals("四月十六", text(detail, R.id.tv_nongli));
        // 周五 is index 5 in the weekday list that starts at 周日, matching the week extra.
        assertEquals("周五", text(detail, R.id.tv_week));
        assertTrue(text(detail, R.id.tv_yi).length() > 0);
        assertTrue(text(detail, R.id.tv_chongsha).startsWith("冲"));
    }
}
