/*
 * Covers the settings screen reached from the weather page, and the feedback screen. The first
 * test follows each settings row to the activity it starts: WebActivity as user agreement or as
 * privacy page, told apart by which text view is visible, and IssueHelpActivity. The second test
 * checks the feedback screen: an empty commit is refused with a toast, and the counter shows
 * length over 150. 151 characters leave the counter at its last value and raise a warning toast. A
 * valid commit clears both the input and the counter.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import xu.yanfei.xycl.ui.activity.IssueHelpActivity;
import xu.yanfei.xycl.ui.activity.MainActivity;
import xu.yanfei.xycl.ui.activity.SettingActivity;
import xu.yanfei.xycl.ui.activity.WebActivity;

public class SettingsTest extends AppTestBase {

    @Test
    public void settingsFromTheWeatherPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_setting).performClick();
        // Each screen is built from the Intent its predecessor started, so it receives the extras
        // that screen put in.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_version_code)).getText().toString());

        settings.findViewById(R.id.ll_user).performClick();
        WebActivity user = Robolectric.buildActivity(WebActivity.class, started(settings, WebActivity.class)).setup().get();
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, user.findViewById(R.id.tv_yonghu).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.tv_yinsi).getVisibility());
        // a volume key leaves the page open
        user.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // A volume key press must not finish the page.
        assertFalse(user.isFinishing());

        settings.findViewById(R.id.ll_yinsi).performClick();
        // The same WebActivity class is started again; the privacy mode is told apart by which
        // text is visible.
        Intent privacy = started(settings, WebActivity.class);
        WebActivity yinsi = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals(View.VISIBLE, yinsi.findViewById(R.id.tv_yinsi).getVisibility());

        settings.findViewById(R.id.ll_issue).performClick();
        assertNotNull(started(settings, IssueHelpActivity.class));
    }

    @Test
    public void feedbackCountsAndIsNotSentEmpty() {
        IssueHelpActivity issue = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        EditText suggestion = issue.findViewById(R.id.et_input_suggestion);
        TextView count = issue.findViewById(R.id.tv_count);
        View commit = issue.findViewById(R.id.btn_commit);

        commit.performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);

        suggestion.setText("天气很准");
        assertEquals("4/150", count.getText().toString());
        // A new 151-char array is all NUL, and replacing each NUL gives 151 copies of one
        // character, one over the limit.
        suggestion.setText(new String(new char[151]).replace('\0', '好'));
        // The counter keeps the earlier 4/150 instead of 151/150, so the over-long text is not
        // counted.
        assertEquals("4/150", count.getText().toString());
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());

        suggestion.setText("天气很准");
        commit.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful commit the input is emptied and the counter starts again at 0/150.
        assertEquals("", suggestion.getText().toString());
        assertEquals("0/150", count.getText().toString());
    }
}
