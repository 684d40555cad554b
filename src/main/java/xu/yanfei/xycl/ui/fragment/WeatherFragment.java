/*
 * Shows one swipeable weather page per stored city under a row of dot tabs, with buttons that open
 * city management and settings. processLogic reads the start page from the activity intent's
 * "cityName" int extra and loads all cities. It then builds the page list, adds one dot tab per
 * page and links the tab and page listeners to each other, and only after that installs the
 * adapter. The first page is always a MainFragment, and each further city gets a
 * CityWeatherFragment. A CityEvent with code 0 reloads the cities and rebuilds pages, tabs and
 * listeners in place; EventBus registration is made in onCreateView and undone in onDestroy.
 */
package xu.yanfei.xycl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.event.CityEvent;
import xu.yanfei.xycl.ui.activity.CityManagerActivity;
import xu.yanfei.xycl.ui.activity.SettingActivity;
import xu.yanfei.xycl.ui.adapter.ViewPagerWeaterAdapter;

/**
 * 天气fragment 由城市数目决定  使用到fragment嵌套
 */
public class WeatherFragment extends BaseFragment{
    /**
     * Cities from CityController.searchAll. Entries from index 1 on each get a CityWeatherFragment
     * page carrying that index; entry 0 gets none, since the first page is a MainFragment.
     */
    private List<City> cityList ;
    private TabLayout mTab;
    private ViewPager viewPager;
    private LinearLayout mAddLayout;
    private ImageView mIvSetting;

    /**
     * Pages in pager order, handed to the adapter; its size also fixes how many tabs initTabLayout
     * adds.
     */
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();

    /**
     * Pixel offset from the previous onPageScrolled call, -1 until the first scroll.
     */
    private int lastValue = -1;

    /**
     * Scroll direction worked out in onPageScrolled; onPageSelected uses it only to choose which
     * debug line to log.
     */
    private boolean isLeft = true;
    private ViewPagerWeaterAdapter viewPagerAdapter;

