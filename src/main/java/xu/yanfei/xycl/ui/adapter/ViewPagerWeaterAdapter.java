/*
 * Serves the weather ViewPager one fragment per entry of the list given to setFragmentList, as
 * state-saving pages whose fragments can be destroyed and rebuilt when off screen.
 */
package xu.yanfei.xycl.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather pages, one per city; notifyDataSetChanged rebuilds every page from the new list.
 */
public class ViewPagerWeaterAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();

    public ViewPagerWeaterAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(List<Fragment> list) {
        mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * The default POSITION_UNCHANGED would keep the old pages after the list is replaced.
     * Answering POSITION_NONE for every page makes the pager drop each one and ask getItem again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
