/*
 * Displays News.ResultBean.Data items in a RecyclerView. Each row shows a title, an author name
 * and three thumbnails, and tapping it opens NewsWebActivity with the item's url. onBindViewHolder
 * fills the texts and calls setGlide, which loads the thumbnails through Glide and requests an
 * information-flow ad for even positions. Each bind also records its holder and position in
 * mLastHolder and mLastPosition. The Handler reads these to run setGlide again for that row when
 * it receives a message whose what is 1.
 */
package xu.yanfei.xycl.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.helper.InformationFlowHelper;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.entity.News;
import xu.yanfei.xycl.ui.activity.NewsWebActivity;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private List<News.ResultBean.Data> mNewsList;
    private Context context;
    /**
     * Holder and position of the most recent bind. Both are overwritten together on every
     * onBindViewHolder call and read only by mHandler.
     */
    private ViewHolder mLastHolder;
    private int mLastPosition;
    private Activity activity;

    /**
     * Built with the no-argument constructor, so it attaches to the Looper of the thread that
     * creates the adapter. That thread must have a Looper, as the main thread does, or
     * construction throws.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Running setGlide again reloads all three thumbnails and also clears and
                // re-requests the ad for that row.
                setGlide(mLastHolder, mLastPosition);
            }
            super.handleMessage(msg);
        }
    };

    public NewsAdapter(Context context, List<News.ResultBean.Data> list) {
        this.context = context;
        this.mNewsList = list;
        // Reading size here means a null list throws during construction rather than later in
        // getItemCount.
        Logger.outPut("debug", mNewsList.size() + "zzzzzz");

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        mLastHolder = holder;
        mLastPosition = position;
        setGlide(holder, position);
        Logger.outPut("debug", "type=" + mLastPosition);
        holder.mNews_title.setText(mNewsList.get(position).getTitle());
        holder.mNews_author_name.setText(mNewsList.get(position).getAuthor_name());
        holder.mLl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsWebActivity.class);
                // The position is fixed at bind time, so the url comes from whatever item sits at
                // that index in mNewsList when the row is tapped.
                intent.putExtra("url", mNewsList.get(position).getUrl());
                context.startActivity(intent);
            }
        });
    }

    //异步加载图片
    public void setGlide(@NonNull ViewHolder holder, int position) {
        // Fixed sizing is applied only when all three thumbnail urls are non-null. Otherwise the
        // image views keep their current layout params, which for a recycled holder can be the 350
        // by 350 ones set while it showed an earlier row.
        if (mNewsList.get(position).getThumbnail_pic_s() != null && mNewsList.get(position).getThumbnail_pic_s02() != null && mNewsList.get(position).getThumbnail_pic_s03() != null) {
            // LinearLayout.LayoutParams sizes and margins are in pixels, not dp, so the displayed
            // size varies with screen density. Margins are 1 px except for 2 px on the right.
            LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(350, 350);
            ll1.setMargins(1, 1, 2, 1);
            holder.mNews_iv1.setLayoutParams(ll1);

            LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(350, 350);
            ll2.setMargins(1, 1, 2, 1);
            holder.mNews_iv2.setLayoutParams(ll2);

            LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams(350, 350);
            ll3.setMargins(1, 1, 2, 1);
            holder.mNews_iv3.setLayoutParams(ll3);
            //新闻图片
            Glide.with(context)
                    .load(mNewsList.get(position).getThumbnail_pic_s())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.mNews_iv1);
            // Like the load above, each request turns off both the disk cache and the memory
            // cache. Every bind, including one triggered by mHandler, therefore fetches the image
            // again.
            Glide.with(context)
                    .load(mNewsList.get(position).getThumbnail_pic_s02())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.mNews_iv2);
            Glide.with(context)
                    .load(mNewsList.get(position).getThumbnail_pic_s03())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.mNews_iv3);

        } else {
            //新闻图片
            Glide.with(context)
                    .load(mNewsList.get(position).getThumbnail_pic_s())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.mNews_iv1);
            // Loads the same three urls as the first branch, and the only difference is that no
            // layout params are set here.
            Glide.with(context)
                    .load(mNewsList.get(position).getThumbnail_pic_s02())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.mNews_iv2);
            Glide.with(context)
                    .load(mNewsList.get(position).getThumbnail_pic_s03())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.mNews_iv3);
        }
        // Position 0 also satisfies position % 2 == 0, so ads go to every even position: 0, 2, 4
        // and so on. A recycled holder's ad frame is emptied first, so odd rows show no ad.
        holder.mADLayout.removeAllViews();
        if (position == 0) {
            //显示广告
            // activity is never assigned here, so null is passed.
            InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
        } else if (position % 2 == 0) {
            //显示广告
            InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
        }
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    /**
     * Finds the row's seven views once per holder, so each bind only refills them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNews_title;
        private TextView mNews_author_name;
        private ImageView mNews_iv1;
        private ImageView mNews_iv2;
        private ImageView mNews_iv3;
        private LinearLayout mLl_news;
        private FrameLayout mADLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNews_title = itemView.findViewById(R.id.tv_news_title);
            mNews_author_name = itemView.findViewById(R.id.tv_author_name);
            mNews_iv1 = itemView.findViewById(R.id.iv_news_1);
            mNews_iv2 = itemView.findViewById(R.id.iv_news_2);
            mNews_iv3 = itemView.findViewById(R.id.iv_news_3);
            mLl_news = itemView.findViewById(R.id.ll_news);
            mADLayout = itemView.findViewById(R.id.frame_ad);
        }
    }
}
