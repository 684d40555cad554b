/*
 * Lists saved cities in a RecyclerView, one row per City in the caller's list. While binding, each
 * row asks RequestManager for that city's weather and fills in today's temperature, condition and
 * an icon. The icon is chosen by matching a day or night weather code against Suit records, which
 * are read from the database once in the constructor. A delete button opens a confirmation dialog;
 * on success the city is removed from both the list and the database, and a CityEvent is posted.
 * Row taps go to an optional listener.
 */
package xu.yanfei.xycl.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.db.DbController;
import xu.yanfei.xycl.dialog.AddCityDialog;
import xu.yanfei.xycl.dialog.DeleteCityDialog;
import xu.yanfei.xycl.entity.Weather;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.entity.db.Suit;
import xu.yanfei.xycl.event.CityEvent;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnWeatherListener;
import xu.yanfei.xycl.util.Utils;

public class CityManageAdapter extends RecyclerView.Adapter<CityManageAdapter.Holder> {

    // 上下文
    private final Context ctx;
    private OnClickListener listener;

    /**
     * This is the caller's own list object, so a removal here also changes the list the caller
     * holds.
     */
    private List<City> cityList;
    /**
     * Loaded once, so icon mappings added to the database later are not seen by this adapter.
     */
    private List<Suit> mSuits;

    public CityManageAdapter(Context ctx, List<City> cityList) {
        this.ctx = ctx;
        this.cityList = cityList;
        mSuits = DbController.getInstance(ctx).searchAll();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_city_manager, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final City city = cityList.get(position);
        final String cityName = city.getCity();
        holder.mTvCity.setText(cityName);
        // INVISIBLE, unlike GONE, keeps the mark's space, so city names stay aligned whether or
        // not a row is the default.
        if (city.getIsDefault()) {
            holder.mTvMark.setVisibility(View.VISIBLE);
        } else {
            holder.mTvMark.setVisibility(View.INVISIBLE);
        }
        // The last character of the name is dropped before the request; for a name of length n,
        // the first n-1 characters are sent, and an empty name makes substring throw.
        RequestManager.getInstance().requestWeatherForPointCity(cityName.substring(0,cityName.length()-1), new OnWeatherListener() {
            @Override
            public void onWeatherSuccess(Weather weather) {
                // A row reused for another city before this answer came keeps that city's weather.
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                List<Weather.ResultBean.FutureBean> future = weather.getResult().getFuture();
                if (future != null && future.size() > 0) {
                    Weather.ResultBean.FutureBean bean = future.get(0);
                    holder.mTvTemp.setText(bean.getTemperature());
                    holder.mTvWeather.setText(bean.getWeather());
                    // When getDayOrNight returns 0 the night code is used; any other result uses
                    // the day code.
                    String weatherCode = Utils.getDayOrNight(ctx) == 0 ? bean.getWid().getNight() : bean.getWid().getDay();
                    // The first Suit whose wid equals the code sets the icon; with no match the
                    // image is left as it was.
                    for (Suit suit : mSuits) {
                        if (TextUtils.equals(weatherCode, suit.getWid())) {
                            holder.mIvWeather.setImageResource(Utils.getResourceId(ctx, suit.getResName()));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onWeatherFail(int errorCode, String message) {

            }
        });

        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DeleteCityDialog(ctx, new AddCityDialog.OnRemoteListener() {
                    @Override
                    public void onRemoteSuccess() {
                        // Row 0 can never be deleted; for other rows the list and database entries
                        // go first, then the whole list redraws, and then other screens are told
                        // through the event.
                        if (position != 0) {
                            cityList.remove(position);
                            CityController.getInstance(ctx).delete(cityName);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new CityEvent(0));
                        }
                    }
                }).show();

            }
        });

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is the one captured at bind time, which notifyDataSetChanged
                    // refreshes by rebinding after a deletion.
                    listener.onClick(cityName,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        private TextView mTvCity;
        private TextView mTvMark;
        private ImageView mIvWeather;
        private TextView mTvTemp;
        private TextView mTvWeather;
        private Button mBtnDelete;
        private RelativeLayout mLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvCity = itemView.findViewById(R.id.tv_city);
            mTvMark = itemView.findViewById(R.id.tv_mark);
            mIvWeather = itemView.findViewById(R.id.iv_weather);
            mTvTemp = itemView.findViewById(R.id.tv_temperature);
            mTvWeather = itemView.findViewById(R.id.tv_weather_status);
            mBtnDelete = itemView.findViewById(R.id.delete_btn);
            mLayout = itemView.findViewById(R.id.rl_layout);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener{
        void onClick(String city,int position);
    }

}
