package xu.yanfei.xycl.ad.activity;

import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ui.activity.NewsWebActivity;

/**
 * The promotion page behind the floating icon.
 */
public class TuiaActivity extends NewsWebActivity {

    /**
     * This address is the only thing that sets the page apart from NewsWebActivity.
     */
    @Override
    protected String getUrl() {
        return Constants.Url_TUIA;
    }
}
