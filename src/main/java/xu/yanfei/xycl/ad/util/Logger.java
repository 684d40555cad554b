/*
 * Writes tagged messages to Android's error-level log, but only while the private isDebug flag is
 * true.
 */
package xu.yanfei.xycl.ad.util;

import android.util.Log;

public class Logger {
    private static boolean isDebug=true;
    public static void outPut(String tag,String string){
        if (isDebug){
            Log.e(tag,string);
        }
    }
}
