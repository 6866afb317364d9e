// Stand-in for RxHttp's cookie store: an okhttp3 CookieJar kept in files in a directory, one file
// per host the cookies came from.
package rxhttp.wrapper.cookie;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private static final String TAG = "RxHttpCookie";

    private final File dir;
    /** Host the cookies came from -> cookies by name, domain and path. */
    private Map<String, Map<String, Cookie>> cookies;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        load();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        for (Cookie cookie : newCookies) {
            hostCookies.put(cookie.name() + ";" + cookie.domain() + ";" + cookie.path(), cookie);
        }
        removeExpired(hostCookies);
        write(url.host(), hostCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        List<Cookie> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Cookie>> entry : cookies.entrySet()) {
            if (removeExpired(entry.getValue())) {
                write(entry.getKey(), entry.getValue());
            }
            for (Cookie cookie : entry.getValue().values()) {
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private static boolean removeExpired(Map<String, Cookie> hostCookies) {
        boolean removed = false;
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = hostCookies.values().iterator(); it.hasNext(); ) {
            if (it.next().expiresAt() < now) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** Reads the files once, on first use, so construction does no disk work. */
    private void load() {
        if (cookies != null) {
            return;
        }
        cookies = new LinkedHashMap<>();
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        for (File file : files) {
            String host = file.getName();
            HttpUrl origin = new HttpUrl.Builder().scheme("https").host(host).build();
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    Cookie cookie = Cookie.parse(origin, line);
                    if (cookie != null) {
                        hostCookies.put(cookie.name() + ";" + cookie.domain() + ";" + cookie.path(), cookie);
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.w(TAG, "Cannot read cookies of " + host, e);
            }
            cookies.put(host, hostCookies);
        }
    }

    private void write(String host, Map<String, Cookie> hostCookies) {
        File file = new File(dir, host);
        try {
            if (hostCookies.isEmpty()) {
                Files.deleteIfExists(file.toPath());
                return;
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            List<String> lines = new ArrayList<>();
            for (Cookie cookie : hostCookies.values()) {
                lines.add(cookie.toString());
            }
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "Cannot write cookies of " + host, e);
        }
    }
}
