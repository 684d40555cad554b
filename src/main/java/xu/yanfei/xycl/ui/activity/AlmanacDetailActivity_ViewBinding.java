/*
 * Looks up each of AlmanacDetailActivity's annotated views by id under a root view and assigns it
 * to the matching field; unbind sets them all back to null. The one-argument constructor uses the
 * activity window's decor view as the root, so it must run after the content view is set. No click
 * listener is attached here: toolbarOnBack is bound only as a field, and its click is set in the
 * activity's initWidget.
 */
package xu.yanfei.xycl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xu.yanfei.xycl.R;

public class AlmanacDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AlmanacDetailActivity target;

  @UiThread
  public AlmanacDetailActivity_ViewBinding(AlmanacDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlmanacDetailActivity_ViewBinding(AlmanacDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    // The string names the field in that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'mToolLayout'", RelativeLayout.class);
    target.mTvYangli = Utils.findRequiredViewAsType(source, R.id.tv_yangli, "field 'mTvYangli'", TextView.class);
    target.mTvNongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'mTvNongli'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'mTvYi'", TextView.class);
    target.mTvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'mTvJi'", TextView.class);
    target.toolbarOnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_onBack, "field 'toolbarOnBack'", ImageView.class);
    target.mTvWuxing = Utils.findRequiredViewAsType(source, R.id.tv_wuxing, "field 'mTvWuxing'", TextView.class);
    target.mTvChongsha = Utils.findRequiredViewAsType(source, R.id.tv_chongsha, "field 'mTvChongsha'", TextView.class);
    target.mTvJishen = Utils.findRequiredViewAsType(source, R.id.tv_jishen, "field 'mTvJishen'", TextView.class);
    target.mTvXiongshen = Utils.findRequiredViewAsType(source, R.id.tv_xiongshen, "field 'mTvXiongshen'", TextView.class);
    target.mTvBaiji = Utils.findRequiredViewAsType(source, R.id.tv_baiji, "field 'mTvBaiji'", TextView.class);
    // Bound as a LinearLayout, so the view with this id in activity_almanac_detail must be a
    // LinearLayout.
    target.mInfoLeftLayout = Utils.findRequiredViewAsType(source, R.id.fl_info, "field 'mInfoLeftLayout'", LinearLayout.class);
    target.mFrameBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFrameBanner'", FrameLayout.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlmanacDetailActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity's views be released after unbind.
    target.mToolbarTitle = null;
    target.mToolLayout = null;
    target.mTvYangli = null;
    target.mTvNongli = null;
    target.mTvHint = null;
    target.mTvWeek = null;
    target.mTvYi = null;
    target.mTvJi = null;
    target.toolbarOnBack = null;
    target.mTvWuxing = null;
    target.mTvChongsha = null;
    target.mTvJishen = null;
    target.mTvXiongshen = null;
    target.mTvBaiji = null;
    target.mInfoLeftLayout = null;
    target.mFrameBanner = null;
    target.mTvDay = null;
  }
}
