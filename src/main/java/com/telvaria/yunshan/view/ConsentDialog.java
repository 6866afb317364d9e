package com.telvaria.yunshan.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The privacy consent asked for on first launch; once agreed it is not shown again.
 */
public class ConsentDialog {

    private static final String PREFS = "consent";
    private static final String KEY_AGREED = "agreed";

    public interface ConsentListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns true when the dialog is shown; the listener then gets the user's answer.
     */
    public static boolean showIfNeeded(Activity activity, ConsentListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        // The dialog is not cancelable, so back or an outside tap cannot close it without an
        // answer.
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策与用户协议")
                .setMessage("请您阅读并同意《隐私政策》和《用户协议》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is saved before onAgree runs. Disagreeing saves nothing, so the
                    // dialog returns on the next launch.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }
}
