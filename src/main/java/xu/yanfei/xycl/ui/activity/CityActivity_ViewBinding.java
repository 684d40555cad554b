/*
 * Connects CityActivity's toolbar and list views to its fields and sends back-button clicks to
 * onViewClicked(), then undoes all of it in unbind. The constructor looks up each required view
 * under the given root and casts it, so a missing or wrongly typed view fails at binding time.
 * After unbind the activity holds no references to these views.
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

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Keeps the back-button view so unbind can detach its click listener; the activity's own field
   * is cleared separately.
   */
  private View view2131296552;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolLayout = null;
    target.mListView = null;

    // Removing the listener drops the view's path back to the activity through the anonymous
    // class.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
