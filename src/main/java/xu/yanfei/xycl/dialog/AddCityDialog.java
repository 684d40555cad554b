package xu.yanfei.xycl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import xu.yanfei.xycl.R;

/**
 * Asks whether to follow the chosen city: confirm calls the listener, both buttons close it.
 * The other confirm dialogs are this one with their own texts.
 */
public class AddCityDialog extends Dialog {

    public interface OnRemoteListener {
        void onRemoteSuccess();
    }

    public AddCityDialog(Context context, Activity activity, OnRemoteListener listener) {
        // The owner activity is set after the shared constructor, which does not take one.
        this(context, "是否将该城市添加到关注列表？", listener);
        setOwnerActivity(activity);
    }

    protected AddCityDialog(Context context, String message, OnRemoteListener listener) {
        super(context);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // With a null listener, OK behaves the same as Cancel.
            dismiss();
            if (listener != null) {
                listener.onRemoteSuccess();
            }
        });
    }
}
