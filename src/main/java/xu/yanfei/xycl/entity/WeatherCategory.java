/*
 * A data API answer listing weather kinds, each pairing a code, wid, with its name; Suit stores
 * fields with these same two names.
 */
package xu.yanfei.xycl.entity;

import java.util.List;

public class WeatherCategory extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String wid;
        private String weather;

        public String getWid() {
            return wid;
        }

        public String getWeather() {
            return weather;
        }
    }
}
