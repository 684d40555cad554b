/*
 * The shared confirm dialog asking whether to quit; confirm closes it and then runs the listener.
 */
package xu.yanfei.xycl.dialog;

import android.content.Context;

public class ExitDialog extends AddCityDialog {

    public ExitDialog(Context context, OnRemoteListener listener) {
        super(context, "确定退出程序吗？", listener);
    }
}
