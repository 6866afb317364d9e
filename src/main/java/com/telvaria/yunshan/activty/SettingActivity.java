/*
 * Settings screen whose top bar goes back and whose five rows each open another screen. Butter
 * Knife binds topBar and sends clicks on all five rows to funcClick, which picks the target screen
 * by view id.
 */
package com.telvaria.yunshan.activty;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        this.topBar.setTitle("设置");
        this.topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    /**
     * The private_policy and userurle rows open PrivacyActivity with 0 or 1 and return early. The
     * other three rows start ProductActivity, FeedBackActivity or AboutActivity, and any other id
     * does nothing.
     */
    @OnClick({R.id.product, R.id.suggest, R.id.about, R.id.private_policy, R.id.userurle})
    public void funcClick(View view) {
        int id = view.getId();
        if (id == R.id.private_policy) {
            PrivacyActivity.start(this.activity, 0);
            return;
        }
        if (id == R.id.userurle) {
            PrivacyActivity.start(this.activity, 1);
            return;
        }
        if (id == R.id.product) {
            startActivity(new Intent(this.activity, ProductActivity.class));
        } else if (id == R.id.suggest) {
            startActivity(new Intent(this.activity, FeedBackActivity.class));
        } else if (id == R.id.about) {
            startActivity(new Intent(this.activity, AboutActivity.class));
        }
    }
}
