/*
 * Hosts three joke pages in a ViewPager under a row of custom tabs, with a green toolbar titled
 * 笑话. processLogic builds the page list, adds the tabs, wires the tab and page listeners, sets the
 * adapter and opens the first tab. The two listeners keep tab and page in step: selecting a tab
 * moves the pager, and swiping the pager selects the matching tab. The selected tab's text uses a
 * larger style, and the others use the default one.
 */
package xu.yanfei.xycl.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.application.App;
import xu.yanfei.xycl.ui.adapter.ViewPagerAdapter;
import xu.yanfei.xycl.ui.fragment.jokeFragment.JingDianJokeFragment;
import xu.yanfei.xycl.ui.fragment.jokeFragment.JokeChildFragment;
import xu.yanfei.xycl.ui.fragment.jokeFragment.NewsJokeFragment;

/**
 * description：得到笑话界面的Fragment
 */
public class JokeFragment extends BaseFragment {
    // 笑话标签名称
    private String[] titles = new String[]{"经典笑话", "最新笑话", "开心一刻"};
    // 添加所有Fragment的集合
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Bound by ButterKnife in onCreateView; the tab bar and pager below are looked up by hand
     * instead.
     */
    @BindView(R.id.rl_tool_layout)
    RelativeLayout rlToolLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    Unbinder unbinder;
    TabLayout mTabLayout;
    ViewPager mViewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view, which is then bound and styled before being returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mTabLayout = view.findViewById(R.id.tab_tl_indicator);
        mViewPager = view.findViewById(R.id.viewPager);
        rlToolLayout.setBackgroundResource(R.color.colorGreen1);
        toolbarTitle.setText("笑话");
        toolbarTitle.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The page list must be filled before initWidget hands it to the adapter.
        initFragmentList();
        initTabLayout();
        // Tabs are added before the listener is attached, so adding them moves no page.
        initTabListener();
        initWidget();
        initViewPagerListener();
        // A limit of 3 exceeds the two neighbours any page has, so all three child pages stay
        // alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        selectTab(0);
    }

    @Override
    public void initWidget() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(adapter);
        // Index 3 is past the three pages, so ViewPager clamps it to the last page, index 2.
        // selectTab(0) later in processLogic then moves to page 0.
        mViewPager.setCurrentItem(3);
    }

    protected void initTabLayout() {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Each tab gets its own inflated tab_point view so its text can be restyled on its
            // own.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_point, null);
            TextView tabText = view.findViewById(R.id.tv_tab_item);
            tabText.setVisibility(View.VISIBLE);
            tabText.setText(titles[i]);
            tab.setCustomView(view);
            // Only the first tab's text is made focusable.
            if (i == 0) {
                tabText.setFocusable(true);
            }
            mTabLayout.addTab(tab);
        }
    }

    /**
     * 选中标签的字体变大
     */
    private void selectTab(int position) {
        // getTabAt returns null outside 0 to 2, so position must index titles. Selecting a tab
        // that is already selected dispatches onTabReselected, which does nothing, so the call
        // made from onTabSelected does not loop.
        mTabLayout.getTabAt(position).select();
        //设置选中滚动条的高度,传入0的话就是看不见滚动条
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // Moving to the page already shown raises no page change, which ends the round trip
        // started from onPageSelected.
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
        ((TextView) mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_item)).setTextAppearance(App.getContext(), R.style.TabLayoutText1Size);

    }

    /**
     * 标签监听
     */
    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //setCurrentItem的第二个参数代表是否有渐变动画,这里设置为false
                mViewPager.setCurrentItem(tab.getPosition(), false);
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    // A tab without a custom view gets tab_point inflated so the tv_tab_item
                    // lookup below finds a view.
                    tab.setCustomView(R.layout.tab_point);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_item)).setTextAppearance(App.getContext(), R.style.TabLayoutTextSize1Default);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 初始化Fragment
     */
    private void initFragmentList() {
        // Clearing first keeps the list at three pages if processLogic runs again.
        mFragmentList.clear();
        // The order here must match titles: the classic page goes first, then the newest, then
        // JokeChildFragment for "开心一刻".
        mFragmentList.add(new JingDianJokeFragment());
        mFragmentList.add(new NewsJokeFragment());
        mFragmentList.add(new JokeChildFragment());
    }


    /**
     * 选中page
     */
    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                //不做处理
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //不做处理
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step with swipes; onTabSelected then sets the pager to the
                // page it is already on.
                mTabLayout.getTabAt(position).select();
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_joke;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
