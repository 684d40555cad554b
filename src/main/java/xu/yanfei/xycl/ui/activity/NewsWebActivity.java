/*
 * Shows the page named by the intent extra "url" in a WebView, under a blue toolbar with the app
 * name and a back arrow. getContentId supplies the layout, and initWidget styles the toolbar,
 * wires the back arrow to finish the activity and loads the page.
 */
package xu.yanfei.xycl.ui.activity;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ui.base.BaseActivity;

/**
 * A news page (extra "url") in a WebView under the toolbar.
 */
public class NewsWebActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_news_web;
    }

    protected String getUrl() {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The toolbar views come from the shared toolbar layout, restyled here with white text and
        // a white back icon on blue.
        findViewById(R.id.rl_tool_layout).setBackgroundResource(R.color.colorBlue1);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.app_name);
        title.setTextColor(Color.WHITE);
        ImageView back = findViewById(R.id.toolbar_onBack);
        back.setImageResource(R.drawable.icon_back_white);
        back.setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }
}
