/*
 * Binds LocalVideoActivity's four view fields: topbar, list, emptyLayout and bannerView are each
 * found in source by id, and all but emptyLayout are cast to their field's type. A missing view
 * makes the lookup fail with an error that names the field.
 */
package com.telvaria.yunshan.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;

public class LocalVideoActivity_ViewBinding implements Unbinder {
  public LocalVideoActivity_ViewBinding(LocalVideoActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
