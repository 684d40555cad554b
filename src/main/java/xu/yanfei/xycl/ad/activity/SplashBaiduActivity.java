/*
 * Shows no ad of its own: on creation it starts MainActivity and finishes itself, so pressing back
 * from MainActivity does not return to this screen.
 */
package xu.yanfei.xycl.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import xu.yanfei.xycl.ui.activity.MainActivity;

/**
 * The Baidu splash screen: goes on to MainActivity.
 */
public class SplashBaiduActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
