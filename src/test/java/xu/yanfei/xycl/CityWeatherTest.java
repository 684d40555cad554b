/*
 * Checks that the weather page builds one pager page and one indicator tab per stored city, and
 * that the second page is a CityWeatherFragment showing that city's name and temperature. It also
 * checks that posting a CityEvent on the default EventBus, after a third city is stored, grows the
 * pager to three pages. The first two cities are written through CityController before
 * MainActivity is built, so the pager is made from them. The third is inserted afterwards, so only
 * the event can bring its page in.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.event.CityEvent;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.ui.fragment.CityWeatherFragment;
import xu.yanfei.xycl.ui.fragment.WeatherFragment;

public class CityWeatherTest extends AppTestBase {

    /**
     * Builds an unsaved City holding just a name and the default flag; the test stores it with
     * CityController.insert.
     */
    private static City city(String name, boolean isDefault) {
        City city = new City();
        city.setCity(name);
        city.setIsDefault(isDefault);
        return city;
    }

    @Test
    public void onePagePerAddedCityAndACityEventRebuildsThem() {
        launch();
        CityController cities = CityController.getInstance(RuntimeEnvironment.getApplication());
        // The default city is inserted first and the other second, and the test then reads the
        // second city's page at index 1.
        cities.insert(city("武汉市", true));
        cities.insert(city("北京市", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WeatherFragment weather = (WeatherFragment) main.getSupportFragmentManager().getFragments().get(0);
        ViewPager pages = weather.getView().findViewById(R.id.viewPager);
        TabLayout dots = weather.getView().findViewById(R.id.tab_tl_indicator);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, dots.getTabCount());

        pages.setCurrentItem(1);
        // instantiateItem on the shown position hands back the fragment the adapter holds for it,
        // so its view can be searched.
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, 1);
        assertEquals(CityWeatherFragment.class, page.getClass());
        TextView temperature = page.getView().findViewById(R.id.tv_temperature);
        // The temperature text is filled in later, so the test waits for it to be non-empty before
        // comparing.
        waitFor(() -> temperature.getText().length() > 0);
        assertEquals("北京市", ((TextView) page.getView().findViewById(R.id.tv_city)).getText().toString());
        assertEquals("11", temperature.getText().toString());
        // the located city is stored once, however often the location reports it
        assertEquals(2, cities.searchAll().size());

        cities.insert(city("上海市", false));
        // The event is posted after the insert; the count of 3 is awaited rather than read at
        // once.
        EventBus.getDefault().post(new CityEvent(0));
        waitFor(() -> pages.getAdapter().getCount() == 3);
        assertEquals(3, dots.getTabCount());
    }
}
