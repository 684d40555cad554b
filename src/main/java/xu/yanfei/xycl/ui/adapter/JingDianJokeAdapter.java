/*
 * Shows a list of RandomJoke.Result items in a RecyclerView, one item_joke row per item, with the
 * joke text numbered from 1, a random number in the time view, and an information-flow ad
 * requested in rows 0, 4 and 8. The list passed to the constructor or to setList is what
 * getItemCount and onBindViewHolder read. Row clicks report their position to the callback
 * registered with setOnListener.
 */
package xu.yanfei.xycl.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.helper.InformationFlowHelper;
import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.entity.RandomJoke;

public class JingDianJokeAdapter extends RecyclerView.Adapter<JingDianJokeAdapter.ViewHolder> {
    private Context context;
    private OnClickListener listener;
    /**
     * The empty ArrayList is overwritten by the constructor argument, and passing null there makes
     * getItemCount throw NullPointerException.
     */
    private List<RandomJoke.Result> list = new ArrayList<>();
    /**
     * Never assigned in this class, so every showInfoAd call below receives null for it.
     */
    private Activity activity;

    public JingDianJokeAdapter(Context context, List<RandomJoke.Result> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller has to call
     * notifyDataSetChanged or a similar method before rows show the new data.
     */
    public void setList(List<RandomJoke.Result> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_joke, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position + 1 is added as integers before string concatenation starts, so position 2
        // shows "3." followed by the content.
        holder.mtv_content.setText(position + 1 + "." + list.get(position).getContent());
        // The value comes from Tool.getRandomNum on each bind, not from the joke data.
        holder.mtv_time.setText(Tool.getRandomNum(1000, 9999) + "");
        holder.mJoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, and listener is read
                    // at click time, so setOnListener can be called after binding.
                    listener.onClick(position);
                }
            }
        });
        // Ads are requested only for these fixed positions. A recycled holder's ad frame is emptied
        // first, so an earlier row's ad does not show in another row.
        holder.mADLayout.removeAllViews();
        switch (position) {
            //显示广告
            case 0:
                InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
                break;
            case 4:
                InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
                break;
            case 8:
                InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
                break;
        }
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mtv_time;
        private TextView mtv_content;
        private LinearLayout mJoke;
        private FrameLayout mADLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mJoke = itemView.findViewById(R.id.ll_joke);
            mtv_content = itemView.findViewById(R.id.tv_joke_content);
            mtv_time = itemView.findViewById(R.id.tv_joke_time);
            mADLayout = itemView.findViewById(R.id.frame_ad);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
