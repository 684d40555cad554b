/*
 * The shared confirm dialog with a delete-city question; confirm closes it and then runs the
 * listener.
 */
package xu.yanfei.xycl.dialog;

import android.content.Context;

public class DeleteCityDialog extends AddCityDialog {

    public DeleteCityDialog(Context context, OnRemoteListener listener) {
        super(context, "确定删除该城市吗？", listener);
    }
}
