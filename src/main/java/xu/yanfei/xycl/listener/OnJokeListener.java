/*
 * Receives the Joke.ResultBean.Data items of a request, or its error code and message.
 */
package xu.yanfei.xycl.listener;

import java.util.List;

import xu.yanfei.xycl.entity.Joke;

//笑话的监听
public interface OnJokeListener {

    void onKaixinSuccess(List<Joke.ResultBean.Data> joke);

    void onKaixinFail(int errCode, String err);
}
