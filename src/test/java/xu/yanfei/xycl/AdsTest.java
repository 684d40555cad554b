/*
 * Checks that three ad slots fill in: the feed slot on the settings screen and the left and banner
 * slots on the almanac day screen. Each must end up showing a visible text view that reads 广告.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import xu.yanfei.xycl.ui.activity.AlmanacDetailActivity;
import xu.yanfei.xycl.ui.activity.SettingActivity;

public class AdsTest extends AppTestBase {

    /**
     * Reads a slot's first child as a TextView. An empty or hidden slot gives an empty string, so
     * waitFor keeps polling.
     */
    private static String ad(ViewGroup container) {
        View ad = container.getChildAt(0);
        return ad != null && ad.isShown() ? ((TextView) ad).getText().toString() : "";
    }

    @Test
    public void feedLeftFeedAndBannerAdsFillTheirContainers() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ViewGroup feed = settings.findViewById(R.id.frame_ad);
        waitFor(() -> ad(feed).equals("广告"));

        // week 6 is Saturday in the numbering AlmanacFragment sends, where 0 is Sunday. The
        // settings screen serves only as the context for the intent's class.
        Intent day = new Intent().putExtra("year", "2026").putExtra("month", "12").putExtra("day", "12").putExtra("week", 6);
        day.setClass(settings, AlmanacDetailActivity.class);
        AlmanacDetailActivity almanac = Robolectric.buildActivity(AlmanacDetailActivity.class, day).setup().get();
        ViewGroup left = almanac.findViewById(R.id.fl_info);
        ViewGroup banner = almanac.findViewById(R.id.fl_banner);
        waitFor(() -> ad(left).equals("广告") && ad(banner).equals("广告"));
        assertEquals(View.VISIBLE, left.getVisibility());
    }
}
