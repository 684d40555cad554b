/*
 * Shows the constellation list in a three-column grid and reports the user's choice over EventBus.
 * The adapter's item callback posts an AstroEvent carrying that constellation and finishes. Its
 * lock callback shows a LookVideoDialog, and on success starts RewardVideoActivity with the item's
 * position. A LockEvent carrying a position clears that entry's lock in mConstellationList and
 * redraws the grid. The subscription runs from initData until onDestroy.
 */
package xu.yanfei.xycl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.activity.RewardVideoActivity;
import xu.yanfei.xycl.dialog.AddCityDialog;
import xu.yanfei.xycl.dialog.LookVideoDialog;
import xu.yanfei.xycl.entity.Constellation;
import xu.yanfei.xycl.event.AstroEvent;
import xu.yanfei.xycl.event.LockEvent;
import xu.yanfei.xycl.ui.adapter.ConstellViewAdapter;
import xu.yanfei.xycl.ui.base.BaseActivity;
import xu.yanfei.xycl.util.Seal;

/**
 * <p/>
 * 星座切换
 */

public class ConstellationChangeActivity extends BaseActivity {
  @BindView(R.id.toolbar_onBack) ImageView mToolbarBack;
  @BindView(R.id.toolbar_title) TextView mToolbarTitle;
  @BindView(R.id.rl_tool_layout) RelativeLayout mToolLayout;
  @BindView(R.id.recycler) RecyclerView mRecyclerView;

  private ConstellViewAdapter mConstellViewAdapter;
  /**
   * onUnlock indexes this list by the event's pos and edits the entry in place.
   */
  private ArrayList<Constellation> mConstellationList;

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    registerEventBus();
    mConstellationList = Seal.getConstellationList();
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    mToolLayout.setBackgroundResource(R.color.colorBlue1);
    mToolbarTitle.setText(R.string.change_constell);
    mToolbarTitle.setTextColor(Color.WHITE);
    mToolbarBack.setImageResource(R.drawable.icon_back_white);
  }

  @Override
  protected void processLogic() {
    super.processLogic();
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    mConstellViewAdapter = new ConstellViewAdapter(ConstellationChangeActivity.this, mConstellationList);
    mRecyclerView.setAdapter(mConstellViewAdapter);

    mConstellViewAdapter.setListener(new ConstellViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(Constellation constellation) {
        AstroEvent event = new AstroEvent(constellation);
        // The event is posted before finish so subscribers can switch to the chosen constellation;
        // this class itself subscribes only to LockEvent.
        EventBus.getDefault().post(event);
        finish();
      }

      @Override
      public void onLockClick(final int pos) {
        new LookVideoDialog(ConstellationChangeActivity.this, new AddCityDialog.OnRemoteListener() {
          @Override
          public void onRemoteSuccess() {

            Intent intent = new Intent(ConstellationChangeActivity.this, RewardVideoActivity.class);
            intent.putExtra("pos", pos);
            startActivity(intent);
          }
        }).show();
      }
    });
  }

  @Override
  protected int getContentId() {
    return R.layout.activity_constellation_change;
  }

  @OnClick({R.id.toolbar_onBack})
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with registerEventBus in initData so EventBus holds no reference to the destroyed
    // activity.
    unregisterEventBus();
  }

  /**
   * Delivered on the main thread so the list and adapter change on the UI thread. pos must be a
   * valid index into mConstellationList, or get throws IndexOutOfBoundsException.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUnlock(LockEvent event) {
    int pos = event.getPos();
    mConstellationList.get(pos).setLock(false);
    mConstellViewAdapter.notifyDataSetChanged();
  }

  /********************************* Event Bus begin **********************************************/

  private void registerEventBus() {
    EventBus.getDefault().register(this);
  }

  private void unregisterEventBus() {
    EventBus.getDefault().unregister(this);
  }

  /********************************* Event Bus end **********************************************/
}
