/*
 * Shows a pull-to-refresh list of jokes loaded with RequestManager.requestJingDianJoke, with this
 * fragment receiving the results as the OnJingDianJokeListener. onCreateView binds the views,
 * sends the first request, sets up the refresh layout and then builds the adapter over the list
 * field, which onJingDianSuccess appends to. Pull-down empties the list and requests again.
 * Pull-up waits TIME_OUT_GO milliseconds and then sends the same argument-free request. Tapping a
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
import xu.yanfei.xycl.entity.RandomJoke;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnJingDianJokeListener;
import xu.yanfei.xycl.ui.activity.JokeActivity;
import xu.yanfei.xycl.ui.adapter.JingDianJokeAdapter;
import xu.yanfei.xycl.ui.fragment.BaseFragment;

public class JingDianJokeFragment extends BaseFragment implements OnJingDianJokeListener {

    private int page = 1;
    /**
     * Rows given to the adapter; each success appends to this list and calls notifyDataSetChanged.
     */
    private List<RandomJoke.Result> list = new ArrayList<>();
    private JingDianJokeAdapter jokeAdapter;
    /**
     * Delay in milliseconds between a pull-up and its request.
     */
    private static int TIME_OUT_GO = 2000;
    /**
     * Holds delayed load-more requests until they run or the view is destroyed.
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

        request();
        initData();
        initAdapter();
        return view;
    }

    public void request(){
        // No page is passed, so each call is identical; onJingDianSuccess appends whatever comes
        // back.
        RequestManager.getInstance().requestJingDianJoke(this);
    }

    public void initAdapter() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recycler.setLayoutManager(manager);
        jokeAdapter = new JingDianJokeAdapter(getContext(), list);
        recycler.setAdapter(jokeAdapter);
        // The cache size is taken from the list size at setup and does not follow later growth.
        recycler.setItemViewCacheSize(list.size());
        // The hint image and text are hidden at setup whatever the list holds.
        mIvhint.setVisibility(View.INVISIBLE);
        mTvhint.setVisibility(View.INVISIBLE);
        jokeAdapter.setOnListener(new JingDianJokeAdapter.OnClickListener() {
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
                // Closes the footer after 2000 ms whether or not the request has answered.
                refreshlayout.finishLoadMore(2000);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        request();
                    }
                }, TIME_OUT_GO);
            }
        });
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the header after 2000 ms; the list is cleared and the adapter notified
                // before the new request, so old rows vanish at once.
                refreshlayout.finishRefresh(2000);
                refreshlayout.setEnableAutoLoadMore(true);
                page = 1;
                list.clear();
                jokeAdapter.notifyDataSetChanged();
                request();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load-more request still waiting is dropped with the view.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onJingDianSuccess(List<RandomJoke.Result> array) {
        // A null result is ignored, leaving the list as it was.
        if (array != null){
            this.list.addAll(array);
            jokeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onJingDianFail(int code, String msg) {

    }
}
