/*
 * Shows one joke passed in through the intent's joke extra, under a green toolbar whose back icon
 * finishes the activity, and places an information-flow ad in the frame below. It extends
 * AppCompatActivity directly rather than BaseActivity, so onCreate sets the layout and binds the
 * views itself before touching them.
 */
package xu.yanfei.xycl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.helper.InformationFlowHelper;
import xu.yanfei.xycl.ad.util.Tool;

/**
 * <p/>
 * 笑话
 */

public class JokeActivity extends AppCompatActivity {
  @BindView(R.id.toolbar_onBack)
  ImageView toolbarOnBack;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.rl_tool_layout)
  RelativeLayout rlToolLayout;
  @BindView(R.id.tv_joke_data)
  TextView mTvJokeData;
  @BindView(R.id.frame_ad)
  FrameLayout mFrameAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_joke);
    // Binding must follow setContentView, since the lookup searches the content just set.
    ButterKnife.bind(this);

    toolbarOnBack.setVisibility(View.VISIBLE);
    toolbarTitle.setVisibility(View.VISIBLE);
    rlToolLayout.setBackgroundResource(R.color.colorGreen1);
    toolbarTitle.setText("笑话");
    toolbarTitle.setTextColor(Color.WHITE);
    toolbarOnBack.setImageResource(R.drawable.icon_pre);
    toolbarOnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // The five spaces indent the first line. If the extra is missing, getStringExtra returns null
    // and string concatenation prints the word null after the spaces.
    mTvJokeData.setText("     "+getIntent().getStringExtra("joke"));
    // The width passed is the screen width less 20, run through Tool.px2dip. For example, a screen
    // width of 1080 becomes 1060 before conversion.
    InformationFlowHelper
            .create(this)
            .showInfoAd(mFrameAd, Tool.px2dip(this, Tool.getScreenWidth(this) - 20), 0, this);
  }
}
