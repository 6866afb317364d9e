/*
 * Shows an about screen: the top bar gets a fixed title and a back button, and the version text
 * shows the app's version name, read through AppUtils each time the screen opens.
 */
package com.telvaria.yunshan.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.base.BaseActivity;

import app.ui.util.helper.AppUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutResId() {
        // The layout has to contain the topbar and version ids, because the binding class looks up
        // both as required views.
        return R.layout.about;
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        version.setText(AppUtils.getVersionName(this));
        // The view returned by addLeftBackImageButton() acts as the back button here, so a tap ends this activity.
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


}
