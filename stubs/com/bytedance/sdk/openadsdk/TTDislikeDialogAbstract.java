// Stand-in for the ad SDK's base of custom dislike dialogs.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
