/*
 * Renders one forecast row per FutureBean, showing the weekday, the date without its first
 * dash-separated part, the condition, an icon, the temperature and the wind direction. The icon
 * comes from matching a day or night weather code against Suit records, which are loaded from the
 * database once when the adapter is built. getItemCount uses the list size directly, so rows
 * change only if the caller changes that list and notifies the adapter.
 */
package xu.yanfei.xycl.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.db.DbController;
import xu.yanfei.xycl.entity.Weather;
import xu.yanfei.xycl.entity.db.Suit;
import xu.yanfei.xycl.util.Utils;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.Holder> {
    private List<Suit> mSuits;

    private Context ctx;
    private List<Weather.ResultBean.FutureBean> mFutureList;

    public GridViewAdapter(Context ctx, List<Weather.ResultBean.FutureBean> mFutureList) {
        this.ctx = ctx;
        this.mFutureList = mFutureList;
        mSuits = DbController.getInstance(ctx).searchAll();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_future, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // RecyclerView binds only when getItemCount is positive, so this check always passes when
        // a row is bound.
        if (mFutureList.size() > 0) {
            Weather.ResultBean.FutureBean bean = mFutureList.get(position);
            // The leading spaces are part of the displayed text, in front of the weekday that
            // Utils.getWeek derives from the date string.
            holder.mTvWeek.setText("  " + Utils.getWeek(bean.getDate()));
            String date = bean.getDate();
            // Keeps the text after the first dash; with no dash, indexOf returns -1, so the whole
            // date is shown.
            holder.mTvDate.setText(date.substring(date.indexOf("-") + 1, date.length()));
            holder.mTvWeather.setText(bean.getWeather());
            // getDayOrNight returning 0 selects the night code, and any other value selects the
            // day code; the first matching Suit wins, and with no match a recycled row keeps its
            // old icon.
            String weatherCode = Utils.getDayOrNight(ctx) == 0 ? bean.getWid().getNight() : bean.getWid().getDay();
            for (Suit suit : mSuits) {
                if (TextUtils.equals(weatherCode, suit.getWid())) {
                    holder.mIvWeather.setImageResource(Utils.getResourceId(ctx,suit.getResName()));
                    break;
                }
            }
            holder.mTvTemp.setText(mFutureList.get(position).getTemperature());
            holder.mTvWind.setText(mFutureList.get(position).getDirect());
        }
    }

    @Override
    public int getItemCount() {
        return mFutureList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private final TextView mTvWeek;
        private final TextView mTvDate;
        private final ImageView mIvWeather;
        private final TextView mTvWeather;
        private final TextView mTvTemp;
        private final TextView mTvWind;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvWeek = itemView.findViewById(R.id.tv_week);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mIvWeather = itemView.findViewById(R.id.iv_weather);
            mTvWeather = itemView.findViewById(R.id.tv_weather_status);
            mTvTemp = itemView.findViewById(R.id.tv_temperature);
            mTvWind = itemView.findViewById(R.id.tv_direct_wind);
        }
    }
}
