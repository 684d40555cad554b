/*
 * Shows one zodiac sign's fortune percentages, lucky items and summary, plus two ad slots.
 * initData subscribes to EventBus and requests the default sign, 白羊座, and each result arrives in
 * onAstroSuccess, which writes the fields. Tapping the change link opens
 * ConstellationChangeActivity. An AstroEvent carrying the chosen sign then swaps the banner and
 * icon, requests that sign and reloads the ads. The EventBus subscription lasts until
 * onDestroyView.
 */
package xu.yanfei.xycl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.helper.InformationLeftFlowHelper;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.entity.Constellation;
import xu.yanfei.xycl.entity.db.http.Astro;
import xu.yanfei.xycl.event.AstroEvent;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnAstroListener;
import xu.yanfei.xycl.ui.activity.ConstellationChangeActivity;
import xu.yanfei.xycl.util.Utils;

/**
 * description: 星座值界面
 */
public class ConstellationFragment extends BaseFragment implements OnAstroListener {
    /**
     * Log tag for both result callbacks.
     */
    private String TAG = "ConstellationActivity";
    // 横幅
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    // 星座图标
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    // 整体运势
    @BindView(R.id.tv_all)
    TextView mTvAll;
    // 健康运势
    @BindView(R.id.tv_health)
    TextView mTvHealth;
    // 爱情运势
    @BindView(R.id.tv_love)
    TextView mTvLove;
    // 财富运势
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    // 工作运势
    @BindView(R.id.tv_work)
    TextView mTvWork;
    // 幸运星座
    @BindView(R.id.tv_QFriend)
    TextView mTvQFriend;
    // 幸运颜色
    @BindView(R.id.tv_color)
    TextView mTvColor;
    // 幸运数字
    @BindView(R.id.tv_numbers)
    TextView mTvNumber;
    // 星座总结
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    // 广告布局1
    @BindView(R.id.fl_ad1)
    LinearLayout mFrameAdLayout1;
    // 广告布局2
    @BindView(R.id.fl_ad2)
    LinearLayout mFrameAdLayout2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registration happens before the first request so a sign chosen later can still be
        // received. It is undone in onDestroyView, and registering the same object twice without
        // that would make EventBus throw.
        registerEventBus();
        RequestManager.getInstance().requestConstellationList("白羊座",this);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Each ad slot is wrapped in its own single-item list and passed in a separate call, so
        // each call fills one layout.
        List<LinearLayout> list = new ArrayList<>();
        list.add(mFrameAdLayout1);
        List<LinearLayout> list2 = new ArrayList<>();
        list2.add(mFrameAdLayout2);
        InformationLeftFlowHelper.create(getContext()).showInfoLeftAd(list,getActivity());
        InformationLeftFlowHelper.create(getContext()).showInfoLeftAd(list2,getActivity());
    }

    @Override
    public void onAstroSuccess(Astro astro) {
        Logger.outPut(TAG, astro.toString());
        // Scores are shown with a percent sign, so 80 becomes "80%".
        mTvAll.setText(astro.getAll() + "%");
        mTvHealth.setText(astro.getHealth() + "%");
        mTvLove.setText(astro.getLove() + "%");
        mTvMoney.setText(astro.getMoney() + "%");
        mTvWork.setText(astro.getWork() + "%");
        mTvColor.setText(astro.getColor());
        mTvQFriend.setText(astro.getQFriend());
        // Concatenating with an empty string turns the value into a String, so the CharSequence
        // form of setText is used rather than the resource-id form.
        mTvNumber.setText(astro.getNumber() + "");
        mTvSummary.setText(astro.getSummary());
    }

    @Override
    public void onAstroFail(int errorCode, String message) {
        // Only logs the message; the fields keep the previous sign's values.
        Logger.outPut(TAG, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_constellation;
    }

    @OnClick(R.id.tv_change_astro)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_astro:
                Intent intent = new Intent(getContext(), ConstellationChangeActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
    }
    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAstroUpdate(AstroEvent event){
        Constellation constellation = event.getConstellation();
        String name = constellation.getName();
        // Banner and icon are stored as resource names and turned into ids by Utils.getResourceId.
        mIvBanner.setImageResource(Utils.getResourceId(getContext(),constellation.getBanner()));
        mIvIcon.setImageResource(Utils.getResourceId(getContext(),constellation.getIcon()));
        RequestManager.getInstance().requestConstellationList(name,this);
        // Calling initWidget again loads both ad slots a second time for the new sign.
        initWidget();
    }

    private void registerEventBus(){
        EventBus.getDefault().register(this);
    }

    private void unregisterEventBus(){
        EventBus.getDefault().unregister(this);
    }
}
