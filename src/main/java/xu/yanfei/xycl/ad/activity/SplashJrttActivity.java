/*
 * Shows no ad itself: creating it starts MainActivity and then finishes, which keeps this screen
 * off the back stack.
 */
package xu.yanfei.xycl.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import xu.yanfei.xycl.ui.activity.MainActivity;

/**
 * The Jrtt splash screen: goes on to MainActivity.
 */
public class SplashJrttActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
