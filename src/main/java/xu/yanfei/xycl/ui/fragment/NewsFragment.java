/*
 * Shows seven news categories as pages of a ViewPager with a TabLayout above it. Each tab uses a
 * custom view with its own label and indicator. Choosing a tab moves the pager and restyles the
 * tab, and swiping the pager selects the matching tab, which follows the same path. Tabs are built
 * in initWidget. The pager adapter, the first selection and the listeners are set up in
 * processLogic.
 */
package xu.yanfei.xycl.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.application.App;
import xu.yanfei.xycl.ui.adapter.ViewPagerAdapter;
import xu.yanfei.xycl.ui.fragment.newsfragment.CaijingFragment;
import xu.yanfei.xycl.ui.fragment.newsfragment.KejiFragment;
import xu.yanfei.xycl.ui.fragment.newsfragment.ShehuiFragment;
import xu.yanfei.xycl.ui.fragment.newsfragment.TiyuFragment;
import xu.yanfei.xycl.ui.fragment.newsfragment.ToutiaoFragment;
import xu.yanfei.xycl.ui.fragment.newsfragment.YuleFragment;
import xu.yanfei.xycl.ui.fragment.newsfragment.shishangFragment;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.tab_tl_indicator)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Tab titles are matched to the fragments in mFragmentList by index, so the two must stay the
     * same length and in the same order.
     */
    private String[] titles = {"头条", "财经", "科技", "社会", "时尚", "体育", "娱乐"};
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The order of these adds decides the page order and must match titles.
        mFragmentList.add(new ToutiaoFragment());
        mFragmentList.add(new CaijingFragment());
        mFragmentList.add(new KejiFragment());
        mFragmentList.add(new ShehuiFragment());
        mFragmentList.add(new shishangFragment());
        mFragmentList.add(new TiyuFragment());
        mFragmentList.add(new YuleFragment());

        // With seven pages, a limit of 7 keeps every page alive once created, so switching tabs
        // never rebuilds a category's fragment.
        mViewPager.setOffscreenPageLimit(7);
    }

    @Override
    protected void initWidget() {
        // Creates one tab per title from tab_text_item, which holds the text1 label and the
        // indicator view used by selectTab and onTabUnselected.
        for (int i = 0; i < titles.length; i++) {

            TabLayout.Tab tab = mTabLayout.newTab();

            // Inflated with a null parent, so the layout parameters on the item's root element are
            // not applied.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_text_item, null);
            TextView textView = tabView.findViewById(R.id.text1);

            textView.setText(titles[i]);

            tab.setCustomView(tabView);

            mTabLayout.addTab(tab);
        }
        super.initWidget();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        initAdapter();
        initTabListener();
        initViewPagerListener();
    }

    /**
     * Marks a tab as selected using its custom view. The built-in indicator is hidden by setting
     * its height to 0, the pager jumps without animation, the label gets the selected style and
     * the custom indicator shows. Calling select() on a tab that is already selected goes to
     * onTabReselected, which does nothing, so calling this from onTabSelected does not recurse.
     */
    private void selectTab(int position) {
        //选中某个TAB
        mTabLayout.getTabAt(position).select();
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        View customView = tab.getCustomView();
        TextView textView = tab.getCustomView().findViewById(R.id.text1);
        TextView indicator = customView.findViewById(R.id.indicator);
        textView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
        indicator.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化标签选择监听器
     */
    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the default text style and hides the custom indicator of the tab being
                // left.
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                TextView indicator = customView.findViewById(R.id.indicator);
                textView.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault);
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initAdapter() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The adapter gets the same list built in initData, so page i is mFragmentList.get(i) and
        // is labelled titles[i].
        adapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(adapter);
        // The listeners are not yet attached here, so tab 0 is styled directly instead of through
        // onTabSelected.
        selectTab(0);

    }

    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the tab, and onTabSelected then moves the pager to the page it
                // is already on and restyles the tabs.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
