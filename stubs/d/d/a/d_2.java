// Stand-in for the permission helper's permission groups.
package d.d.a;

import android.Manifest;

public class d_2 {

    public static class a {
        /** The storage group: read and write external storage. */
        public static final String[] a = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
