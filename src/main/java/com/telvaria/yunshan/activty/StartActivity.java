/*
 * Entry screen that shows a consent dialog before LauncherActivity. When
 * ConsentDialog.showIfNeeded returns true, the listener decides: agreeing opens LauncherActivity
 * and disagreeing closes the screen. Otherwise LauncherActivity opens at once.
 */
package com.telvaria.yunshan.activty;

import com.telvaria.yunshan.R;
import com.telvaria.yunshan.base.BaseActivity;
import com.telvaria.yunshan.view.ConsentDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        boolean showIfNeeded = ConsentDialog.showIfNeeded(this, new ConsentDialog.ConsentListener() {
            @Override
            public void onAgree() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                StartActivity.this.finish();
            }

            @Override
            public void onDisagree() {
                StartActivity.this.finish();
            }
        });
        if (showIfNeeded) {
            return;
        }
        AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
        // Each of the three paths ends in finish(), so pressing back never returns to this screen.
        finish();
    }
}
