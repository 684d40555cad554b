/*
 * Opens the news tab and checks that it offers seven kinds with 头条 first. The list for that kind
 * must hold three rows whose first title matches the served data. Tapping the first row must open
 * NewsWebActivity, which loads that article from the stub DataServer. The news fragment is picked
 * by type from the activity's fragments, not by index.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.DataServer;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.ui.activity.NewsWebActivity;
import xu.yanfei.xycl.ui.fragment.NewsFragment;

public class NewsTest extends AppTestBase {

    @Test
    public void newsOfSevenKindsAndOneOpens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 4 of the main TabLayout, child 1 of the pager's parent, is the news page.
        View pager = main.findViewById(R.id.tab_vp);
        ((TabLayout) ((ViewGroup) pager.getParent()).getChildAt(1)).getTabAt(4).select();
        NewsFragment news = (NewsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFragment).findFirst().get();
        waitFor(() -> news.getView() != null);
        TabLayout kinds = news.getView().findViewById(R.id.tab_tl_indicator);
        assertEquals(7, kinds.getTabCount());
        assertEquals("头条", ((TextView) kinds.getTabAt(0).getCustomView().findViewById(R.id.text1)).getText().toString());

        RecyclerView list = news.getView().findViewById(R.id.recyclerView);
        // The adapter is attached later, so both the adapter and a bound child are awaited before
        // counting rows.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        adRowReusedForAPlainRow(list, 0);
        View first = list.getChildAt(0);
        assertEquals("全国多地迎来降温天气 气象部门提醒注意保暖", ((TextView) first.findViewById(R.id.tv_news_title)).getText().toString());

        first.findViewById(R.id.ll_news).performClick();
        NewsWebActivity page = Robolectric.buildActivity(NewsWebActivity.class, started(main, NewsWebActivity.class)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The expected URL is built from DataServer.start().host(), so it follows whichever host
        // the stub server answers on.
        assertEquals(DataServer.start().host() + "/news/top-1.html", shadowOf(web).getLastLoadedUrl());
    }
}
