/*
 * Assigns each bound view field of MainFragment from the layout passed in as source, and routes
 * clicks on the floating image to onViewClicked. unbind reverses both steps and may run only once
 * per instance.
 */
package xu.yanfei.xycl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import xu.yanfei.xycl.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind uses the null value to detect a second call.
   */
  private MainFragment target;

  /**
   * Kept so unbind can detach the click listener after the fields are cleared.
   */
  private View ivXuanfuView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field when the id is missing from the
    // layout or has a different view type.
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mTvTodayWeatherStatus = Utils.findRequiredViewAsType(source, R.id.tv_today_weather_status, "field 'mTvTodayWeatherStatus'", TextView.class);
    target.mTvDirectWind = Utils.findRequiredViewAsType(source, R.id.tv_direct_wind, "field 'mTvDirectWind'", TextView.class);
    target.mTvPowerWind = Utils.findRequiredViewAsType(source, R.id.tv_power_wind, "field 'mTvPowerWind'", TextView.class);
    target.mTvHumidityValue = Utils.findRequiredViewAsType(source, R.id.tv_humidity_value, "field 'mTvHumidityValue'", TextView.class);
    target.mTvAqiValue = Utils.findRequiredViewAsType(source, R.id.tv_aqi_value, "field 'mTvAqiValue'", TextView.class);
    target.mTvAqiStatus = Utils.findRequiredViewAsType(source, R.id.tv_aqi_status, "field 'mTvAqiStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTempSymbol = Utils.findRequiredViewAsType(source, R.id.tv_temp_symbol, "field 'mTvTempSymbol'", TextView.class);
    target.mFrameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'mFrameAd'", FrameLayout.class);
    // The view is found once and then cast, because the same view backs both the ivXuanfu field
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_xuanfu, "field 'ivXuanfu' and method 'onViewClicked'");
    target.ivXuanfu = Utils.castView(view, R.id.iv_xuanfu, "field 'ivXuanfu'", GifImageView.class);
    ivXuanfuView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap starts TuiaActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailAddress = null;
    target.mTvCity = null;
    target.mTvTemperature = null;
    target.mTvTodayWeatherStatus = null;
    target.mTvDirectWind = null;
    target.mTvPowerWind = null;
    target.mTvHumidityValue = null;
    target.mTvAqiValue = null;
    target.mTvAqiStatus = null;
    target.mRecyclerView = null;
    target.mTvTempSymbol = null;
    target.mFrameAd = null;
    target.ivXuanfu = null;

    // Detaching the listener drops the anonymous class's reference to target, so the view no
    // longer keeps the fragment alive.
    ivXuanfuView.setOnClickListener(null);
    ivXuanfuView = null;
  }
}
