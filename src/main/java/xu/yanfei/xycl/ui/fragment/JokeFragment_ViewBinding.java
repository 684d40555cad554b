/*
 * Assigns JokeFragment's toolbar title and toolbar layout from the inflated view and clears them
 * on unbind. Only these two fields are bound, with no click handlers.
 */
package xu.yanfei.xycl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xu.yanfei.xycl.R;

public class JokeFragment_ViewBinding implements Unbinder {
  private JokeFragment target;

  @UiThread
  public JokeFragment_ViewBinding(JokeFragment target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'rlToolLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JokeFragment target = this.target;
    // unbind runs once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rlToolLayout = null;
  }
}
