/*
 * Connects CityManagerActivity's five @BindView fields to views found under a root view. Clicks on
 * the back button and the add-city button are routed to onViewClicked(View), which receives the
 * clicked view so it can switch on its id. unbind reverses each step: it clears the fields,
 * detaches both listeners, and throws if called twice.
 */
package xu.yanfei.xycl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xu.yanfei.xycl.R;

public class CityManagerActivity_ViewBinding implements Unbinder {
  private CityManagerActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener later.
   */
  private View view2131296552;

  /**
   * Holds the add-city button for the same purpose; it is also stored in the activity's
   * mBtnAddCity field.
   */
  private View view2131296314;

  @UiThread
  public CityManagerActivity_ViewBinding(CityManagerActivity target) {
    // The decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityManagerActivity_ViewBinding(final CityManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_onBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_onBack, "field 'mToolbarBack'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through matters, because onViewClicked decides what to do from its id.
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.rlToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'rlToolLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The same view serves as the mBtnAddCity field and as a click source, so one lookup serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.btn_add_city, "field 'mBtnAddCity' and method 'onViewClicked'");
    target.mBtnAddCity = Utils.castView(view, R.id.btn_add_city, "field 'mBtnAddCity'", Button.class);
    view2131296314 = view;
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
    CityManagerActivity target = this.target;
    // Once target has been nulled by a first call, a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.rlToolLayout = null;
    target.mRecyclerView = null;
    target.mBtnAddCity = null;

    // Detaching both listeners removes the views' references to the activity held through the
    // anonymous classes.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
