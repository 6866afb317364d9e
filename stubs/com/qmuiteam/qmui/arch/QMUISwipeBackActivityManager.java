// Stand-in for QMUI arch's swipe-back activity manager: plain, nothing reads it back.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
