/*
 * Connects ConstellationFragment's annotated fields and click handler to views found in the
 * inflated layout, and undoes that on unbind. The constructor assigns each field from the source
 * view and routes clicks on tv_change_astro to onViewClicked. unbind clears those fields and the
 * listener, and it can run only once.
 */
package xu.yanfei.xycl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xu.yanfei.xycl.R;

public class ConstellationFragment_ViewBinding implements Unbinder {
  private ConstellationFragment target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  private View viewTvChangeAstro;

  @UiThread
  public ConstellationFragment_ViewBinding(final ConstellationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view is not of the expected class, naming the field in the message.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'mTvHealth'", TextView.class);
    target.mTvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'mTvLove'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
    target.mTvQFriend = Utils.findRequiredViewAsType(source, R.id.tv_QFriend, "field 'mTvQFriend'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'mTvNumber'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mFrameAdLayout1 = Utils.findRequiredViewAsType(source, R.id.fl_ad1, "field 'mFrameAdLayout1'", LinearLayout.class);
    target.mFrameAdLayout2 = Utils.findRequiredViewAsType(source, R.id.fl_ad2, "field 'mFrameAdLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_astro, "method 'onViewClicked'");
    viewTvChangeAstro = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap opens the change screen once.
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
    ConstellationFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mIvIcon = null;
    target.mTvAll = null;
    target.mTvHealth = null;
    target.mTvLove = null;
    target.mTvMoney = null;
    target.mTvWork = null;
    target.mTvQFriend = null;
    target.mTvColor = null;
    target.mTvNumber = null;
    target.mTvSummary = null;
    target.mFrameAdLayout1 = null;
    target.mFrameAdLayout2 = null;

    // Removing the listener drops its hold on the fragment through the captured target.
    viewTvChangeAstro.setOnClickListener(null);
    viewTvChangeAstro = null;
  }
}
