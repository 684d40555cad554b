/*
 * Home screen that shows five fragments in a NoScrollViewPager switched by a TabLayout. onCreate
 * must fill the fragment list and build the tabs before initWidget, which attaches the adapter and
 * selects tab 0. The tab listener then moves the pager to whichever tab is selected. Index i of
 * bgs, tvs and the fragment list describe the same page. Back needs two presses within 2 seconds,
 * and the second opens an ExitDialog whose callback finishes the activity.
 */
package xu.yanfei.xycl.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.dialog.ExitDialog;
import xu.yanfei.xycl.ui.adapter.ViewPagerAdapter;
import xu.yanfei.xycl.ui.fragment.AlmanacFragment;
import xu.yanfei.xycl.ui.fragment.ConstellationFragment;
import xu.yanfei.xycl.ui.fragment.JokeFragment;
import xu.yanfei.xycl.ui.fragment.NewsFragment;
import xu.yanfei.xycl.ui.fragment.WeatherFragment;
import xu.yanfei.xycl.view.NoScrollViewPager;

/**
 * 主Activity
 */
public class MainActivity extends AppCompatActivity {

  @BindView(R.id.tab_vp)
  NoScrollViewPager mNoScrollView;
  @BindView(R.id.tab_tl_indicator)
  TabLayout mTab;

  private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
  private long mExitTime;
  /**
   * The tab loop runs to bgs.length and indexes tvs with the same i, so tvs must be at least as
   * long as bgs.
   */
  private int[] bgs = {R.drawable.selector_main,
      R.drawable.selector_almanacdetail,
      R.drawable.selector_settings,
      R.drawable.selector_constellation,
      R.drawable.selector_news};
  private String[] tvs = {"天气", "万年历", "笑话", "星座", "新闻"};

  @Override
  @RequiresApi (api = Build.VERSION_CODES.KITKAT)
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    initFragmentList();
    initTabLayout();
    initTabLayoutListener();
    initWidget();
  }

  /**
   * 初始化小部件
   */
  private void initWidget() {
    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
    adapter.setFragmentList(mFragmentArrayList);
    mNoScrollView.setAdapter(adapter);
    // Tab 0 exists only because initTabLayout ran first; otherwise getTabAt returns null and
    // select() fails.
    TabLayout.Tab tab = mTab.getTabAt(0);
    tab.select();
    // Sets the pager page explicitly so it matches the selected tab even if select() does not
    // trigger onTabSelected.
    mNoScrollView.setCurrentItem(mTab.getSelectedTabPosition());
  }

  /**
   * 初始化TabLayout
   */
  protected void initTabLayout() {
    for (int i = 0; i < bgs.length; i++) {
      TabLayout.Tab tab = mTab.newTab();
      View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
      ImageView iv = tabView.findViewById(R.id.iv_tab_item);
      TextView tv = tabView.findViewById(R.id.tv_tab_item);
      iv.setBackgroundResource(bgs[i]);
      tv.setText(tvs[i]);
      tab.setCustomView(tabView);
      // Only the first tab's icon is made focusable.
      if (i == 0) {
        iv.setFocusable(true);
      }
      mTab.addTab(tab);
    }
  }

  /**
   * 监听TabLayout的点击事件
   */
  protected void initTabLayoutListener() {
    mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Reads the position from mTab rather than from the tab argument; both give the same index
        // for a selection.
        int selectedTabPosition = mTab.getSelectedTabPosition();
        mNoScrollView.setCurrentItem(selectedTabPosition);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * Insertion order fixes each page's index and must match bgs and tvs.
   */
  private void initFragmentList() {
    mFragmentArrayList.add(new WeatherFragment());
    mFragmentArrayList.add(new AlmanacFragment());
    mFragmentArrayList.add(new JokeFragment());
    mFragmentArrayList.add(new ConstellationFragment());
    mFragmentArrayList.add(new NewsFragment());
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // mExitTime starts at 0, so the first press always shows the toast. Example: a press at
      // 10000 ms stores 10000; a second press at 11500 differs by 1500, which is not over 2000, so
      // the dialog opens.
      if ((System.currentTimeMillis() - mExitTime) > 2000) {
        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        mExitTime = System.currentTimeMillis();

      } else {
        /**
         * 显示对话框
         */
        new ExitDialog(this, () -> MainActivity.this.finish()).show();
      }
      // The key is consumed in both branches, so the default back handling never finishes the
      // activity.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
