/*
 * Lets the user pick a province, and fills the local province and city tables from the network
 * when they are empty. initData asks ProvinceController for the stored provinces. It either shows
 * them at once, or calls RequestManager.requestCityList with this activity as the listener.
 * onCitySetSuccess then writes each returned province and its city, and rebuilds the list. Tapping
 * a province opens CityActivity with that province's name and id and closes this screen, while the
 * quick index bar scrolls the list to the first province whose pinyin starts with the touched
 * letter.
 */
package xu.yanfei.xycl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Collections;
import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.db.ProvinceController;
import xu.yanfei.xycl.entity.CitySet;
import xu.yanfei.xycl.entity.db.CityChildren;
import xu.yanfei.xycl.entity.db.Province;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnCitySetListener;
import xu.yanfei.xycl.ui.adapter.ProvinceListAdapter;
import xu.yanfei.xycl.ui.base.BaseActivity;
import xu.yanfei.xycl.util.PinYinUtils;
import xu.yanfei.xycl.view.QuickIndexBar;

public class AddCityActivity extends BaseActivity implements OnCitySetListener {

    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.quickindexbar)
    QuickIndexBar mQuickindexbar;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    /**
     * Shared by initData and onCitySetSuccess for every province and city read and write on this
     * screen.
     */
    private ProvinceController mController;
    /**
     * The click handler and the letter search both read this list by position, so its order must
     * match what the adapter shows.
     */
    private List<Province> mProvinceList;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 查看本地是否存在城市数据，如果不存在需要从网络下载，若存在直接显示
        mController = ProvinceController.getInstance(this);
        mProvinceList = mController.queryAllProvinceData();
        // A null or empty result means nothing is stored yet, so the list is built later, in
        // onCitySetSuccess, once the network data has been saved.
        if (mProvinceList == null || mProvinceList.size() <= 0) {
            // 从网络获取
            RequestManager.getInstance().requestCityList(this);
        } else {
            // 显示在ListView上
            initAdapter();
        }
    }

    private void initAdapter() {
        // 对数据进行排序（实现类comparable的接口）
        Collections.sort(mProvinceList);
        // Sorting comes before the adapter and both listeners are set, because they all rely on
        // the same positions in mProvinceList.
        mListView.setAdapter(new ProvinceListAdapter(this, mProvinceList));
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            //点击显示具体的城市信息，可以选择多个城市,跳转到 CityActivity 界面
            Intent intent = new Intent(AddCityActivity.this, CityActivity.class);
            intent.putExtra("name", mProvinceList.get(position).getName());
            intent.putExtra("id", mProvinceList.get(position).getId());
            startActivity(intent);
            // Because this activity finishes here, backing out of CityActivity skips this province
            // list.
            finish();
        });
        //快速索引栏设置
        mQuickindexbar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String word) {
                // word 就是索引栏上的字母
                mTvHint.setVisibility(View.VISIBLE);
                mTvHint.setText(word);
                // 根据传递过来的word,找到ListView里面数据中首字母为这个word
                // 这个ListView中的条目有索引
                for (int i = 0; i < mProvinceList.size(); i++) {
                    //获得首字符
                    char c = mProvinceList.get(i).getPy().charAt(0);
                    // The first pinyin char is compared as a one-char string, case-sensitive, so
                    // py must be non-empty or charAt(0) throws. The scan runs from the top, so
                    // touching H selects the first province whose py starts with H. If nothing
                    // matches, the list does not move.
                    if ((c + "").equals(word)) {
                        mListView.setSelection(i);
                        break; // 跳出循环
                    }
                }
            }

            @Override
            public void onReset() {
                // Hides the letter hint that onLetterChange made visible.
                mTvHint.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_add_city;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
        mToolbarTitle.setText(R.string.choose_province);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
    }

    @OnClick(R.id.toolbar_onBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCitySetSuccess(CitySet set) {
        //保存省份数据
        List<CitySet.ResultBean> result = set.getResult();
        // Each row holds one province name and one city name. The province is inserted, then read
        // back to get its database id, and the city is stored with that id as its parentId.
        for (int i = 0; i < result.size(); i++) {
            //逐个存入数据库
            CitySet.ResultBean resultBean = result.get(i);
            String province = resultBean.getProvince();
            //1.保存省份
            Province pro = new Province();
            pro.setName(province);
            // This stored pinyin is the value the quick index bar later matches against.
            String pinyin = PinYinUtils.getPinyin(province);
            //直接获取pinyin,然后存数据库
            pro.setPy(pinyin);
            //插入省份
            mController.insertParentData(pro);
            // 查询添加的父数据信息
            Province storedProvince = mController.queryParent(pro);
            //判断从服务查询的省份名称和本地查询的省份是否一致
            if (TextUtils.equals(province, storedProvince.getName())) {
                //2.保存相应的城市信息
                CityChildren child = new CityChildren();
                //保存城市名称
                child.setName(resultBean.getCity());
                //保存外键，和本地在存入省份数据的id相关联
                child.setParentId(storedProvince.getId());
                // The city is stored only when the row read back has the same province name.
                // storedProvince must not be null, since its name is read without a check.
                // CityActivity later loads cities by the province id it receives in its intent.
                mController.insertChildrenData(child);
            }
            // The list is re-queried and the adapter rebuilt after each row, so the screen shows
            // whatever has been stored so far.
            mProvinceList = mController.queryAllProvinceData();
            // 显示在ListView上
            initAdapter();
        }
    }

    @Override
    public void onCitySetFail(int errCode, String err) {

    }
}
