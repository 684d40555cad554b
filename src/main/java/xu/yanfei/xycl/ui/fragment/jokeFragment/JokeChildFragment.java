/*
 * Shows a paged, pull-to-refresh joke list loaded with RequestManager.requestKaixinJoke(page,
 * this), with this fragment taking the results as the OnJokeListener. The page field ties the flow
 * together. The first request asks for page 1, and each pull-up raises page and requests it after
 * TIME_OUT_GO. onKaixinFail lowers page again, while a pull-down cancels any pending load, resets
 * page to 1, empties the list and reloads. onKaixinSuccess appends each result to the list the
 * adapter shows, and tapping a row opens JokeActivity with that joke's content.
 */
package xu.yanfei.xycl.ui.fragment.jokeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.entity.Joke;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnJokeListener;
import xu.yanfei.xycl.ui.activity.JokeActivity;
import xu.yanfei.xycl.ui.adapter.JokeAdapter;
import xu.yanfei.xycl.ui.fragment.BaseFragment;

public class JokeChildFragment extends BaseFragment implements OnJokeListener {


    /**
     * Never read or written.
     */
    int number;
    /**
     * Page to request, starting at 1. Example: after pages 1 and 2 have loaded it is 2; a pull-up
     * makes it 3, and if that fails it returns to 2, so the next pull-up asks for 3 again.
     */
    private int page = 1;
    private List<Joke.ResultBean.Data> list = new ArrayList<>();
    private JokeAdapter jokeAdapter;
    /**
     * Delay in milliseconds between a pull-up and its request.
     */
    private static int TIME_OUT_GO = 2000;
    /**
     * Holds the delayed load-more request; emptied on refresh and in onDestroyView.
     */
    private Handler mHandler = new Handler();
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    RecyclerView recycler;
    private ImageView mIvhint;
    private TextView mTvhint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_joke_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mIvhint = view.findViewById(R.id.iv_data_hint);
        mTvhint = view.findViewById(R.id.tv_data_hint);

        // request declares the checked ParseException, so each call site catches it and only
        // prints the trace.
        try {
            request(page);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initData();
        initAdapter();

        return view;
    }

    //请求网络
    public void request(final int page) throws ParseException {
        // The page is forwarded as is, and this fragment receives the callbacks.
        RequestManager.getInstance().requestKaixinJoke(page, this);
    }

    public void initAdapter() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recycler.setLayoutManager(manager);
        jokeAdapter = new JokeAdapter(getContext(), list);
        recycler.setAdapter(jokeAdapter);
        // The cache size is taken from the list size at setup and does not follow later growth.
        recycler.setItemViewCacheSize(list.size());
        mIvhint.setVisibility(View.INVISIBLE);
        mTvhint.setVisibility(View.INVISIBLE);
        jokeAdapter.setOnListener(new JokeAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                //单条点击
                Intent intent = new Intent(getContext(), JokeActivity.class);
                // The click position indexes the same list the adapter was given.
                intent.putExtra("joke", list.get(position).getContent());
                startActivity(intent);
            }
        });
    }

    public void initData() {
        //是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderHeight(55f);
        refreshLayout.setFooterHeight(55f);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                Logger.outPut("requestJoke", "onLoadMore");
                // Closes the footer after 2000 ms, whether or not the request has answered.
                refreshlayout.finishLoadMore(2000);
                // Incremented before the delayed request is posted; onKaixinFail steps it back, so
                // a failed page is asked for again on the next load.
                page++;
                // The Runnable reads the page field when it runs; a refresh or leaving the screen
                // inside the 2000 ms window removes it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            request(page);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, TIME_OUT_GO);
            }
        });
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                refreshlayout.setEnableAutoLoadMore(true);
                // Without this, a pending load-more would run after page is reset, request page 1
                // again and append the first page twice.
                mHandler.removeCallbacksAndMessages(null);
                page = 1;
                list.clear();
                // Clearing and notifying before the request removes the old rows at once.
                jokeAdapter.notifyDataSetChanged();
                try {
                    request(page);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onKaixinSuccess(List<Joke.ResultBean.Data> array) {
        // A null result is ignored, and page is not stepped back.
        if (array != null) {
            this.list.addAll(array);
            jokeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onKaixinFail(int code, String msg) {
        // The guard keeps page at 1 or above: a failed first page leaves it at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public int getContentId() {
        // The same layout that onCreateView inflates itself.
        return R.layout.fragment_joke_child;
    }
}
