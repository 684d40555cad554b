/*
 * Shows the weather for the device's current location. An AMap location client reports each fix to
 * a listener, which passes successful fixes to mHandler. The handler saves the city, fills the
 * city and district labels, and asks RequestManager for the weather. The answer comes back through
 * onWeatherSuccess or onWeatherFail, which fill the labels and refill mFutureList, a list shared
 * with GridViewAdapter, and then show an info-flow ad. Location updates start in initLocation,
 * pause in onStop, resume in onStart and are released in onDestroy, which also drops queued
 * messages. Views are bound in onCreateView and unbound in onDestroyView.
 */
package xu.yanfei.xycl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.activity.TuiaActivity;
import xu.yanfei.xycl.ad.helper.InformationFlowHelper;
import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.SharedPreUtils;
import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.dialog.UserPolicyDialog;
import xu.yanfei.xycl.entity.Weather;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnWeatherListener;
import xu.yanfei.xycl.ui.adapter.GridViewAdapter;
import xu.yanfei.xycl.util.Utils;

public class MainFragment extends BaseFragment implements OnWeatherListener {

    @BindView(R.id.tv_city)
    TextView mTvCity;                           /* 城市 */
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;                    /* 温度 */
    @BindView(R.id.tv_temp_symbol)
    TextView mTvTempSymbol;                     /* 温度符号 */
    @BindView(R.id.tv_today_weather_status)
    TextView mTvTodayWeatherStatus;             /* 天气状况 */
    @BindView(R.id.tv_direct_wind)
    TextView mTvDirectWind;                     /* 风向 */
    @BindView(R.id.tv_power_wind)
    TextView mTvPowerWind;                      /* 风力 */
    @BindView(R.id.tv_humidity_value)
    TextView mTvHumidityValue;                  /* 湿度 */
    @BindView(R.id.tv_aqi_value)
    TextView mTvAqiValue;                       /* 空气质量 */
    @BindView(R.id.tv_aqi_status)
    TextView mTvAqiStatus;                      /* 空气质量状况 */
    @BindView(R.id.tv_detail_address)
    TextView mTvDetailAddress;                  /* 地址 */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;                 /* 天气预报列表 */
    @BindView(R.id.frame_ad)
    FrameLayout mFrameAd;
    private GridViewAdapter mGridViewAdapter;
    private List<Weather.ResultBean.FutureBean> mFutureList = new ArrayList<>();
    private String TAG = "MainFragment";
    private AMapLocationClient mLocationClient;
    private AMapLocationListener mLocationListener;
    private String cityName;
    Unbinder unbinder;
    @BindView(R.id.iv_xuanfu)
    GifImageView ivXuanfu;

