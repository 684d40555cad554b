/*
 * Receives a Weather result, or an error code and message when the request fails.
 */
package xu.yanfei.xycl.listener;

import xu.yanfei.xycl.entity.Weather;

//天气的监听
public interface OnWeatherListener {

    void onWeatherSuccess(Weather weather);

    void onWeatherFail(int errCode,String err);
}
