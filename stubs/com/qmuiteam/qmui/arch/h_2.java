// Stand-in for QMUI arch's swipe-back activity manager: plain, nothing reads it back.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class h_2 {

    public static void d(Application application) {
    }
}
