/*
 * Gives every fragment a fixed life cycle: the view is bound when created, the set-up hooks run
 * once the view exists, and the bindings are released when the view goes. Because the hooks run in
 * onViewCreated, getView() is non-null inside all of them.
 */
package xu.yanfei.xycl.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getContentId() and binds the fragment's views; once the view exists (also when a
 * subclass inflates it itself) it runs the set-up steps in order.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    public abstract int getContentId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentId(), container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields; a fragment's view can
        // be destroyed and rebuilt while the fragment itself lives on.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a subclass that inflates its view without binding it. Setting the
        // unbinder to null afterwards keeps unbind from running twice, which a binding rejects by
        // throwing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
