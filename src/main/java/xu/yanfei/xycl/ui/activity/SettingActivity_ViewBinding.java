/*
 * Wires the settings screen's views and clicks to a SettingActivity through ButterKnife's Unbinder
 * contract. The constructor looks up five views and stores them in the activity's fields. It also
 * finds three clickable rows and attaches a debouncing listener to each, and every listener
 * forwards to the same activity handler. unbind() reverses all of this once: it nulls the activity
 * fields, detaches the listeners and drops the held views.
 */
package xu.yanfei.xycl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xu.yanfei.xycl.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null value marks bindings that are already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Click targets are kept only so unbind() can detach their listeners later.
   */
  private View llYinsiView;

  private View llUserView;

  private View llIssueView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searching from the window's decor view lets any id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'mToolLayout'", RelativeLayout.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mFrameAdLayout = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'mFrameAdLayout'", FrameLayout.class);
    target.toolbarOnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_onBack, "field 'toolbarOnBack'", ImageView.class);
    // All three rows call onViewClicked(View), so the activity must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    llYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    llIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolLayout = null;
    target.mTvVersionCode = null;
    target.mFrameAdLayout = null;
    target.toolbarOnBack = null;

    // Removing each listener drops the anonymous class, which holds a reference to the activity.
    llYinsiView.setOnClickListener(null);
    llYinsiView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llIssueView.setOnClickListener(null);
    llIssueView = null;
  }
}
