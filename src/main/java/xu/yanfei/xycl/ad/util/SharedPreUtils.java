/*
 * Lazily opens one private preferences file for the whole app and offers typed int and boolean
 * reads and writes on it. getInstance needs App.onCreate to have run first, because the file is
 * opened through App.getContext().
 */
package xu.yanfei.xycl.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import xu.yanfei.xycl.ad.application.App;

/**
 * The app's SharedPreferences.
 */
public class SharedPreUtils {

    private static final String SHARED_NAME = "xycl";
    private static SharedPreUtils sInstance;
    private final SharedPreferences mShared;

    private SharedPreUtils() {
        mShared = App.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreUtils();
        }
        return sInstance;
    }

    public int getInt(String key, int def) {
        return mShared.getInt(key, def);
    }

    public void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight afterwards sees the new value even before the file is saved.
        mShared.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return mShared.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        mShared.edit().putBoolean(key, value).apply();
    }
}
