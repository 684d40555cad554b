/*
 * Sets the splash layout, then has the SDK load and show a splash ad into the container, with the
 * skip view and 3000 ms passed as its wait time. This activity is the ad's listener, and both the
 * dismiss callback and the no-ad callback call next(), which leads on to MainActivity.
 */
package xu.yanfei.xycl.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.ui.activity.MainActivity;

/**
 * GDT's splash ad, then MainActivity once it is dismissed or when no ad comes.
 */
public class SplashTencentActivity extends AppCompatActivity implements SplashADListener {

    private static final String TAG = "SplashTencentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The SplashAD object is not stored; everything after this call arrives through the
        // callbacks below.
        new SplashAD(this, (ViewGroup) findViewById(R.id.splash_container), findViewById(R.id.skip_view),
                Constants.TencentAppId, Constants.Tencent_COOPEN_ID, this, 3000);
    }

    /**
     * Finishing right after the start keeps the splash screen off the back stack.
     */
    private void next() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onADPresent() {
        Logger.outPut(TAG, "onADPresent");
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        // Logs the SDK's code and message, then continues anyway, so a failed ad still leads on to
        // MainActivity.
        Logger.outPut(TAG, "onNoAD " + error.getErrorCode() + " " + error.getErrorMsg());
        next();
    }
}
