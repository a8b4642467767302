/*
 * Stub of the app's API server (www.tvapp.example), which can't be had here: it answers from
 * stubs/data.json on 127.0.0.1, and start() points the JVM's HTTP proxy at it.
 */
package yusi.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    static final int PAGE_SIZE = 8;

    static class Video {
        long id;
        String name;
        String initials;
    }

    static class Data {
        List<Video> videos;
        List<Map<String, String>> types;
        Map<String, String> about;
        List<Map<String, Object>> upgrades;
    }

    private final Gson gson = new Gson();
    private final Map<Long, Integer> clicks = new HashMap<>();
    private final Data data;
    private final HttpServer server;

    private StubServer() throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8), Data.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
        }
        Object answer = answer(query);
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object answer(Map<String, String> query) {
        Video video = null;
        for (Video each : data.videos) {
            if (String.valueOf(each.id).equals(query.get("id"))) {
                video = each;
            }
        }
        List<Video> found = new ArrayList<>();
        switch (String.valueOf(query.get("urlparam"))) {
            case "tv/meili/typelist":
                return map("type_list", data.types);
            case "tv/meili/getwordlist":
            case "tv/meili/search":
                // A keyword matches a name that holds it, or initials that hold it in capitals.
                String key = query.get("info");
                for (Video each : data.videos) {
                    if (each.name.contains(key) || each.initials.contains(key.toUpperCase())) {
                        found.add(each);
                    }
                }
                int from = Math.min(found.size(), (Integer.parseInt(query.get("page")) - 1) * PAGE_SIZE);
                return map("data", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)),
                        "total_pages", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE, "total_count", found.size());
            case "tv/meili/video":
                return video == null ? null : map("1", "http://www.tvapp.example/play/" + video.id + "/1080.m3u8",
                        "2", "http://www.tvapp.example/play/" + video.id + "/720.m3u8");
            case "tv/meili/click":
                return video == null ? null : map("clicks", clicks.merge(video.id, 1, Integer::sum));
            case "tv/meili/hot":
                found.addAll(data.videos);
                found.sort(Comparator.comparing(each -> -clicks.getOrDefault(each.id, 0)));
                return map("data", found.subList(0, PAGE_SIZE));
            case "tv/index/about":
                return data.about;
            case "tv/index/upgrade":
                return map("data", data.upgrades.stream().filter(each -> each.get("app").equals(query.get("app")))
                        .max(Comparator.comparing(each -> (Double) each.get("version"))).orElse(null));
            default:
                return null;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
