/*
 * Receives a WeatherCategory result, or an error code and message when the request fails.
 */
package xu.yanfei.xycl.listener;

import xu.yanfei.xycl.entity.WeatherCategory;

//大区域天气的监听
public interface OnWeatherCategoryListener {
    void onWeatherCategorySuccess(WeatherCategory weather);
    void onWeatherCategoryFail(int errCode,String err);
}
