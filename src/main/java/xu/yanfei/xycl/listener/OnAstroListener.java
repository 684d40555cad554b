/*
 * Receives the Astro result of a request, or its error code and message.
 */
package xu.yanfei.xycl.listener;

import xu.yanfei.xycl.entity.db.http.Astro;

//星座运势的监听
public interface OnAstroListener {
    void onAstroSuccess(Astro astro);

    void onAstroFail(int errCode, String err);
}
