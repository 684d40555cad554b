/*
 * Connects a JokeActivity's view fields to views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in the given root, casts it to the field's type and assigns it. unbind detaches the target and
 * nulls the same five fields.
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
import butterknife.internal.Utils;

import xu.yanfei.xycl.R;

public class JokeActivity_ViewBinding implements Unbinder {
  private JokeActivity target;

  @UiThread
  public JokeActivity_ViewBinding(JokeActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set
    // before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JokeActivity_ViewBinding(JokeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the stated type; the quoted field
    // name is what the error message reports.
    target.toolbarOnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_onBack, "field 'toolbarOnBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'rlToolLayout'", RelativeLayout.class);
    target.mTvJokeData = Utils.findRequiredViewAsType(source, R.id.tv_joke_data, "field 'mTvJokeData'", TextView.class);
    target.mFrameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'mFrameAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JokeActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarOnBack = null;
    target.toolbarTitle = null;
    target.rlToolLayout = null;
    target.mTvJokeData = null;
    target.mFrameAd = null;
  }
}
