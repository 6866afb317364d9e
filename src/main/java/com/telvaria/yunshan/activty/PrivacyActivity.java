/*
 * Shows one of three bundled HTML documents in a WebView, chosen by the int extra "type" that
 * start() puts on the intent, and sets the top bar title to match. After each page finishes
 * loading, two JavaScript calls pass the company name and app name string resources into the page.
 * The top bar's back button closes the activity.
 */
package com.telvaria.yunshan.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.base.BaseActivity;

/**
 * 用户隐私协议界面
 */
public class PrivacyActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.web)
    WebView webView;

    /**
     * 点击了返回键
     *
     * @param v View
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * Static entry point: type 0 selects the privacy policy, 2 the purchase notice, and any other
     * value the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.private_ui;
    }

    @Override
    protected void initData() {
        // The default 0 means a launch without the extra shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled, or the evaluateJavascript calls in onPageFinished would not
        // run the page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after load so the page's setCompany and textModify functions exist. The
                // resource text is wrapped in single quotes as a JavaScript string, and both
                // result callbacks ignore the returned value.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
            }
        });
        // Example: type 1 falls to the else branch, which shows the user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if(type == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        }
        else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

}
