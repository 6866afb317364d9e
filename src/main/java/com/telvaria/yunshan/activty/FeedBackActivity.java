/*
 * Feedback screen with a titled top bar whose back button closes it, and a submit button that
 * shows a thank-you toast and then closes the screen; no other data is touched here.
 */
package com.telvaria.yunshan.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutResId() {
        return R.layout.feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Attached to the submit view by the binding class, which filters rapid repeat taps before
     * calling this.
     */
    @OnClick(R.id.submit)
    public void onClick(View view) {
        Toast.makeText(this,"谢谢您的反馈",Toast.LENGTH_SHORT).show();
        finish();
    }
}
