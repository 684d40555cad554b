/*
 * Binds AddCityActivity's views from a root view and wires the back button to onViewClicked
 * through Butterknife's debouncing click listener. The one-argument constructor uses the window's
 * decor view as the root. unbind clears every bound field and the click listener, and may run only
 * once.
 */
package xu.yanfei.xycl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.view.QuickIndexBar;

public class AddCityActivity_ViewBinding implements Unbinder {
  private AddCityActivity target;

  /**
   * Kept so that unbind can detach the click listener that was set on it.
   */
  private View view2131296552;

  @UiThread
  public AddCityActivity_ViewBinding(AddCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCityActivity_ViewBinding(final AddCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id, so every id bound here must exist in
    // activity_add_city. The string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_onBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_onBack, "field 'mToolbarBack'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'mToolLayout'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mQuickindexbar = Utils.findRequiredViewAsType(source, R.id.quickindexbar, "field 'mQuickindexbar'", QuickIndexBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCityActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolLayout = null;
    target.mListView = null;
    target.mQuickindexbar = null;
    target.mTvHint = null;

    // Removing the listener drops its captured reference to target, so the button no longer holds
    // on to the activity.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
