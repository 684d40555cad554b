/*
 * Shows the current weather and a forecast list for one saved city, picked by the "type" argument
 * as an index into the stored city list. onCreateView looks up the views and reads that index.
 * processLogic then loads the stored cities, shows the chosen name, requests its weather with this
 * fragment as listener and sets up the forecast list. A successful response reaches fillToView,
 * which reloads the ad, fills the realtime fields and hands the forecast to updateAdapter; a
 * failure is only logged.
 */
package xu.yanfei.xycl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.activity.TuiaActivity;
import xu.yanfei.xycl.ad.helper.InformationFlowHelper;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.entity.Weather;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnWeatherListener;
import xu.yanfei.xycl.ui.adapter.GridViewAdapter;
import xu.yanfei.xycl.util.Utils;

/**
 * description:加载天气
 */
public class CityWeatherFragment extends BaseFragment implements OnWeatherListener {

    /**
     * Created by initAdapter; updateAdapter calls notifyDataSetChanged on it, so the adapter has
     * to exist before a weather result is filled in.
     */
    private GridViewAdapter mGridViewAdapter;
    /**
     * The adapter receives this same list object, so updateAdapter refills it in place rather than
     * replacing it, and the adapter sees the new rows.
     */
    private List<Weather.ResultBean.FutureBean> mFutureList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private FrameLayout mFrameAd;
    /**
     * Index into cityList chosen by the caller through the "type" argument; Bundle.getInt gives 0
     * when the key is absent.
     */
    private int type;
    GifImageView ivXuanfu;
    RecyclerView mRecyclerView;
    TextView mTvTempSymbol;
    TextView mTvDetailAddress;
    TextView mTvTemperature;
    TextView mTvTodayWeatherStatus;
    TextView mTvDirectWind;
    TextView mTvPowerWind;
    TextView mTvHumidityValue;
    TextView mTvAqiStatus;
    TextView mTvAqiValue;
    Unbinder unbinder;
    TextView mTvCity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        mTvTempSymbol = view.findViewById(R.id.tv_temp_symbol);
        mRecyclerView = view.findViewById(R.id.recycler);
        mTvAqiStatus = view.findViewById(R.id.tv_aqi_status);
        mTvAqiValue = view.findViewById(R.id.tv_aqi_value);
        mTvHumidityValue = view.findViewById(R.id.tv_humidity_value);
        mTvPowerWind = view.findViewById(R.id.tv_power_wind);
        mTvDirectWind = view.findViewById(R.id.tv_direct_wind);
        mTvTodayWeatherStatus = view.findViewById(R.id.tv_today_weather_status);
        mTvTemperature = view.findViewById(R.id.tv_temperature);
        mTvDetailAddress = view.findViewById(R.id.tv_detail_address);
        mFrameAd = view.findViewById(R.id.frame_ad);
        mTvCity = view.findViewById(R.id.tv_city);
        ivXuanfu = view.findViewById(R.id.iv_xuanfu);
        // Tool.isDatePass is checked once, when the view is created, and nothing here checks it
        // again later.
        if (Tool.isDatePass()) {
            // 到点自动浮动
            ivXuanfu.setVisibility(View.VISIBLE);
        } else {
            ivXuanfu.setVisibility(View.GONE);
        }
        ivXuanfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), TuiaActivity.class));
            }
        });
        type = getArguments().getInt("type");
        // The Unbinder is kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void processLogic() {
        cityList = CityController.getInstance(getContext()).searchAll();
        // The city is shown and requested only when more than one city is stored; with one or
        // none, nothing is requested and the forecast list gets no adapter. type must be below the
        // list size, or get(type) throws IndexOutOfBoundsException.
        if (cityList.size() > 1) {
            mTvCity.setText(cityList.get(type).getCity());
        // Drops the last character of the stored name before the request, so "北京市" becomes "北京";
        // an empty name would make substring throw.
        String city = cityList.get(type).getCity().substring(0, cityList.get(type).getCity().length() - 1);
        RequestManager.getInstance().requestWeatherForPointCity(city,this);
        initAdapter();
        }
        super.processLogic();
    }

    private void initAdapter() {
        // A one-column grid, so the forecast days are stacked as a single list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mGridViewAdapter = new GridViewAdapter(getContext(),mFutureList);
        mRecyclerView.setAdapter(mGridViewAdapter);
    }

    /**
     * 填充数据
     */
    private void fillToView(Weather weather) {
        // The ad, as wide as the screen in dp, is loaded again on every successful weather response.
        InformationFlowHelper.create(getContext()).showInfoAd(mFrameAd, Tool.px2dip(getContext(), Tool.getScreenWidth(getContext())), 0,getActivity());
        // getResult() is used without a check, so the response must carry a result. Only the
        // realtime part may be missing, and then the current fields keep their old text while the
        // forecast is still updated.
        Weather.ResultBean.RealtimeBean realtime = weather.getResult().getRealtime();
        if (realtime != null) {
            mTvTemperature.setText(realtime.getTemperature());
            mTvTodayWeatherStatus.setText(realtime.getInfo());
            mTvTempSymbol.setVisibility(View.VISIBLE);
            String direct = realtime.getDirect();
            // Each realtime field falls back to "暂无数据" when it is null or empty, since
            // TextUtils.isEmpty treats both alike.
            if (!TextUtils.isEmpty(direct)) {
                mTvDirectWind.setText(direct);
            } else {
                mTvDirectWind.setText("暂无数据");
            }
            String power = realtime.getPower();
            if (!TextUtils.isEmpty(power)) {
                mTvPowerWind.setText(power);
            } else {
                mTvPowerWind.setText("暂无数据");
            }
            String humidity = realtime.getHumidity();
            if (!TextUtils.isEmpty(humidity)) {
                // Humidity arrives without a unit, so the percent sign is appended here: "65"
                // shows as "65%".
                mTvHumidityValue.setText(humidity + "%");
            } else {
                mTvHumidityValue.setText("暂无数据");
            }
            String aqi = realtime.getAqi();
            if (!TextUtils.isEmpty(aqi)) {
                mTvAqiValue.setText(aqi);
                // The AQI text must be an integer string, because Integer.parseInt throws
                // NumberFormatException on anything else, such as "75.5". Utils.parseAqi maps the
                // number to a status label, and an empty label hides the status view while keeping
                // its space.
                String aqiStatus = Utils.parseAqi(Integer.parseInt(aqi));
                if (!TextUtils.isEmpty(aqiStatus)) {
                    mTvAqiStatus.setText(aqiStatus);
                    mTvAqiStatus.setVisibility(View.VISIBLE);
                } else {
                    mTvAqiStatus.setVisibility(View.INVISIBLE);
                }
            } else {
                // The status view is left as it was when there is no AQI value.
                mTvAqiValue.setText("暂无数据");
            }
        }
        updateAdapter(weather);

    }

    /**
     * 更新适配器
     */
    private void updateAdapter(Weather weather) {
        List<Weather.ResultBean.FutureBean> future = weather.getResult().getFuture();
        // Clearing then adding keeps the list object the adapter holds; a null future list makes
        // addAll throw NullPointerException after the clear.
        mFutureList.clear();
        mFutureList.addAll(future);
        mGridViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView, after the base class has handled the view
        // teardown.
        unbinder.unbind();
    }

    @Override
    public void onWeatherSuccess(Weather weather) {
        Logger.outPut("cityWeather", "Success");
        fillToView(weather);
    }

    @Override
    public void onWeatherFail(int errorCode,String message) {
        Logger.outPut("cityWeather", "Fail");


    }


}
