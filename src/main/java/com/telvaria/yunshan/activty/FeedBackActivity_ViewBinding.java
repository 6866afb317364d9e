/*
 * Binds a FeedBackActivity: it finds topbar for the topBar field, then attaches a listener to the
 * submit view that passes each accepted tap on to target.onClick.
 */
package com.telvaria.yunshan.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    // DebouncingOnClickListener ignores a tap that lands too soon after the previous one, so a
    // quick double tap does not run onClick and its finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
