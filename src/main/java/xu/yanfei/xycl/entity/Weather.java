/*
 * A weather answer from the data API: result holds the current conditions in realtime and a list
 * of coming days in future. Each day carries its own day and night weather codes in wid.
 */
package xu.yanfei.xycl.entity;

import java.util.List;

public class Weather extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * realtime is a single object and future is a list; either stays null if the answer lacks
         * it.
         */
        private RealtimeBean realtime;
        private List<FutureBean> future;

        public RealtimeBean getRealtime() {
            return realtime;
        }

        public List<FutureBean> getFuture() {
            return future;
        }

        public static class RealtimeBean {
            /**
             * Every reading, numbers included, is held as a string and is never converted here.
             */
            private String temperature;
            private String humidity;
            private String info;
            private String direct;
            private String power;
            private String aqi;

            public String getTemperature() {
                return temperature;
            }

            public String getHumidity() {
                return humidity;
            }

            public String getInfo() {
                return info;
            }

            public String getDirect() {
                return direct;
            }

            public String getPower() {
                return power;
            }

            public String getAqi() {
                return aqi;
            }
        }

        public static class FutureBean {
            private String date;
            private String temperature;
            private String weather;
            private WidBean wid;
            private String direct;

            public String getDate() {
                return date;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getWeather() {
                return weather;
            }

            public WidBean getWid() {
                return wid;
            }

            public String getDirect() {
                return direct;
            }

            /**
             * The weather codes for the two halves of a day, kept apart from the weather text.
             */
            public static class WidBean {
                private String day;
                private String night;

                public String getDay() {
                    return day;
                }

                public String getNight() {
                    return night;
                }
            }
        }
    }
}
