/*
 * Shows a paged, pull-to-refresh joke list loaded with RequestManager.requestZuixinJoke(page,
 * this), with this fragment taking the results through the OnJokeListener callbacks. The first
 * request asks for page 1. Each pull-up raises page and asks for it after TIME_OUT_GO, and a
 * failure lowers it again. A pull-down cancels any pending load, resets page to 1, empties the
 * list and reloads. Successful results are appended to the list the adapter shows, and tapping a
 * row opens JokeActivity with that joke's content.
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

public class NewsJokeFragment extends BaseFragment implements OnJokeListener {

    /**
     * Page to request, never below 1. Example: with pages 1 and 2 loaded it is 2; a pull-up makes
     * it 3, a failure puts it back to 2, and the next pull-up asks for 3 again.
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
    Unbinder unbinder;
    SmartRefreshLayout refreshLayout;

    RecyclerView recycler;
    private ImageView mIvhint;
    private TextView mTvhint;

    @Override
    public int getContentId() {
        return R.layout.fragment_joke_child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_joke_child, container, false);
        // The unbinder is released in onDestroyView; the views themselves are found with
        // findViewById below.
        unbinder = ButterKnife.bind(this, view);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mIvhint = view.findViewById(R.id.iv_data_hint);
        mTvhint = view.findViewById(R.id.tv_data_hint);

        request(page);
        initData();
        initAdapter();

        return view;
    }

    public void request(int page){

        // The page is forwarded unchanged; onKaixinSuccess or onKaixinFail answers.
        RequestManager.getInstance().requestZuixinJoke(page,this);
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
                Intent intent = new Intent(getContext(),JokeActivity.class);
                // The click position indexes the same list the adapter was given.
                intent.putExtra("joke",list.get(position).getContent());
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
                Logger.outPut("requestJoke","onLoadMore");
                // Closes the footer after 2000 ms, whether or not the request has answered.
                refreshlayout.finishLoadMore(2000);
                // Incremented before the delayed request; onKaixinFail steps it back, so a failed
                // load asks for the same page again.
                page ++;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the page field at run time; a refresh or leaving the screen within
                        // the delay removes this request.
                        request(page);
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
                request(page);
            }
        });
    }

    @Override
    public void onKaixinSuccess(List<Joke.ResultBean.Data> array) {
        // A null result is ignored, and page is not stepped back.
        if (array != null){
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
}
