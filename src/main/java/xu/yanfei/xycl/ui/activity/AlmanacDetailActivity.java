/*
 * Shows the almanac for one day, which arrives in the launching intent as year, month and day
 * strings plus a week index. initData reads these extras and calls RequestManager.requestAlmanac
 * with a year-month-day string and this activity as the listener. initWidget sets the toolbar and
 * date fields and starts the info-flow and banner ads. onAlmanacSuccess later fills the lunar date
 * and the remaining almanac fields. onDestroy asks BannerHelper to destroy its ad.
 */
package xu.yanfei.xycl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.helper.BannerHelper;
import xu.yanfei.xycl.ad.helper.InformationLeftFlowHelper;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.entity.Almanac;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnAlmanacListener;
import xu.yanfei.xycl.ui.base.BaseActivity;

public class AlmanacDetailActivity extends BaseActivity implements OnAlmanacListener {

    private String TAG = "AlmanacDetailActivity";

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.tv_yangli)
    TextView mTvYangli;
    @BindView(R.id.tv_nongli)
    TextView mTvNongli;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_yi)
    TextView mTvYi;
    @BindView(R.id.tv_ji)
    TextView mTvJi;
    @BindView(R.id.toolbar_onBack)
    ImageView toolbarOnBack;
    @BindView(R.id.tv_wuxing)
    TextView mTvWuxing;
    @BindView(R.id.tv_chongsha)
    TextView mTvChongsha;
    @BindView(R.id.tv_jishen)
    TextView mTvJishen;
    @BindView(R.id.tv_xiongshen)
    TextView mTvXiongshen;
    @BindView(R.id.tv_baiji)
    TextView mTvBaiji;
    @BindView(R.id.fl_info)
    LinearLayout mInfoLeftLayout;
    @BindView(R.id.fl_banner)
    FrameLayout mFrameBanner;
    @BindView(R.id.tv_day)
    TextView mTvDay;

    private String mDay;
    private String mMonth;
    private String mYear;
    private int mWeek;
    /**
     * Indexed by mWeek, so index 0 is 周日 and a week extra must be 0 to 6. A missing extra defaults
     * to 0.
     */
    private String [] weeks = {"周日","周一","周二","周三","周四","周五","周六"};

    /**
     * Holds the single info layout added in initData, and is handed to InformationLeftFlowHelper
     * in initWidget.
     */
    private List<LinearLayout> mLayoutList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        mDay = intent.getStringExtra("day");
        mMonth = intent.getStringExtra("month");
        mYear = intent.getStringExtra("year");
        mWeek = intent.getIntExtra("week", 0);
        Logger.outPut(TAG, mYear + "-" + mMonth + "-" + mDay);
        // The parts are joined as given, with no padding added: year Y, month M and day D become
        // the string Y-M-D.
        RequestManager.getInstance().requestAlmanac(mYear + "-" + mMonth + "-" + mDay, this);
        mLayoutList.add(mInfoLeftLayout);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //设置toolbar
        mToolbarTitle.setTextColor(Color.WHITE);
        //设置返回键
        toolbarOnBack.setVisibility(View.VISIBLE);
        toolbarOnBack.setImageResource(R.drawable.icon_pre);
        // 点击返回按钮退出当前的Activity
        toolbarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        mToolbarTitle.setText("黄历");
        mToolLayout.setBackgroundResource(R.color.colorGreen1);

        mTvYangli.setText(mYear +"年"+ mMonth +"月");
        // Concatenating with an empty string shows a missing day extra as the text null instead of
        // throwing.
        mTvDay.setText(""+mDay);
        //显示信息流广告
        InformationLeftFlowHelper.create(this).showInfoLeftAd(mLayoutList, this);
        BannerHelper.create(this).showBanner(mFrameBanner,this);
    }

    @Override
    public void onAlmanacSuccess(Almanac almanac) {
        //获取黄历的信息
        Almanac.ResultBean resultBean = almanac.getResult();
        String yinli = resultBean.getYinli();
        // yinli must contain 年. A value A年B puts A年 in mTvHint and B in mTvNongli. Any text after
        // a second 年 is dropped, and without any 年, split[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] split = yinli.split("年");
        mTvNongli.setText(split[1]);
        mTvHint.setText(split[0]+"年");
        mTvYi.setText(resultBean.getYi());
        mTvJi.setText(resultBean.getJi());
        mTvWeek.setText(weeks[mWeek]);
        mTvWuxing.setText(resultBean.getWuxing());
        mTvBaiji.setText(resultBean.getBaiji());
        mTvChongsha.setText(resultBean.getChongsha());
        mTvJishen.setText(resultBean.getJishen());
        mTvXiongshen.setText(resultBean.getXiongshen());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BannerHelper.create(this).destroyAd();
    }

    @Override
    public void onAlmanacFail(int errCode, String err) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so any code reached from super.onCreate runs before this call
        // binds the fields.
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_almanac_detail;
    }

}
