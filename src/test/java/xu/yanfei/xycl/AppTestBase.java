package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.DataServer;
import xu.yanfei.xycl.ad.helper.InformationFlowHelper;
import xu.yanfei.xycl.ad.helper.InformationLeftFlowHelper;
import xu.yanfei.xycl.ad.helper.RewardVideoHelper;
import xu.yanfei.xycl.ad.util.SharedPreUtils;
import xu.yanfei.xycl.db.CityController;
import xu.yanfei.xycl.db.DbController;
import xu.yanfei.xycl.db.ProvinceController;
import xu.yanfei.xycl.ui.activity.LauncherActivity;

/**
 * Each test runs on a new phone: the app's process-wide singletons are cleared, the stand-in server
 * answers the app's requests and the location stand-in reports 武汉市.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void newPhone() throws Exception {
        DataServer.start();
        // These properties are what the location reports; a test may set amap.city again before
        // starting an activity.
        System.setProperty("amap.city", "武汉市");
        System.setProperty("amap.district", "洪山区");
        // Each class's static field of its own type is set to null, so the next getInstance builds
        // a new instance instead of carrying state between tests.
        for (Class<?> type : new Class<?>[]{CityController.class, ProvinceController.class, DbController.class,
                SharedPreUtils.class, InformationFlowHelper.class, InformationLeftFlowHelper.class,
                RewardVideoHelper.class, EventBus.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Only fields of exactly that type; other statics of these classes are kept.
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** ButterKnife's debounced clicks stay off until the main thread runs again: a new phone starts with them on. */
    @Before
    public void clicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Starts the app as the phone does: the launcher stores the weather kinds and the signs. */
    protected static void launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher is done once 33 entries are stored.
        waitFor(() -> DbController.getInstance(launcher).searchAll().size() == 33);
    }

    /** Waits until the activity starts the given one, and returns the intent that starts it. */
    protected static Intent started(Activity from, Class<?> to) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains started intents up to the wanted one; those before it are dropped and not
            // seen by a later call.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(to.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Not null: waitFor throws if the activity is never started.
        return found[0];
    }

    /** A row that showed an ad, reused for the plain row after it as a scrolling list does, shows no ad. */
    @SuppressWarnings("unchecked")
    protected static void adRowReusedForAPlainRow(RecyclerView list, int adRow) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // View type 0 must be a row that holds frame_ad.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        ViewGroup frame = row.itemView.findViewById(R.id.frame_ad);
        adapter.bindViewHolder(row, adRow);
        // The ad is added later, so wait for it before rebinding.
        waitFor(() -> frame.getChildCount() == 1);
        adapter.bindViewHolder(row, adRow + 1);
        assertEquals(0, frame.getChildCount());
    }

    /** Lets the main thread run and its clock go on, as on the phone, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the paused main looper's clock by 100 ms and runs what falls due, so delayed
            // posts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // The limit is wall-clock time; the condition is checked first, so one that holds at
            // the last moment still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Lets work on other threads, such as the server's answers, progress before the
                // next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
