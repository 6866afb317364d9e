// Stand-in for the permission helper's request: with(activity), permission(...), request(callback).
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {

    private static final String TAG = "Permissions";
    private static final int REQUEST_CODE = 1025;

    private static boolean debugMode;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    /** The debug setting: when on, each request is logged. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * Calls back with the permissions already held when there is any, and asks Android for the
     * missing ones.
     */
    public void request(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (debugMode) {
            Log.d(TAG, "granted " + granted + ", missing " + missing);
        }
        // Unlike the real helper, which calls back once the user has answered, this stub calls
        // back only with what is held when request runs. The dialog's answer never reaches the
        // callback, and a request with nothing held gets no call back at all.
        if (!granted.isEmpty() && callback != null) {
            callback.hasPermission(granted, missing.isEmpty());
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
