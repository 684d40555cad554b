/*
 * Lists the cities stored for one province, and adds the tapped city to the followed list.
 * initData reads the province id from the intent and loads its CityChildren rows through
 * ProvinceController. processLogic shows them, and on a tap opens an AddCityDialog. The dialog's
 * confirm callback inserts a City through CityController, posts a CityEvent on EventBus, shows a
 * toast and closes the screen.
 */
package xu.yanfei.xycl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.db.ProvinceController;
import xu.yanfei.xycl.dialog.AddCityDialog;
import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.entity.db.CityChildren;
import xu.yanfei.xycl.event.CityEvent;
import xu.yanfei.xycl.ui.adapter.CityListAdapter;
import xu.yanfei.xycl.ui.base.BaseActivity;

public class CityActivity extends BaseActivity {

    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.listview)
    ListView mListView;
    /**
     * Writes the confirmed city; it is set in initData and used inside the dialog callback.
     */
    CityController mController;
    /**
     * The click callback reads this list by position, so its order must match what CityListAdapter
     * shows.
     */
    List<CityChildren> mCityList;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 加载城市信息列表
        mController = CityController.getInstance(this);
        Intent intent = getIntent();
        // 拿到传入的数据
        String name = intent.getStringExtra("name");
        // A missing id extra falls back to 0, and that value is still passed on to queryCityById.
        Long id = intent.getLongExtra("id", 0);
        // 从本地数据库获取数据
        mCityList = ProvinceController.getInstance(this).queryCityById(id);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorGreen1);
        mToolbarTitle.setText(R.string.add_city);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
    }

    @OnClick(R.id.toolbar_onBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        // Needs mCityList to be set by initData before this runs, since both the adapter and the
        // click callback use it.
        super.processLogic();
        // Normal不用再去加载数据了，因为从AddCityActivity中已经下载
        mListView.setAdapter(new CityListAdapter(this, mCityList));
        /*
           * 1.点击那个城市，那个城市就弹出一个对话框 ，问是否添加到已经关注的列表
           * 2.点击确定，城市就添加到关注列表中
           * */
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // 显示提示框 让提示框上button 监听
            final AddCityDialog dialog = new AddCityDialog(CityActivity.this, CityActivity.this,
                    new AddCityDialog.OnRemoteListener() {
                        @Override
                        public void onRemoteSuccess() {
                            //点击确定时触发回调，往数据库插入城市信息数据
                            City city = new City();
                            //取得城市子条目的对应的城市
                            city.setCity(mCityList.get(position).getName() + "市");
                            //name 还有一个市,修改成这种“黄冈市”
                            city.setIsDefault(false);
                            // The city goes in with isDefault false, so adding it never makes it
                            // the default city.
                            mController.insert(city);
                            EventBus.getDefault().post(new CityEvent(0));
                            Toast.makeText(CityActivity.this, "添加该城市成功", Toast.LENGTH_SHORT).show();
                            // Closing here returns to the screen below, since AddCityActivity
                            // already finished itself when it opened this one.
                            finish();
                        }
                    });
            // The tapped position is captured by the callback, so confirming adds the city that
            // was tapped.
            dialog.show();
        });
    }
}
