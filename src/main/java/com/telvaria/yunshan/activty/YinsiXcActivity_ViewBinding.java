/*
 * Fills YinsiXcActivity's topBar and list fields by looking up their ids under the given root
 * view. It fails with the quoted field name when a view is missing or has the wrong type.
 */
package com.telvaria.yunshan.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;

public class YinsiXcActivity_ViewBinding implements Unbinder {
    public YinsiXcActivity_ViewBinding(YinsiXcActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