    /**
     * Made without a Looper argument, so it runs on the looper of the thread that creates the
     * fragment. Each message carries an AMapLocation in obj, and what is not checked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AMapLocation aMapLocation = (AMapLocation) msg.obj;
            String city = aMapLocation.getCity();
            // An empty city leaves the district, the database and the weather untouched and only
            // shows the placeholder text.
            if (TextUtils.isEmpty(city)) {
                mTvCity.setText("暂无获取到位置信息");
            } else {
                // Runs on every successful fix, so with the one-minute interval a new default City
                // is inserted each minute. Whether repeats collapse depends on CityController.
                insertDB(aMapLocation);
                mTvCity.setText(city);
                String district = aMapLocation.getDistrict();
                mTvDetailAddress.setText(district);
                /*请求天气*/
                RequestManager.getInstance().requestWeatherForPointCity(city.substring(0, city.length() - 1), MainFragment.this);
            }
        }
    };

    /**
     * 数据都缓存到数据库
     */
    private void insertDB(AMapLocation aMapLocation) {
        // Only the city name and the default flag are stored. District and coordinates are not
        // kept.
        City city = new City();
        city.setCity(aMapLocation.getCity());
        city.setIsDefault(true);
        CityController.getInstance(getContext()).insert(city);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initAdapter();
        /*第一次启动app，弹出用户协议对话框*/
        boolean first = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        // The flag reads false when nothing is stored, so the dialog shows on every widget setup
        // until something writes true under IS_FIRST_START. This fragment never writes it.
        if (!first)
            new UserPolicyDialog(getContext(), null).show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initLocation();
    }

    @Override
    public void onWeatherSuccess(Weather weather) {
        // An answer that comes after onDestroyView has unbound the views is dropped, here and in
        // onWeatherFail.
        if (getView() == null) {
            return;
        }
        // The labels and forecast are filled before the ad request, so a failing ad call cannot
        // leave the weather unshown.
        fillToView(weather);
        /*展示信息流广告*/
        InformationFlowHelper.create(getContext()).showInfoAd(mFrameAd, Tool.px2dip(getContext(), Tool.getScreenWidth(getContext())), 0, getActivity());
    }

    @Override
    public void onWeatherFail(int error, String reason) {
        if (getView() == null) {
            return;
        }
        Toast.makeText(getContext(), reason, Toast.LENGTH_SHORT).show();
    }

    private void initLocation() {
        // Null results are ignored and failures are only logged, so the labels keep whatever they
        // showed before.
        mLocationListener = aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {//可在其中解析amapLocation获取相应内容。
                    // Hands the location to mHandler as obj with what 0, so the UI work runs on
                    // the handler's looper rather than in the callback.
                    mHandler.obtainMessage(0, aMapLocation).sendToTarget();
                } else {
                    //定位失败,可通过ErrCode(错误码)信息来确定失败的原因,errInfo是错误信息,详见错误码表。
                    Log.e(TAG, "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        };
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 1000 * 60 = 60000 ms, so the client reports a fix about once a minute while started.
        option.setInterval(1000 * 60);
        //解析定位结果
        option.setNeedAddress(true);
        //是否允许模拟位置
        option.setMockEnable(false);
        //定位请求超时时间
        option.setHttpTimeOut(20000);
        //是否禁用缓存策略
        option.setLocationCacheEnable(false);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }


    private void initAdapter() {
        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter holds this same list instance. updateAdapter therefore changes it in place
        // and must not assign a new list to mFutureList.
        mGridViewAdapter = new GridViewAdapter(getContext(), mFutureList);
        mRecyclerView.setAdapter(mGridViewAdapter);
    }

    /*填充view*/
    private void fillToView(Weather weather) {
        // Assumes getResult() is non-null. A null realtime skips all the labels but the forecast
        // list is still refreshed.
        Weather.ResultBean.RealtimeBean realtime = weather.getResult().getRealtime();

        /*今日温度*/
        if (realtime != null) {
            mTvTemperature.setText(realtime.getTemperature());
            /*天气状况*/
            mTvTodayWeatherStatus.setText(realtime.getInfo());
            mTvTempSymbol.setVisibility(View.VISIBLE);

            /*风向*/
            String direct = realtime.getDirect();
            if (!TextUtils.isEmpty(direct)) {
                mTvDirectWind.setText(direct);
            } else {
                mTvDirectWind.setText("暂无数据");
            }

            /*风力*/
            String power = realtime.getPower();
            if (!TextUtils.isEmpty(power)) {
                mTvPowerWind.setText(power);
            } else {
                mTvPowerWind.setText("暂无数据");
            }

            /*湿度*/
            String humidity = realtime.getHumidity();
            if (!TextUtils.isEmpty(humidity)) {
                // A humidity of "65" is shown as "65%".
                mTvHumidityValue.setText(humidity + "%");
            } else {
                mTvHumidityValue.setText("暂无数据");
            }

            /*空气质量*/
            String aqi = realtime.getAqi();
            if (!TextUtils.isEmpty(aqi)) {
                mTvAqiValue.setText(aqi);
                // Integer.parseInt throws NumberFormatException for any AQI that is not a plain
                // integer, such as "55.5". An empty AQI never reaches this line.
                String parseAqi = Utils.parseAqi(Integer.parseInt(aqi));
                if (!TextUtils.isEmpty(parseAqi)) {
                    mTvAqiStatus.setText(parseAqi);
                    mTvAqiStatus.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the label's space in the layout. When the AQI is empty, the
                    // status label keeps its previous visibility and text.
                    mTvAqiStatus.setVisibility(View.INVISIBLE);
                }
            } else {
                mTvAqiValue.setText("暂无数据");
            }
        }
        /*适配器填充数据*/
        updateAdapter(weather);
    }


    /*更新适配器*/
    private void updateAdapter(Weather weather) {
        List<Weather.ResultBean.FutureBean> futureArray = weather.getResult().getFuture();
        // Clears and refills in place, so the adapter sees exactly the new days and no stale
        // entries remain.
        mFutureList.clear();
        mFutureList.addAll(futureArray);
        mGridViewAdapter.notifyDataSetChanged();
    }


    /**
     * Starts the updates again when the page shows after onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        // mLocationClient stays null until initLocation has run, so the check skips the start
        // before then.
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    /**
     * Only stops updates here; onStart starts them again. The client itself is released in
     * onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }

        // Removing all callbacks and messages stops a location that is still queued from reaching
        // handleMessage after the fragment is destroyed.
        if (mHandler != null) {
            /*移除所有消息*/
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before ivXuanfu is used below. The returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        boolean datePass = Tool.isDatePass();
        // Tool.isDatePass decides whether the floating GIF shows. GONE also removes the GIF from
        // the layout.
        if (datePass) {
            ivXuanfu.setVisibility(View.VISIBLE);
        } else {
            ivXuanfu.setVisibility(View.GONE);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, every bound view field is null.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_xuanfu)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), TuiaActivity.class));
    }
}
