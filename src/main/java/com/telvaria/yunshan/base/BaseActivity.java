/*
 * Base screen that sets the layout from getLayoutResId, binds ButterKnife views, and only then
 * calls initData, so subclasses can use bound views there. It also offers toasts and a loading tip
 * dialog that is replaced rather than stacked. A permission helper calls onPermissionGranted once
 * every requested permission is held. The back button goes through handleBack, which finishes by
 * default.
 */
package com.telvaria.yunshan.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: sets the layout, binds the views, and calls initData once they exist.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Marks requests made by requestPermissions so that results of any other permission request
     * are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    protected Activity activity;
    protected Context context;

    private QMUITipDialog tipDialog;

    protected abstract int getLayoutResId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: ButterKnife needs the inflated content view, and initData may use the
        // bound views and the activity and context fields.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        activity = this;
        context = this;
        initData();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void showTipDialog(String message) {
        // Any earlier dialog is dismissed first, so at most one tip dialog is tracked and none is
        // left open without a reference.
        dismissTipDialog();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        tipDialog.show();
    }

    public void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    /**
     * Asks Android for the permissions not yet held; onPermissionGranted runs once all are held.
     */
    protected void requestPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are asked for; if all are held, onPermissionGranted runs at
            // once with no system prompt.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array comes from an interrupted request and is treated like a refusal,
        // so nothing is called.
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        // A single denied permission is enough to skip onPermissionGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onPermissionGranted();
    }

    protected void onPermissionGranted() {

    }

    protected void onPermissionRequestFinished() {

    }

    protected void handleBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }
}
