/*
 * Shows a web page in a ProgressWebView under a top bar, taking the address and the title from the
 * launching intent's "url" and "title" extras. Without an address the screen closes at once.
 */
package com.telvaria.yunshan.activty;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.base.BaseActivity;
import com.telvaria.yunshan.view.ProgressWebView;

public class WebActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as absent, so loadUrl is
        // never reached without an address. The return stops the rest of setup from running after
        // finish().
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // A null or empty title falls back to a fixed default label, so the top bar is never left
        // blank.
        if (title == null || title.isEmpty()) {
            title = "详情";
        }

        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        webView.loadUrl(url);
    }
}
