/*
 * Receives the News.ResultBean.Data items of a news request, or an error code and message.
 */
package xu.yanfei.xycl.listener;

import java.util.List;

import xu.yanfei.xycl.entity.News;

//新闻的监听
public interface OnNewsListener {
    void onNewsSuccess(List<News.ResultBean.Data> newsList);
    void onNewsFail(int errorCode,String msg);
}
