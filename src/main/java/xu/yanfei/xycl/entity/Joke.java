/*
 * A data API answer whose jokes sit two levels down, in result.data, and each joke holds only its
 * text.
 */
package xu.yanfei.xycl.entity;

import java.util.List;

public class Joke extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Stays null when the answer has no data array.
         */
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public static class Data {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
