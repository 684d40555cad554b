/*
 * Attaches ConstellationChangeActivity's toolbar, title, tool layout and grid views to its fields,
 * and sends back-button clicks to the no-argument onViewClicked, which finishes the screen. Each
 * lookup is required and type-checked, so a missing or mismatched view fails in the constructor.
 * unbind clears those fields and the listener, and a second call throws.
 */
package xu.yanfei.xycl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xu.yanfei.xycl.R;

public class ConstellationChangeActivity_ViewBinding implements Unbinder {
  private ConstellationChangeActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131296552;

  @UiThread
  public ConstellationChangeActivity_ViewBinding(ConstellationChangeActivity target) {
    // The decor view is the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstellationChangeActivity_ViewBinding(final ConstellationChangeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_onBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_onBack, "field 'mToolbarBack'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on because the handler takes no argument; the back button is the only
        // click source here.
        target.onViewClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'mToolLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationChangeActivity target = this.target;
    // A null target means unbind has already run, so it refuses to run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener cuts the view's reference to the activity held through the anonymous
    // class.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