    @Override
    public int getContentId() {
        return R.layout.fragment_weather;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_weather, container, false);
        // onCreateView can run again for the same fragment when its view is rebuilt, and EventBus
        // throws if an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mTab = root.findViewById(R.id.tab_tl_indicator);
        viewPager = root.findViewById(R.id.viewPager);
        mAddLayout = root.findViewById(R.id.iv_add);
        mAddLayout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), CityManagerActivity.class));
        });
        mIvSetting = root.findViewById(R.id.iv_setting);
        mIvSetting.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SettingActivity.class));
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void processLogic() {
         // Start page index, 0 when the intent carries no such extra; setCurrentItem below applies
         // it once the adapter is set.
         position = getActivity().getIntent().getIntExtra("cityName",0);
        cityList = CityController.getInstance(getContext()).searchAll();

        // Order matters: the fragment list must be built before the tabs, because initTabLayout
        // makes one tab per fragment.
        initFragmentList();
        initTabLayout();
        initTabLayoutListener();
        initViewPagerListener();


        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        viewPagerAdapter = new ViewPagerWeaterAdapter(getChildFragmentManager());
        viewPagerAdapter.setFragmentList(mFragmentArrayList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(position);
        /**
         * 设置viewpager的缓冲区大小
         */
        viewPager.setOffscreenPageLimit(1);

        super.processLogic();
    }

    /**
     * Start page read in processLogic; selectTab and onPageScrolled have parameters of the same
     * name that hide it.
     */
    private int position = 0;
    /**
     * The dot drawables of the tabs, taken in turn by page position, so more than ten pages start
     * again from the first.
     */
    private int[] bgs = new int[]{R.drawable.point, R.drawable.point,R.drawable.point,R.drawable.point,
            R.drawable.point,R.drawable.point,R.drawable.point,R.drawable.point
            ,R.drawable.point,R.drawable.point,
    };


    /**
     * 初始化标签指示点
     */
    protected void initTabLayout(){

        for (int x = 0; x < mFragmentArrayList.size() ; x++) {
            TabLayout.Tab tab = mTab.newTab();
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tab_point, null);
            ImageView iv_tabItem = inflate.findViewById(R.id.iv_tab_item);
            // The dot is picked by x % bgs.length, so with 12 pages tab 11 takes bgs[1].
            iv_tabItem.setBackgroundResource(bgs[x % bgs.length]);
            tab.setCustomView(inflate);
            // Only the first dot is made focusable.
            if (x == 0)
                iv_tabItem.setFocusable(true);
            mTab.addTab(tab);
        }
    }

    /**
     * Selects the tab, hides the tab indicator line, then jumps the pager to the selected tab
     * without animation.
     */
    private void selectTab(int position){
        mTab.getTabAt(position).select();
        mTab.setSelectedTabIndicatorHeight(0);
        viewPager.setCurrentItem(mTab.getSelectedTabPosition(),false);

    }

    /**
     * 初始化监听
     */
    protected void initTabLayoutListener(){
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager first starts a smooth scroll to the tab, then selectTab moves it there
                // at once. The resulting onPageSelected selects the same tab again, which
                // TabLayout reports as a reselect, so the callbacks stop there.
                int tabIndex = mTab.getSelectedTabPosition();
                viewPager.setCurrentItem(tabIndex);
                selectTab(tab.getPosition());



            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //这里用不到
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //这里也用不到
            }
        });

    }
    /**
     * Rebuilds the page list from cityList: a MainFragment first, then one CityWeatherFragment per
     * city from index 1, its index passed as the "type" argument. Example: three cities give three
     * pages, with type 1 on the second and type 2 on the third.
     */
    public void initFragmentList(){
        mFragmentArrayList.clear();
        /**
         * 添加定位城市
         */


            mFragmentArrayList.add(new MainFragment());
            // With zero or one city the list holds only the MainFragment page.
            if (cityList.size()> 1){
                for (int i = 1; i < cityList.size(); i++) {
                    CityWeatherFragment weatherFragment = new CityWeatherFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",i);
                    weatherFragment.setArguments(bundle);
                    mFragmentArrayList.add(weatherFragment);
                }
                Logger.outPut("WeatherFragment","initFragmentList-------------------");
            }
        Logger.outPut("WeatherFragment",mFragmentArrayList.size()+"");



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void initViewPagerListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the page has settled, so only moving frames update the
                // direction: a pixel offset larger than the last one sets isLeft, an equal or
                // smaller one clears it.
                if(0 != positionOffset) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels){
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot tabs in step with swipes.
                mTab.getTabAt(position).select();
                // Both branches make the same setCurrentItem call; isLeft only changes the log
                // text.
                if(isLeft){
                    viewPager.setCurrentItem(position);
                    Log.e("debug", "--->左划");
                } else {
                    viewPager.setCurrentItem(position);
                    Log.e("debug", "--->右划");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //这里也不用实现
            }
        });
    }


    /**
     * Delivered on the main thread, since the handler touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CityEvent event){
        // Only event code 0 triggers the rebuild; other codes are ignored.
        if (event.getEvent() == 0){
            mFragmentArrayList.clear();
            // The old tabs must be removed first, or initTabLayout would add the new dots after
            // them.
            mTab.removeAllTabs();

            // Reloads the cities so the pages match what CityController now returns.
            cityList = CityController.getInstance(getContext()).searchAll();

            initFragmentList();
            // The adapter gets the rebuilt list before it is told the data changed.
            viewPagerAdapter.setFragmentList(mFragmentArrayList);
            viewPagerAdapter.notifyDataSetChanged();
            initTabLayout();
            // The earlier listeners are removed before they are added again, so each set of
            // callbacks runs once.
            mTab.clearOnTabSelectedListeners();
            viewPager.clearOnPageChangeListeners();
            initTabLayoutListener();
            initViewPagerListener();
        }

    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
