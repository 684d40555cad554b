/*
 * Receives an int result on success, or an error code and message on failure.
 */
package xu.yanfei.xycl.listener;

public interface OnOFFListener {
    void onOffSuccess(int result);

    void onOffFail(int errCode, String err);
}
