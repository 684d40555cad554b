/*
 * Supplies a ListView-style widget with one item_province row per Province. Each row shows the
 * province name, and the first row of each initial-letter group also shows the first character of
 * its py string. getView reuses convertView through a ViewHolder kept as the view's tag. It
 * decides whether to show the letter by comparing each item with the one before it in
 * provinceList.
 */
package xu.yanfei.xycl.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.entity.db.Province;

public class ProvinceListAdapter extends BaseAdapter {
    private Context context;
    private List<Province> provinceList;
    /**
     * Used only inside getView to hold the previous item, and reset on every call.
     */
    private Province lastProvince;

    public ProvinceListAdapter(Context context, List<Province> provinceList) {
        this.context = context;
        this.provinceList = provinceList;
    }

    @Override
    public int getCount() {
        return provinceList.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem always returns null and getItemId always returns 0, so callers have to index
        // provinceList themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_province, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.tvPY = view.findViewById(R.id.tv_py);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Province province = provinceList.get(i);

        if (i > 0) {
            lastProvince = provinceList.get(i - 1);
        } else {
            lastProvince = null;
        }

        // the initial letter is only shown for the first entry of each letter group
        if (lastProvince != null) {
            // Only first characters are compared. For py values "anhui" then "aomen", the second
            // row hides its letter, and a following "beijing" shows "b". An empty py throws
            // StringIndexOutOfBoundsException. Groups come out right only when provinceList is
            // sorted by py.
            if (province.getPy().charAt(0) == lastProvince.getPy().charAt(0)) {
                viewHolder.tvPY.setVisibility(View.GONE);
            } else {
                viewHolder.tvPY.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tvPY.setVisibility(View.VISIBLE);
        }

        // The letter is written on every call, visible or not, so a recycled view never keeps
        // another row's letter.
        viewHolder.tvPY.setText(province.getPy().charAt(0) + "");
        viewHolder.tvName.setText(province.getName());

        return view;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvPY;
    }

}
