/*
 * Gives every activity a fixed start-up order: the layout from getContentId is set and bound
 * before the four empty hooks run, so a subclass overriding any hook can already use its bound
 * views.
 */
package xu.yanfei.xycl.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the subclass's layout, binds its views, then runs its set-up steps in order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        ButterKnife.bind(this);
        // initData gets the saved state, which is null on a first start; initWidget, initClick and
        // processLogic then follow in that order.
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
}
