/*
 * Reads the sign position from the launching intent and passes it, with this activity, to
 * whichever reward-video loader Constants.AD_SHOW_TYPE selects.
 */
package xu.yanfei.xycl.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import xu.yanfei.xycl.ad.helper.RewardVideoHelper;
import xu.yanfei.xycl.ad.util.Constants;

/**
 * Plays the reward video that unlocks the sign at extra "pos"; the helper finishes it.
 */
public class RewardVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives position 0.
        int pos = getIntent().getIntExtra("pos", 0);
        RewardVideoHelper helper = RewardVideoHelper.create(getApplicationContext());
        switch (Constants.AD_SHOW_TYPE) {
            case 1:
                helper.loadRewardVideoPangolin(this, pos);
                break;
            case 2:
                helper.loadRewardVideoTencent(this, pos);
                break;
            // Any type other than 1 or 2 has no loader, so the activity closes at once rather than
            // staying open with no content view.
            default:
                finish();
                break;
        }
    }
}
