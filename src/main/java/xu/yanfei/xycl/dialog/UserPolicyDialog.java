package xu.yanfei.xycl.dialog;

import android.content.Context;
import android.widget.Button;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.SharedPreUtils;

/**
 * Shown on first start: agreeing to the user agreement and privacy statement stores
 * IS_FIRST_START, so it shows once.
 */
public class UserPolicyDialog extends AddCityDialog {

    public UserPolicyDialog(Context context, OnRemoteListener listener) {
        super(context, "欢迎使用！使用前请阅读并同意《用户协议》与《隐私声明》，我们将按照其中的约定使用和保护您的信息。", () -> {
            // The flag is written before the listener runs, so it is stored even if the listener
            // throws.
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            if (listener != null) {
                listener.onRemoteSuccess();
            }
        });
        ((Button) findViewById(R.id.btn_ok)).setText("同意");
        ((Button) findViewById(R.id.btn_cancel)).setText("不同意");
        // Back and outside touches do not close this dialog. Only the two buttons do, and only
        // agreeing stores the flag.
        setCancelable(false);
    }
}
