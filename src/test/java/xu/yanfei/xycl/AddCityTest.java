/*
 * Drives the add-city flow: the province list sorted with letter headers, the pick of a province
 * and then a city, and the confirm dialog that stores the city. It also checks the index bar that
 * jumps the list to a letter, and that the province store keeps each name once when a province
 * arrives again.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.db.ProvinceController;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.entity.db.Province;
import xu.yanfei.xycl.ui.activity.AddCityActivity;
import xu.yanfei.xycl.ui.activity.CityActivity;
import xu.yanfei.xycl.view.QuickIndexBar;

public class AddCityTest extends AppTestBase {

    /**
     * Asks the adapter for a fresh view of every row, so all rows are read, not only those on
     * screen. A row whose text view is hidden counts as an empty string.
     */
    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView text = list.getAdapter().getView(i, null, list).findViewById(id);
            texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
        }
        return texts;
    }

    @Test
    public void chooseAProvinceThenACity() {
        AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        ListView provinces = add.findViewById(R.id.listview);
        // The province list fills in later, so the test waits for all eight provinces.
        waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 8);
        // sorted by pinyin, a letter header on the first of each letter
        assertEquals(Arrays.asList("安徽", "北京", "广东", "湖北", "上海", "四川", "浙江", "重庆"), texts(provinces, R.id.tv_name));
        // A letter shows only on the first province of its letter: 四川 follows 上海 under S and 重庆
        // follows 浙江 under Z, so both show none.
        assertEquals(Arrays.asList("A", "B", "G", "H", "S", "", "Z", ""), texts(provinces, R.id.tv_py));

        // Position 3 in the sorted list is 湖北. Picking it starts CityActivity with that name and
        // finishes the province screen.
        provinces.performItemClick(null, 3, 0);
        Intent intent = started(add, CityActivity.class);
        assertEquals("湖北", intent.getStringExtra("name"));
        assertTrue(add.isFinishing());

        CityActivity city = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        ListView cities = city.findViewById(R.id.listview);
        assertEquals(Arrays.asList("武汉", "黄冈", "宜昌"), texts(cities, R.id.tv_name));
        // Position 1 is 黄冈. The stored name carries the 市 suffix that the list does not show.
        cities.performItemClick(null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        List<City> stored = CityController.getInstance(city).searchAll();
        assertEquals("黄冈市", stored.get(0).getCity());
        assertTrue(city.isFinishing());
    }

    @Test
    public void theIndexBarMovesTheListAndTheStoresKeepNamesOnce() {
        AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        ListView provinces = add.findViewById(R.id.listview);
        waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 8);
        QuickIndexBar bar = add.findViewById(R.id.quickindexbar);
        // The bar's height holds 26 equal rows. A y of 18.5 rows is the middle of row 18, the
        // letter S, which shows the hint and moves the list.
        float cell = bar.getHeight() / 26f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, cell * 18.5f, 0));
        TextView hint = add.findViewById(R.id.tv_hint);
        assertEquals("S", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // 4 is the first S province, 上海.
        assertEquals(4, provinces.getSelectedItemPosition());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, cell * 18.5f, 0));
        // Lifting the finger hides the hint again.
        assertEquals(View.INVISIBLE, hint.getVisibility());

        // the city set arrives again: no province or city is stored twice
        ProvinceController store = ProvinceController.getInstance(RuntimeEnvironment.getApplication());
        // Inserting 北京 again must not add anything: the store still holds 8 provinces and 15
        // cities, and 北京 keeps its single child.
        Province beijing = new Province();
        beijing.setName("北京");
        beijing.setPy("BEIJING");
        store.insertParentData(beijing);
        assertEquals(8, store.queryAllProvinceData().size());
        assertEquals(15, store.queryAllChildrenData().size());
        assertEquals(1, store.queryParent(beijing).getChildrenBeanList().size());
    }
}
