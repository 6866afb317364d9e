/*
 * Fills WebActivity's topBar and webView fields by looking up their ids under the given root view.
 * The lookup helper fails, quoting the field name, if a view is missing or has another type.
 */
package com.telvaria.yunshan.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.view.ProgressWebView;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity_ViewBinding(WebActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
    }
}
