/*
 * Walks the horoscope tab: it reads a fortune, opens the sign chooser, unlocks a locked sign
 * through the reward video, then picks another sign and checks that the fortune changes. Last, it
 * checks that a video closed before its reward leaves a sign locked. Locks are read from the list
 * in Seal, which the chooser and the reward screen both act on, so the order matters: sign 2 is
 * unlocked first, sign 1 is then chosen, and sign 3 is checked last while still locked. The field
 * helper reaches the ad listener through private fields.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import xu.yanfei.xycl.ad.activity.RewardVideoActivity;
import xu.yanfei.xycl.ad.helper.RewardVideoHelper;
import xu.yanfei.xycl.dialog.LookVideoDialog;
import xu.yanfei.xycl.ui.activity.ConstellationChangeActivity;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.util.Seal;

public class HoroscopeTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    @Test
    public void changeTheSignAndUnlockOneWithTheRewardVideo() throws Exception {
        launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The TabLayout is not found by id but as child 1 of the pager's parent; tab index 3 is
        // the horoscope page.
        View pager = main.findViewById(R.id.tab_vp);
        ((TabLayout) ((ViewGroup) pager.getParent()).getChildAt(1)).getTabAt(3).select();
        waitFor(() -> main.findViewById(R.id.tv_all) != null);
        TextView all = main.findViewById(R.id.tv_all);
        waitFor(() -> all.getText().length() > 0);
        assertEquals("80%", all.getText().toString());

        main.findViewById(R.id.tv_change_astro).performClick();
        // The Intent returned by started is passed into a real ConstellationChangeActivity, so it
        // gets the same extras.
        Intent change = started(main, ConstellationChangeActivity.class);
        ConstellationChangeActivity signs = Robolectric.buildActivity(ConstellationChangeActivity.class, change).setup().get();
        RecyclerView grid = signs.findViewById(R.id.recycler);
        // Twelve children means every sign is bound, so reading children 1, 2 and 3 below cannot
        // run past the grid.
        waitFor(() -> grid.getChildCount() == 12);

        // 双子座 is locked: the video unlocks it
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.iv_hint).getVisibility());
        grid.getChildAt(2).findViewById(R.id.iv_hint).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LookVideoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent video = started(signs, RewardVideoActivity.class);
        // The grid position travels under "pos", which tells the reward screen which entry of the
        // Seal list to unlock.
        assertEquals(2, video.getIntExtra("pos", -1));
        RewardVideoActivity reward = Robolectric.buildActivity(RewardVideoActivity.class, video).setup().get();
        // The reward screen finishing is the signal that the video is over, after which the lock
        // is checked.
        waitFor(reward::isFinishing);
        assertFalse(Seal.getConstellationList().get(2).isLock());
        waitFor(() -> grid.getChildAt(2).findViewById(R.id.iv_hint).getVisibility() == View.INVISIBLE);

        // choosing 金牛座 shows its fortune
        grid.getChildAt(1).findViewById(R.id.iv_astro).performClick();
        // Picking a sign closes the chooser; the TextView taken earlier from MainActivity is then
        // awaited until it shows the new figure.
        assertTrue(signs.isFinishing());
        waitFor(() -> all.getText().toString().equals("75%"));
        assertEquals("处女座", ((TextView) main.findViewById(R.id.tv_QFriend)).getText().toString());

        // a video that the user closes before its reward unlocks nothing
        RewardVideoHelper.create(signs).loadRewardVideoTencent(signs, 3);
        // Two reflective hops: the helper's rewardVideoAD field, then that object's listener,
        // which is the callback set up for position 3 by the call above.
        RewardVideoADListener closed = field(field(RewardVideoHelper.create(signs), "rewardVideoAD"), "listener");
        // Show and then close, with no reward callback between them, so entry 3 must stay locked.
        closed.onADShow();
        closed.onADClose();
        assertTrue(Seal.getConstellationList().get(3).isLock());
    }
}
