package app.ui.util.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * Returns the versionName of this app, or an empty string when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // This asks for the app's own package, so the exception is expected only if that
            // lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
