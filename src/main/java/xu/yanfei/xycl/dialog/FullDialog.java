package xu.yanfei.xycl.dialog;

import android.content.Context;
import android.view.View;

import xu.yanfei.xycl.R;

/**
 * Says that the city list is full; its one button closes it.
 */
public class FullDialog extends AddCityDialog {

    public interface OnClickListener {
        void onClick();
    }

    public FullDialog(Context context, OnClickListener listener) {
        // listener must not be null. listener::onClick is bound here and throws
        // NullPointerException at once.
        super(context, "关注的城市已满，请先删除部分城市", listener::onClick);
        // Hiding Cancel leaves OK as the only button.
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
    }
}
