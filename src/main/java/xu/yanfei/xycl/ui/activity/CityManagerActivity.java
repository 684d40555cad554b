/*
 * Shows the stored cities in a swipeable vertical list with the default city on top, and lets the
 * user open a city in MainActivity or go on to AddCityActivity. initData registers for EventBus,
 * fills mCityList from CityController and builds the adapter. Because initAdapter touches
 * mRecyclerView, the views must already be bound when initData runs. Each CityEvent reloads the
 * same list object with the same default-first rule and notifies the adapter. The subscription
 * lasts from initData until onDestroy.
 */
package xu.yanfei.xycl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.dialog.FullDialog;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.event.CityEvent;
import xu.yanfei.xycl.ui.adapter.CityManageAdapter;
import xu.yanfei.xycl.ui.base.BaseActivity;
import xu.yanfei.xycl.view.SwipeItemLayout;

/**
 * <p/>
 * 城市管理
 */

public class CityManagerActivity extends BaseActivity {
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.toolbar_onBack) ImageView mToolbarBack;
  @BindView(R.id.toolbar_title) TextView mToolbarTitle;
  @BindView(R.id.btn_add_city) Button mBtnAddCity;
  @BindView(R.id.rl_tool_layout) RelativeLayout rlToolLayout;

  private String TAG = "CityManagerActivity";

  /**
   * Display order is the default city at index 0, then the others in the order searchAll returns
   * them. Refreshes mutate this object in place rather than replacing it.
   */
  private List<City> mCityList = new ArrayList<>();
  private CityManageAdapter cityManageAdapter;

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    registerEventBus();
    initCityList();
  }

  /**
   * Each default city is inserted at the front, so if there are several, the last one found ends
   * up first. For example, searchAll [A, B(default), C] builds [A], then [B, A], then [B, A, C].
   */
  private void initCityList(){
    List<City> cities = CityController.getInstance(this).searchAll();
    for(int i = 0;i<cities.size();i++){
      City city = cities.get(i);
      //将默认城市放第一位
      if (city.getIsDefault()){
        mCityList.add(0, city);
      }else {
        mCityList.add(city);
      }
    }
    // The adapter is created once, here, after the list holds its first contents; later changes
    // arrive through onCityUpdate.
    initAdapter();
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    mToolbarTitle.setText(R.string.city_manager);
    mToolbarTitle.setTextColor(Color.WHITE);
    mToolbarBack.setImageResource(R.drawable.icon_back_white);
    mBtnAddCity.setTextColor(Color.WHITE);
    mBtnAddCity.setText(R.string.add_city);
    mBtnAddCity.setVisibility(View.VISIBLE);
  }

  private void initAdapter() {
    cityManageAdapter = new CityManageAdapter(this, mCityList);
    cityManageAdapter.setListener(new CityManageAdapter.OnClickListener() {
      @Override
      public void onClick(String data, int pos) {
        Intent intent = new Intent(CityManagerActivity.this, MainActivity.class);
        intent.putExtra("cityName", pos);
        // This activity does not finish here, so it stays behind the started MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    mRecyclerView.setAdapter(cityManageAdapter);
    cityManageAdapter.notifyDataSetChanged();
  }

  @OnClick({R.id.toolbar_onBack, R.id.btn_add_city})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_add_city:
        // The full dialog appears once 10 cities are listed, as many as the weather page has dots for.
        if(mCityList.size()>=10){
          // The callback passed does nothing, so the user stays on this screen and no city is
          // added.
          new FullDialog(this, new FullDialog.OnClickListener() {
            @Override
            public void onClick() {
            }
          }).show();
        }else {
          startActivity(new Intent(this, AddCityActivity.class));
        }
        break;
      case R.id.toolbar_onBack:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Runs on the main thread for any posted CityEvent, so the list and adapter change on the UI
   * thread; the event's contents are not read.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCityUpdate(CityEvent event) {
    Logger.outPut(TAG, "onCityUpdate");
    // Clearing first keeps the list from doubling, because the loop below appends every stored
    // city again.
    mCityList.clear();
    List<City> cities = CityController.getInstance(this).searchAll();
    for(int i = 0;i<cities.size();i++){
      City city = cities.get(i);
      //将默认城市放第一位
      if (city.getIsDefault()){
        mCityList.add(0, city);
      }else {
        mCityList.add(city);
      }
    }
    cityManageAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in initData; without it EventBus would keep a reference to this
    // finished activity and keep delivering events to it.
    unregisterEventBus();
  }

  /********************************* Event Bus begin **********************************************/

  private void registerEventBus() {
    EventBus.getDefault().register(this);
  }

  private void unregisterEventBus() {
    EventBus.getDefault().unregister(this);
  }

  /********************************* Event Bus end **********************************************/

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind fills the @BindView fields and attaches the @OnClick listeners through
    // CityManagerActivity_ViewBinding.
    ButterKnife.bind(this);
  }

  @Override
  protected int getContentId() {
    return R.layout.activity_city_manager;
  }
}
