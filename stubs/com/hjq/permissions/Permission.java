// Stand-in for the permission helper's permission groups.
package com.hjq.permissions;

import android.Manifest;

public class Permission {

    public static class Group {
        /** The storage group: read and write external storage. */
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
