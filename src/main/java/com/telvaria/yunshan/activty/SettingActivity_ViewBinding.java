/*
 * Butter Knife binding for SettingActivity. The constructor looks up topBar and the five clickable
 * rows in the given view and sends each row's click to funcClick.
 */
package com.telvaria.yunshan.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity_ViewBinding(SettingActivity settingactivity, View view) {
        // findRequiredViewAsType throws if R.id.topbar is missing or is not a QMUITopBarLayout;
        // the quoted text names the member in that error.
        settingactivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.product, "method 'funcClick'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being dispatched. Each row gets its own listener, but all of them call the same target
        // method.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                settingactivity.funcClick(view3);
            }
        });
        Utils.findRequiredView(view, R.id.suggest, "method 'funcClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                settingactivity.funcClick(view3);
            }
        });
        Utils.findRequiredView(view, R.id.about, "method 'funcClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                settingactivity.funcClick(view3);
            }
        });
        Utils.findRequiredView(view, R.id.private_policy, "method 'funcClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                settingactivity.funcClick(view3);
            }
        });
        Utils.findRequiredView(view, R.id.userurle, "method 'funcClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                settingactivity.funcClick(view3);
            }
        });
    }

    /**
     * Nothing is cleared here, so the activity keeps its references to the bound views.
     */
    @Override
    public void unbind() {
    }
}
