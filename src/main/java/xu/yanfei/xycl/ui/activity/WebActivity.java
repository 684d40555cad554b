/*
 * Shows a page with a blue toolbar, a white title taken from the "title" extra and a white back
 * icon. The "flg" extra decides which of two text views is visible. initData must run before
 * initWidget, because initWidget reads mTitle and mFlg. The back key first steps back through the
 * web view's history and only then leaves the screen. onDestroy clears cookies and tears the web
 * view down before the base class finishes its own teardown.
 */
package xu.yanfei.xycl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.ui.base.BaseActivity;

public class WebActivity extends BaseActivity {


    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_yinsi_title)
    TextView mTvYinsiTitle;
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;

    private String mTitle;
    /**
     * Read from the "flg" extra, which defaults to 0 when the extra is absent; only 1 is treated
     * specially by initWidget.
     */
    private int mFlg;//1-隐私政策与条款

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitle = getIntent().getStringExtra("title");
        mFlg = getIntent().getIntExtra("flg", 0);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
        mToolbarTitle.setText(mTitle);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
        // Flag 1 shows mTvYinsi; any other value, including the default 0, shows mTvYonghu
        // instead.
        if (mFlg == 1) {
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
        } else {
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
        }

    }

    private void initView(){
        WebSettings settings= webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);    //设置文件访问
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setSupportZoom(true);	// 支持缩放
        settings.setLoadWithOverviewMode(true);//自适应屏幕

        //设置分辨率(解决部分页面与手机分辨率不完全匹配。)
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int DeviceDensity = metrics.densityDpi;
        if (DeviceDensity == DisplayMetrics.DENSITY_HIGH){
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else if (DeviceDensity == DisplayMetrics.DENSITY_MEDIUM){
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }else if (DeviceDensity == DisplayMetrics.DENSITY_LOW){
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }else if (DeviceDensity == DisplayMetrics.DENSITY_XHIGH){
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else if (DeviceDensity == DisplayMetrics.DENSITY_TV){
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else{
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        //设置布局样式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //开启本地DOM存储
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);	//开启缓存机制
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Flags 1 and 2 each load one fixed page; any other flag loads nothing, so the view stays
        // blank.
        if (mFlg == 1) {
            webView.loadUrl("http://docs.example/resourcelabel/word/Jx3vIlZwq7yyGj9REez.html");
        }
        if (mFlg == 2) {
            webView.loadUrl("http://docs.example/resourcelabel/word/0d1M0Uu04hMXR9IozXP.html");
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                try {
                    // http and https links reload inside this same view; any other scheme is
                    // handed to the system as a browsable ACTION_VIEW intent in a new task.
                    String scheme = Uri.parse(url).getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        webView.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    // Returning true tells the WebView the navigation was handled here, so it does
                    // not load the URL itself as well.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return false;
                }
            }

        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onDestroy() {

        // CookieManager is a process-wide singleton, so this removes cookies for every WebView in
        // the app, not just this one.
        CookieSyncManager.createInstance(getApplicationContext()); //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.removeAllCookie();// Removes all cookies.
        CookieSyncManager.getInstance().sync(); // forces sync manager to sync now

        if (webView != null) {
            // Clients are detached before destroy() so no callback reaches this activity
            // afterward; the null check and the null assignment keep a later call from touching a
            // destroyed view.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back only goes to the previous page and consumes the key;
        // with no history, onBackPressed runs and the key is still passed to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    @OnClick(R.id.toolbar_onBack)
    public void onViewClicked() {
        finish();
    }
}
