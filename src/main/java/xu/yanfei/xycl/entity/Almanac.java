/*
 * Holds one almanac answer from the data API, with its text fields under result. There are no
 * setters, so the fields are filled only by field-level deserialisation and are read-only
 * afterwards.
 */
package xu.yanfei.xycl.entity;

public class Almanac extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Any field that the parsed answer lacks stays null, so each getter can return null.
     */
    public static class ResultBean {
        private String yinli;
        private String yi;
        private String ji;
        private String wuxing;
        private String chongsha;
        private String baiji;
        private String jishen;
        private String xiongshen;

        public String getYinli() {
            return yinli;
        }

        public String getYi() {
            return yi;
        }

        public String getJi() {
            return ji;
        }

        public String getWuxing() {
            return wuxing;
        }

        public String getChongsha() {
            return chongsha;
        }

        public String getBaiji() {
            return baiji;
        }

        public String getJishen() {
            return jishen;
        }

        public String getXiongshen() {
            return xiongshen;
        }
    }
}
