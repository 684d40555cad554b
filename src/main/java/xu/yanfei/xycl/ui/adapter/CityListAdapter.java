/*
 * Supplies a list widget with one row per CityChildren showing its name, and reuses the row view
 * the widget passes back when one is given.
 */
package xu.yanfei.xycl.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.entity.db.CityChildren;

/**
 * The cities of one province, by name.
 */
public class CityListAdapter extends BaseAdapter {
    private Context context;
    private List<CityChildren> mCityList;

    public CityListAdapter(Context context, List<CityChildren> list) {
        this.context = context;
        this.mCityList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows.
        return mCityList == null ? 0 : mCityList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when no recycled view is passed in; a reused row just gets its text
        // replaced.
        if (view == null) {
            view = View.inflate(context, R.layout.item_city, null);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(mCityList.get(i).getName());
        return view;
    }
}
