/*
 * Receives a list of RandomJoke.Result items on success, or an error code and message on failure.
 */
package xu.yanfei.xycl.listener;

import java.util.List;

import xu.yanfei.xycl.entity.RandomJoke;

//请求经典笑话的监听
public interface OnJingDianJokeListener {
    void onJingDianSuccess(List<RandomJoke.Result> joke);

    void onJingDianFail(int errCode, String err);
}
