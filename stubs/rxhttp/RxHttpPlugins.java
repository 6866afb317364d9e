// Stand-in for RxHttp's plugin settings: the response cache and the parameters left out of its key.
package rxhttp;

import rxhttp.wrapper.cahce.CacheMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RxHttpPlugins {

    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static Set<String> excludedKeys = Collections.emptySet();

    /** Keeps responses in dir, at most maxSize bytes in all, used as mode says. */
    public static synchronized void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Leaves these parameters out of the cache key. */
    public static synchronized void setExcludeCacheKeys(String... keys) {
        excludedKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(keys)));
    }

    public static synchronized File cacheDir() {
        return cacheDir;
    }

    public static synchronized long cacheMaxSize() {
        return cacheMaxSize;
    }

    public static synchronized CacheMode cacheMode() {
        return cacheMode;
    }

    public static synchronized Set<String> excludedKeys() {
        return excludedKeys;
    }
}
