/*
 * The phone's part, for starting the app here (not part of the test run): starts the stand-in
 * server and points the app's hosts at it, gives the location stand-in a city (-Dcity, default
 * 武汉市), launches the manifest's LAUNCHER activity under Robolectric, grants the permissions when
 * they are asked as a user would, follows each activity that is started until MainActivity shows,
 * then prints the texts on the screen and writes a picture of it (-Dpicture, default
 * target/screen.png).
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart {

    @Test
    public void start() throws Exception {
        DataServer.start();
        System.setProperty("amap.city", System.getProperty("city", "武汉市"));
        System.setProperty("amap.district", System.getProperty("district", ""));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open(intent);
        long end = System.currentTimeMillis() + 30000;
        while (!activity.getClass().getSimpleName().equals("MainActivity") && System.currentTimeMillis() < end) {
            run(1000);
            ShadowActivity screen = shadowOf(activity);
            ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
            if (asked != null && !granted(activity, asked.requestedPermissions)) {
                System.out.println("[phone] granting " + String.join(", ", asked.requestedPermissions));
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
            }
            for (Intent next; (next = screen.getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(context.getPackageName())) {
                    activity = open(next);
                }
            }
        }
        run(5000);
        System.out.println("[phone] screen of " + activity.getClass().getName() + ":");
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File picture = new File(System.getProperty("picture", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[phone] picture: " + picture);
    }

    private static boolean granted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("[phone] opening " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main thread run and its clock go on for the given time. */
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[phone]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
