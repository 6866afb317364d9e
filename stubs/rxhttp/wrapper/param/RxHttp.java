// Stand-in for RxHttp's request class: a form request for a path under ApiConfig.baseUrl, run on
// OkHttp, its JSON body parsed with Gson into an RxJava 3 Observable.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.telvaria.yunshan.entity.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Offers only form POSTs parsed with Gson and the single cache mode, unlike RxHttp's generated
 * class with its many request kinds and parsers.
 */
public class RxHttp {

    private static final String TAG = "RxHttp";
    private static final int LOG_CHUNK = 3000;
    private static final Gson GSON = new Gson();
    private static final Object CACHE_LOCK = new Object();

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segment;

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    private RxHttp(String url) {
        this.url = url;
    }

    /** Sets the client all requests run on. */
    public static synchronized void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs requests and responses when debug is on; segment splits long messages. */
    public static synchronized void setDebug(boolean debugOn, boolean segmentOn) {
        debug = debugOn;
        segment = segmentOn;
    }

    /** A request for path under ApiConfig.baseUrl. */
    public static RxHttp postForm(String path) {
        // Always prefixes ApiConfig.baseUrl, whereas RxHttp adds its default domain only to a path
        // that does not start with http.
        return new RxHttp(ApiConfig.baseUrl + path);
    }

    /** Adds a parameter; a null value is sent as an empty one. */
    public RxHttp add(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    /** Runs the request on Schedulers.io() and parses the body into type. */
    public <T> Observable<T> asClass(Class<T> type) {
        Map<String, String> snapshot = new LinkedHashMap<>(params);
        return Observable.fromCallable(() -> execute(snapshot, type)).subscribeOn(Schedulers.io());
    }

    private <T> T execute(Map<String, String> requestParams, Class<T> type) throws IOException {
        boolean useCache = RxHttpPlugins.cacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && RxHttpPlugins.cacheDir() != null;
        File cacheFile = useCache ? cacheFile(requestParams) : null;
        String body;
        try {
            body = fetch(requestParams);
        } catch (IOException e) {
            String cached = cacheFile == null ? null : readCache(cacheFile);
            if (cached == null) {
                throw e;
            }
            log("network failed (" + e + "), answering from cache: " + cached);
            return parse(cached, type);
        }
        T result = parse(body, type);
        if (cacheFile != null) {
            writeCache(cacheFile, body);
        }
        return result;
    }

    private String fetch(Map<String, String> requestParams) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : requestParams.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        log("POST " + url + " " + requestParams);
        try (Response response = client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            log(response.code() + " " + url + " " + text);
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return text;
        }
    }

    private static <T> T parse(String body, Class<T> type) throws IOException {
        T result = GSON.fromJson(body, type);
        if (result == null) {
            throw new IOException("Empty response body");
        }
        return result;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private File cacheFile(Map<String, String> requestParams) {
        Set<String> excluded = RxHttpPlugins.excludedKeys();
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, String> param : new TreeMap<>(requestParams).entrySet()) {
            if (!excluded.contains(param.getKey())) {
                key.append('\n').append(param.getKey()).append('=').append(param.getValue());
            }
        }
        return new File(RxHttpPlugins.cacheDir(), sha256(key.toString()));
    }

    private static String readCache(File file) {
        synchronized (CACHE_LOCK) {
            try {
                return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
            } catch (IOException e) {
                Log.w(TAG, "Cannot read cache " + file, e);
                return null;
            }
        }
    }

    /** Writes the body, then drops the oldest files while the cache is over its size limit. */
    private static void writeCache(File file, String body) {
        synchronized (CACHE_LOCK) {
            try {
                File dir = file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                File temp = new File(dir, file.getName() + ".tmp");
                Files.write(temp.toPath(), body.getBytes(StandardCharsets.UTF_8));
                Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                File[] files = dir.listFiles(File::isFile);
                if (files == null) {
                    return;
                }
                long total = 0;
                for (File f : files) {
                    total += f.length();
                }
                Arrays.sort(files, Comparator.comparingLong(File::lastModified));
                for (int i = 0; i < files.length && total > RxHttpPlugins.cacheMaxSize(); i++) {
                    total -= files[i].length();
                    files[i].delete();
                }
            } catch (IOException e) {
                Log.w(TAG, "Cannot write cache " + file, e);
            }
        }
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String message) {
        boolean on;
        boolean split;
        synchronized (RxHttp.class) {
            on = debug;
            split = segment;
        }
        if (!on) {
            return;
        }
        if (!split) {
            Log.d(TAG, message);
            return;
        }
        for (int start = 0; start < message.length(); start += LOG_CHUNK) {
            Log.d(TAG, message.substring(start, Math.min(message.length(), start + LOG_CHUNK)));
        }
    }
}
