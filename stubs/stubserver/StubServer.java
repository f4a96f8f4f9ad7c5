// Stand-in for the servers this app talks to, which can't be reached here: the maker's ad and statistics
// backend (event/ad, event/dialog, version/count, event/live, the net-info upload, the strategy and app configs) and
// the public juhe.cn APIs (soup quote, driving-licence questions, idioms). A plain local HTTP server on
// 127.0.0.1 for tests and runs: it records what each path received and answers from the small data files
// in stubs/stubserver/data. Point NetManager at it with -Dbackend.base.url and HttpClient with -Dapi.base.url.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class StubServer {
    /** Where the data files live, relative to the project directory. */
    private static final File DATA_DIR = new File("stubs/stubserver/data");
    private static final Color[] IMAGE_COLORS = {
            new Color(0x1E88E5), new Color(0x43A047), new Color(0xFB8C00), new Color(0x8E24AA), new Color(0xE53935)};

    private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    private final Random random = new Random();
    private static StubServer shared;
    private HttpServer server;
    private int port;
    private volatile String configMode = "full";

    /**
     * One server for the whole run (NetManager reads its base URL once): started on first use with
     * backend.base.url and api.base.url pointing at it, and started again on the same port if stopped.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer();
            shared.start();
            System.setProperty("backend.base.url", shared.baseUrl());
            System.setProperty("api.base.url", shared.baseUrl());
        } else if (shared.server == null) {
            shared.start();
        }
        return shared;
    }

    /** Starts on 127.0.0.1 (a free port the first time, the same port after a stop) and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The mode the strategy config answers with: "full", "core" or "base". */
    public void setConfigMode(String mode) {
        configMode = mode;
    }

    public synchronized void clear() {
        received.clear();
    }

    /** The parameters (query and form body) of each request a path (without leading "/") received. */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> list = received.get(path);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** Waits up to timeoutMs for a request to path and returns the latest one's parameters, or null. */
    public synchronized Map<String, String> await(String path, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (received(path).isEmpty() && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        List<Map<String, String>> list = received(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(body, params);
            synchronized (this) {
                received.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
                notifyAll();
            }
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.equals("fapig/soup/query")) {
                sendJson(exchange, soup());
            } else if (path.equals("jztk/query")) {
                sendJson(exchange, questions());
            } else if (path.equals("chengyu/query")) {
                sendJson(exchange, idiom(params.get("word")));
            } else if (path.equals("config/app")) {
                sendJson(exchange, data("app_config.json").getAsJsonObject());
            } else if (path.endsWith("config")) {
                JsonObject data = new JsonObject();
                data.addProperty("mode", configMode);
                sendJson(exchange, success(data));
            } else {
                sendJson(exchange, success(null));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject success(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("reason", "success");
        answer.add("result", result);
        answer.addProperty("error_code", 0);
        return answer;
    }

    private static JsonElement data(String name) {
        try {
            return JsonParser.parseString(Files.readString(new File(DATA_DIR, name).toPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random sentence, shaped {"result":{"text":...}}. */
    private JsonObject soup() {
        JsonArray sentences = data("soup.json").getAsJsonArray();
        JsonObject result = new JsonObject();
        result.add("text", sentences.get(random.nextInt(sentences.size())));
        return success(result);
    }

    /** All questions in a random order; each image url points back at this server. */
    private JsonObject questions() {
        List<JsonElement> list = new ArrayList<>();
        data("questions.json").getAsJsonArray().forEach(list::add);
        Collections.shuffle(list, random);
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            JsonObject q = e.getAsJsonObject();
            if (q.has("image")) {
                q.addProperty("url", baseUrl() + "img/" + q.remove("image").getAsString());
            } else {
                q.addProperty("url", "");
            }
            result.add(q);
        }
        return success(result);
    }

    /** The idiom whose word matches, or the API's "not found" answer with no result. */
    private JsonObject idiom(String word) {
        for (JsonElement e : data("idioms.json").getAsJsonArray()) {
            JsonObject idiom = e.getAsJsonObject();
            if (idiom.get("word").getAsString().equals(word)) {
                return success(idiom);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("reason", "not found");
        answer.add("result", null);
        answer.addProperty("error_code", 215701);
        return answer;
    }

    /** A 160x90 PNG of one solid colour, picked from the file name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = IMAGE_COLORS[Math.floorMod(path.hashCode(), IMAGE_COLORS.length)].getRGB();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
