/*
 * Covers app start. The first test builds LauncherActivity and waits for the seeded table to reach
 * 33 rows, with the twelve constellations loaded into Seal. It then grants the three permissions,
 * feeds the result back, and follows SplashTencentActivity on to MainActivity, checking that each
 * earlier screen finishes. The second test feeds denials through the three-argument
 * onRequestPermissionsResult with different flag arrays and checks whether the launcher also opens
 * the app's details settings.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import xu.yanfei.xycl.ad.activity.SplashTencentActivity;
import xu.yanfei.xycl.db.DbController;
import xu.yanfei.xycl.ui.activity.LauncherActivity;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.util.Seal;

public class StartTest extends AppTestBase {

    /**
     * The same three permissions are granted on the shadow application and passed back as the
     * request result, in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void launcherSeedsDataAndGoesThroughTheSplashToMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> DbController.getInstance(launcher).searchAll().size() == 33);
        assertEquals(12, Seal.getConstellationList().size());
        assertEquals("白羊座", Seal.getConstellationList().get(0).getName());

        shadowOf(launcher.getApplication()).grantPermissions(PERMISSIONS);
        // Request code 200, and every result 0, which is PackageManager.PERMISSION_GRANTED.
        launcher.onRequestPermissionsResult(200, PERMISSIONS, new int[]{0, 0, 0});
        Intent splash = started(launcher, SplashTencentActivity.class);
        assertTrue(launcher.isFinishing());

        SplashTencentActivity splashActivity = Robolectric.buildActivity(SplashTencentActivity.class, splash).setup().get();
        started(splashActivity, MainActivity.class);
        assertTrue(splashActivity.isFinishing());
    }

    private static List<String> actions(LauncherActivity launcher) {
        List<String> actions = new ArrayList<>();
        // Drains every started intent from the shadow and records each one's action, followed by a
        // space and the data string when it has data.
        for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            actions.add(i.getAction() + (i.getData() == null ? "" : " " + i.getDataString()));
        }
        return actions;
    }

    @Test
    public void aDeniedPermissionClosesTheLauncherOrOpensTheAppsSettings() {
        LauncherActivity asked = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The second permission is denied (-1) with its flag true; the launcher must finish
        // without opening the details settings.
        asked.onRequestPermissionsResult(PERMISSIONS, new int[]{0, -1, 0}, new boolean[]{false, true, false});
        assertTrue(asked.isFinishing());
        assertFalse(actions(asked).contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));

        LauncherActivity never = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Here the third permission is denied and every flag is false; the launcher must finish
        // and also open the details settings for package xu.yanfei.xycl.
        never.onRequestPermissionsResult(PERMISSIONS, new int[]{0, 0, -1}, new boolean[]{false, false, false});
        assertTrue(never.isFinishing());
        assertTrue(actions(never).contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:xu.yanfei.xycl"));
    }
}
