/*
 * The shared confirm dialog offering a video to unlock a sign; confirm closes it and then runs the
 * listener.
 */
package xu.yanfei.xycl.dialog;

import android.content.Context;

public class LookVideoDialog extends AddCityDialog {

    public LookVideoDialog(Context context, OnRemoteListener listener) {
        super(context, "观看一段视频即可解锁该星座，是否观看？", listener);
    }
}
