/*
 * Covers the city manager screen: the order and marks of the stored cities, deleting a city by a
 * swipe and a confirm, and the first row, which is never deleted. It also covers opening a city's
 * weather page from its row and the add button. A second test checks the ten-city limit: past it
 * the add button gives a full dialog, while the location still stores an eleventh city that the
 * weather pager then shows.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.dialog.DeleteCityDialog;
import xu.yanfei.xycl.dialog.FullDialog;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.ui.activity.AddCityActivity;
import xu.yanfei.xycl.ui.activity.CityManagerActivity;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.ui.fragment.WeatherFragment;
import xu.yanfei.xycl.view.SwipeItemLayout;

public class CityManagerTest extends AppTestBase {

    /**
     * Stores the cities directly in the given order and marks only 武汉市 as the default.
     */
    private static CityController store(String... names) {
        CityController cities = CityController.getInstance(RuntimeEnvironment.getApplication());
        for (String name : names) {
            City city = new City();
            city.setCity(name);
            city.setIsDefault(name.equals("武汉市"));
            cities.insert(city);
        }
        return cities;
    }

    private static List<String> names(CityController cities) {
        List<String> names = new ArrayList<>();
        for (City city : cities.searchAll()) {
            names.add(city.getCity());
        }
        return names;
    }

    /**
     * Sends a down 10 px in from the list's right edge at the row's middle, two moves of 100 px
     * each to the left, and an up. The drag is fully horizontal and far past the touch slop, so
     * SwipeItemLayout's listener claims it and opens the row on the up.
     */
    private static void swipeLeft(RecyclerView list, View row) {
        float y = row.getY() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x - 200, y, 0));
    }

    @Test
    public void manageTheFollowedCities() {
        // launch first stores the weather kinds and the signs, as at the app's start.
        launch();
        // 北京市 is stored first, yet 武汉市 is listed first because it is the default.
        CityController cities = store("北京市", "武汉市", "上海市");
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        // the default city comes first, marked
        assertEquals("武汉市", ((TextView) list.getChildAt(0).findViewById(R.id.tv_city)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_mark).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tv_mark).getVisibility());
        TextView temperature = list.getChildAt(1).findViewById(R.id.tv_temperature);
        // A row's temperature fills in only after its weather arrives, so the test waits for it.
        waitFor(() -> temperature.getText().length() > 0);

        // swipe the row left, delete, confirm
        SwipeItemLayout row = (SwipeItemLayout) list.getChildAt(1);
        // Row 1 is 北京市. After it is deleted, 武汉市 and 上海市 remain in stored order.
        swipeLeft(list, row);
        assertTrue(row.isOpen());
        row.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(java.util.Arrays.asList("武汉市", "上海市"), names(cities));

        // the first row is not deleted
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        // Delete on the default row still opens a DeleteCityDialog, but confirming it leaves both
        // cities stored.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeleteCityDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(2, names(cities).size());

        // a tap opens that page of the weather
        list.getChildAt(1).findViewById(R.id.rl_layout).performClick();
        // The intent carries the row's position, 1 for 上海市, under the key cityName as the weather
        // page to show.
        assertEquals(1, started(manager, MainActivity.class).getIntExtra("cityName", -1));

        // With two cities stored the add button goes straight to AddCityActivity.
        manager.findViewById(R.id.btn_add_city).performClick();
        assertNotNull(started(manager, AddCityActivity.class));
    }

    @Test
    public void tenCitiesAreTheMostAndTheWeatherPageHoldsThem() {
        launch();
        // Ten stored cities reach the limit, so the add button opens a FullDialog instead of the
        // add screen.
        CityController cities = store("武汉市", "北京市", "上海市", "广州市", "深圳市", "珠海市", "杭州市", "宁波市", "成都市", "绵阳市");
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        manager.findViewById(R.id.btn_add_city).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FullDialog);

        // the phone is taken to an eleventh city, which the location stores as well
        System.setProperty("amap.city", "南京市");
        // The weather fragment is already added when setup returns. The location then stores 南京市
        // as an eleventh city, past the limit the add button keeps, so the test polls until the
        // store holds 11.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isAdded());
        waitFor(() -> cities.searchAll().size() == 11);
        // A fresh main screen reads all 11 cities and gives each one a tab.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        WeatherFragment weather = (WeatherFragment) again.getSupportFragmentManager().getFragments().get(0);
        assertEquals(11, ((TabLayout) weather.getView().findViewById(R.id.tab_tl_indicator)).getTabCount());
    }
}
