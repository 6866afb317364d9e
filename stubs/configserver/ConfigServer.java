// Stand-in for the app's config server: answers api/queryConfigByKey with the config stored for the
// key parameter in a JSON data file (key -> map of string to string).
package configserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigServer {

    public static final String PATH = "/api/queryConfigByKey";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static HttpServer start(int port, File dataFile) throws IOException {
        Map<String, Map<String, String>> data = readData(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/configserver/config.json");
        HttpServer server = start(port, dataFile);
        System.out.println("Config server: http://localhost:" + server.getAddress().getPort() + PATH
                + "?key=... (data " + dataFile + ")");
    }

    private static Map<String, Map<String, String>> readData(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Map<String, String>> data =
                    GSON.fromJson(reader, new TypeToken<Map<String, Map<String, String>>>() { }.getType());
            return data == null ? new HashMap<>() : data;
        }
    }

    private static void handle(HttpExchange exchange, Map<String, Map<String, String>> data) throws IOException {
        try {
            Map<String, Object> answer = new LinkedHashMap<>();
            int status = 200;
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                status = 404;
                answer.put("code", 404);
                answer.put("obj", null);
            } else {
                Map<String, String> params = new HashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                    try (InputStream in = exchange.getRequestBody()) {
                        parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
                    }
                }
                Map<String, String> config = params.get("key") == null ? null : data.get(params.get("key"));
                answer.put("code", config == null ? 404 : 200);
                answer.put("obj", config);
            }
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
