/*
 * Settings screen. It styles the shared toolbar with a white title and a back arrow that finishes
 * the activity, and shows the value from Tool.getVersionCode. It fills frame_ad with an
 * information-flow ad sized to the screen width. Three rows open WebActivity, with a title and flg
 * extra, or IssueHelpActivity. onDestroy calls InformationFlowHelper.create(this).destroy() for
 * the ad.
 */
package xu.yanfei.xycl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.helper.InformationFlowHelper;
import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.ui.base.BaseActivity;

public class SettingActivity extends BaseActivity {

  @BindView(R.id.rl_tool_layout)
  RelativeLayout mToolLayout;
  @BindView(R.id.toolbar_title)
  TextView mToolbarTitle;
  @BindView(R.id.toolbar_onBack)
  ImageView toolbarOnBack;
  @BindView(R.id.tv_version_code)
  TextView mTvVersionCode;
  @BindView(R.id.frame_ad)
  FrameLayout mFrameAdLayout;

  @Override
  public int getContentId() {
    return R.layout.fragment_settings;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    mToolLayout.setBackgroundResource(R.color.colorGreen1);
    mToolbarTitle.setText(R.string.setting);
    mToolbarTitle.setTextColor(Color.WHITE);
    toolbarOnBack.setVisibility(View.VISIBLE);
    toolbarOnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    toolbarOnBack.setImageResource(R.drawable.icon_pre);
    mTvVersionCode.setText(Tool.getVersionCode(this));

  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Ad width is the screen width in dp minus a 20 dp margin. Example: 1080 px at density 3 gives
    // 360 dp, so 340 is requested.
    int screenWidthDp = Tool.px2dip(this, Tool.getScreenWidth(this));
    int intervalWidthDp = 20;
    InformationFlowHelper.create(this).showInfoAd(
        mFrameAdLayout,
        screenWidthDp - intervalWidthDp,
        0,
        this
    );

  }

  /**
   * 点击事件
   *
   * @param view
   */
  @OnClick ({R.id.ll_user, R.id.ll_yinsi, R.id.ll_issue})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_user:
        Intent intent1 = new Intent(this, WebActivity.class);
        intent1.putExtra("title", "用户协议");
        // flg tells WebActivity which page to show: 2 goes with the user agreement title and 1
        // with the privacy title.
        intent1.putExtra("flg", 2);
        startActivity(intent1);

        break;
      case R.id.ll_yinsi:
        Intent intent2 = new Intent(this, WebActivity.class);
        intent2.putExtra("title", "隐私声明");
        intent2.putExtra("flg", 1);
        startActivity(intent2);

        break;
      case R.id.ll_issue:
        startActivity(new Intent(this, IssueHelpActivity.class));
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    InformationFlowHelper.create(this).destroy();
  }
}
