/*
 * Checks the weather page of the located city, and location across a pause and resume. The first
 * test reads the city, district and temperature. It also checks that the city was stored as the
 * default, that the five-day forecast draws an icon, that accepting the policy dialog stores
 * IS_FIRST_START, and that the floating icon opens TuiaActivity on Constants.Url_TUIA. The second
 * sets the amap.city system property and cycles the activity until the new city shows. It then
 * holds network work on a TestScheduler, so the located page loses its view before its answer
 * runs, and checks that no error reaches RxJavaPlugins.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import xu.yanfei.xycl.ad.activity.TuiaActivity;
import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.SharedPreUtils;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.ui.fragment.WeatherFragment;

public class WeatherTest extends AppTestBase {

    @Test
    public void weatherOfTheLocatedCity() {
        launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView temperature = main.findViewById(R.id.tv_temperature);
        waitFor(() -> temperature.getText().length() > 0);
        assertEquals("武汉市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("洪山区", ((TextView) main.findViewById(R.id.tv_detail_address)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_temp_symbol).getVisibility());
        // The located city is the first stored row, and it is flagged as the default.
        assertEquals("武汉市", CityController.getInstance(main).searchAll().get(0).getCity());
        assertTrue(CityController.getInstance(main).searchAll().get(0).getIsDefault());

        RecyclerView forecast = main.findViewById(R.id.recycler);
        // Waits for all five forecast rows and at least one bound child before reading the first
        // row's icon.
        waitFor(() -> forecast.getAdapter().getItemCount() == 5 && forecast.getChildCount() > 0);
        ImageView icon = forecast.getChildAt(0).findViewById(R.id.iv_weather);
        assertNotNull(icon.getDrawable());

        // the user policy shows on first start; agreeing stores that it was seen
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The policy dialog is the latest dialog here; clicking its OK is what stores the flag
        // read on this line.
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));

        // the floating promotion icon opens its page
        main.findViewById(R.id.iv_xuanfu).performClick();
        // Clicking the floating icon starts TuiaActivity, which is built from that Intent so that
        // its WebView's loaded URL can be read.
        TuiaActivity promo = Robolectric.buildActivity(TuiaActivity.class, started(main, TuiaActivity.class)).setup().get();
        assertEquals(Constants.Url_TUIA, shadowOf((WebView) promo.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theLocationGoesOnWhenTheAppComesBackAndALateAnswerIsDropped() {
        launch();
        ActivityController<MainActivity> phone = Robolectric.buildActivity(MainActivity.class).setup();
        TextView city = phone.get().findViewById(R.id.tv_city);
        waitFor(() -> city.getText().toString().equals("武汉市"));

        // the app goes to the background and comes back in another city
        System.setProperty("amap.city", "北京市");
        // A full pause, stop, restart and resume cycle on the same activity; the new city must
        // show without building a new one.
        phone.pause().stop().restart().resume();
        waitFor(() -> city.getText().toString().equals("北京市"));

        // on a third city's page before the located city's weather comes: that answer is dropped
        City shanghai = new City();
        shanghai.setCity("上海市");
        // Stores one more city, so the newly built pager has a further page to jump to.
        CityController.getInstance(phone.get()).insert(shanghai);
        TestScheduler network = new TestScheduler();
        // Every io scheduler is replaced by the TestScheduler, so work scheduled on it waits until
        // triggerActions runs it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        List<Throwable> crashes = new ArrayList<>();
        // Errors that would go to RxJava's global handler are collected instead, so a late answer
        // that fails shows up as a list entry.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            WeatherFragment weather = (WeatherFragment) main.getSupportFragmentManager().getFragments().get(0);
            Fragment located = weather.getChildFragmentManager().getFragments().get(0);
            ((ViewPager) weather.getView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
            // After the jump to index 2 without animation, the located page at index 0 is torn
            // down; its null view proves that before the network work runs.
            waitFor(() -> located.getView() == null);
            // Only now does the held network work run, after the page it would update has lost its
            // view.
            network.triggerActions();
            waitFor(() -> true);
            // Comparing with an empty list makes a failure print every collected error.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            // Reset in finally, so the replaced scheduler and error handler do not reach other
            // tests.
            RxJavaPlugins.reset();
        }
    }
}
