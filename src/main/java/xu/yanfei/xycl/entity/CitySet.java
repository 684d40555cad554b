/*
 * One data API answer listing cities, each paired with its province; result stays null if the
 * answer has no list.
 */
package xu.yanfei.xycl.entity;

import java.util.List;

public class CitySet extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
