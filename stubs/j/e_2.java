// Stand-in for RxHttp's plugin settings: the response cache and the parameters left out of its key.
package j;

import j.f.b.b_2;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class e_2 {

    private static File cacheDir;
    private static long cacheMaxSize;
    private static b_2 cacheMode;
    private static Set<String> excludedKeys = Collections.emptySet();

    /** Keeps responses in dir, at most maxSize bytes in all, used as mode says. */
    public static synchronized void h(File dir, long maxSize, b_2 mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Leaves these parameters out of the cache key. */
    public static synchronized void j(String... keys) {
        excludedKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(keys)));
    }

    public static synchronized File cacheDir() {
        return cacheDir;
    }

    public static synchronized long cacheMaxSize() {
        return cacheMaxSize;
    }

    public static synchronized b_2 cacheMode() {
        return cacheMode;
    }

    public static synchronized Set<String> excludedKeys() {
        return excludedKeys;
    }
}
