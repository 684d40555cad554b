package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import xu.yanfei.xycl.ad.activity.TuiaActivity;
import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.SharedPreUtils;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.ui.activity.MainActivity;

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
        assertEquals("武汉市", CityController.getInstance(main).searAll().get(0).getCity());
        assertTrue(CityController.getInstance(main).searAll().get(0).getIsDefault());

        RecyclerView forecast = main.findViewById(R.id.recycler);
        waitFor(() -> forecast.getAdapter().getItemCount() == 5 && forecast.getChildCount() > 0);
        ImageView icon = forecast.getChildAt(0).findViewById(R.id.iv_weather);
        assertNotNull(icon.getDrawable());

        // the user policy shows on first start; agreeing stores that it was seen
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));

        // the floating promotion icon opens its page
        main.findViewById(R.id.iv_xuanfu).performClick();
        TuiaActivity promo = Robolectric.buildActivity(TuiaActivity.class, started(main, TuiaActivity.class)).setup().get();
        assertEquals(Constants.Url_TUIA, shadowOf((WebView) promo.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
