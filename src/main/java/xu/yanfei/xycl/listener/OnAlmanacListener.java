/*
 * Receives the Almanac result of a request, or its error code and message.
 */
package xu.yanfei.xycl.listener;

import xu.yanfei.xycl.entity.Almanac;

public interface OnAlmanacListener {
    void onAlmanacSuccess(Almanac almanac);

    void onAlmanacFail(int errCode,String err);
}
