/*
 * Receives the CitySet result of a city-list request, or its error code and message.
 */
package xu.yanfei.xycl.listener;

import xu.yanfei.xycl.entity.CitySet;

//城市列表的监听
public interface OnCitySetListener {

    void onCitySetSuccess(CitySet set);

    void onCitySetFail(int errCode, String err);
}
