/*
 * Binds Joke.ResultBean.Data items into item_joke rows of a RecyclerView. Each joke is rendered as
 * HTML with a number in front, the time view gets a random number, and an information-flow ad is
 * requested in rows 0, 4, 8, 12, 16 and 20. The list set by the constructor or by setList is read
 * by getItemCount and onBindViewHolder. Row clicks report their bound position to the listener
 * registered with setOnListener.
 */
package xu.yanfei.xycl.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import xu.yanfei.xycl.entity.Joke;

public class JokeAdapter extends RecyclerView.Adapter<JokeAdapter.ViewHolder> {
    private Context context;
    private OnClickListener listener;
    /**
     * The empty ArrayList is overwritten by the constructor argument, and a null list makes
     * getItemCount throw NullPointerException.
     */
    private List<Joke.ResultBean.Data> list = new ArrayList<>();
    /**
     * Never assigned in this class, so showInfoAd always receives null for it.
     */
    private Activity activity;

    public JokeAdapter(Context context, List<Joke.ResultBean.Data> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces only the reference and does not notify the RecyclerView, so rows keep the old data
     * until the caller calls notifyDataSetChanged or a similar method.
     */
    public void setList(List<Joke.ResultBean.Data> list) {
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
        // The Html.fromHtml overload that takes flags exists only from API 24 (N), so older
        // devices fall back to the single-argument form. Null is passed for the image getter and
        // the tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The numbering prefix goes through the HTML parser along with the content, so
            // position 0 becomes "1." followed by the joke, with the joke's tags turned into text
            // styling.
            holder.mtv_content.setText(Html.fromHtml(position + 1 + "." + list.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY, null, null));
        } else {
            holder.mtv_content.setText(Html.fromHtml(position + 1 + "." + list.get(position).getContent()));
        }
        // Drawn from Tool.getRandomNum on every bind, not from the joke data.
        holder.mtv_time.setText(Tool.getRandomNum(1000, 9999) + "");
        holder.mJoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Uses the position captured at bind time, and listener is read only when the
                    // row is clicked.
                    listener.onClick(position);
                }
            }
        });
        // Positions beyond 20 never get an ad request; a recycled holder's ad frame is emptied
        // first, so it does not show an earlier row's ad.
        holder.mADLayout.removeAllViews();
        // Ad slots are four rows apart, so a list needs at least 21 items for all six slots to be
        // bound. Shorter lists get fewer ads.
        switch (position) {
            case 0:
                InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
                break;
            case 4:
                InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
                break;
            case 8:
                InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
                break;
            case 12:
                InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
                break;
            case 16:
                InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
                break;
            case 20:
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
