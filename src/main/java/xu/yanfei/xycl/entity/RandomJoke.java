/*
 * A data API answer whose result is itself the list of jokes, unlike Joke, where the jokes sit
 * under result.data.
 */
package xu.yanfei.xycl.entity;

import java.util.List;

public class RandomJoke extends BaseBean {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
