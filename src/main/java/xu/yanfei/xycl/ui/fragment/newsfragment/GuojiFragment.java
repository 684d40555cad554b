/*
 * Shows the news for the "guoji" key in a vertical list. The fragment fetches it through
 * RequestManager when its view is made and fills the RecyclerView when onNewsSuccess is called
 * back.
 */
package xu.yanfei.xycl.ui.fragment.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.entity.News;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnNewsListener;
import xu.yanfei.xycl.ui.adapter.NewsAdapter;
import xu.yanfei.xycl.ui.fragment.BaseFragment;

public class GuojiFragment extends BaseFragment implements OnNewsListener {

    /**
     * Set by onCreateView before the request goes out, and read without a null check on success.
     */
    private RecyclerView mRecyclerView;
    private NewsAdapter newsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        RequestManager.getInstance().requestNews("guoji",this);
        return rootView;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_news_child;
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> newsList) {
        // Null input changes nothing, while an empty list still replaces the adapter with one of
        // zero rows.
        if (newsList != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(layoutManager);
            newsAdapter = new NewsAdapter(getContext(),newsList);
            // Cache size equals the item count, so 15 items allow 15 off-screen views to be kept.
            mRecyclerView.setItemViewCacheSize(newsList.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    /**
     * A failure leaves the list untouched and ignores reason and errMsg.
     */
    @Override
    public void onNewsFail(int reason, String errMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
