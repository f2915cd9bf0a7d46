// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, its image server, statistics server and IM store: plain HTTP on
 * 127.0.0.1, answering the app's endpoints from an in-memory Store seeded from stubs/server/seed.json.
 * The app reaches it through the setting "exhibit.server".
 * Run: java -cp ... server.StandInServer [port]
 */
public class StandInServer {

    /**
     * What an endpoint is given: the posted JSON, the caller's account, the store.
     */
    public static class Call {
        public final JsonObject body;
        public final JsonObject account;
        public final String token;
        public final Map<String, String> query;
        public final byte[] raw;
        public final String contentType;

        Call(JsonObject body, JsonObject account, String token, Map<String, String> query, byte[] raw, String contentType) {
            this.body = body;
            this.account = account;
            this.token = token;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String key, int fallback) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : e.getAsInt();
        }

        public String accountId() {
            return account.get("userAccountId").getAsString();
        }
    }

    /**
     * An endpoint's refusal: the envelope carries the message with a code other than 200.
     */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    public interface Endpoint {
        Object handle(Call call);
    }

    /**
     * An endpoint that answers with its own body instead of the envelope.
     */
    public interface RawEndpoint {
        String handle(Call call);
    }

    private static StandInServer shared;

    public final Store store;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, RawEndpoint> rawEndpoints = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    /** session token → account id */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final Path uploads;

    public StandInServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        uploads = Files.createTempDirectory("stand-in-uploads");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        AccountApi.register(this);
        MineApi.register(this);
        VoucherApi.register(this);
        MediaApi.register(this);
        StatsApi.register(this);
        HomeApi.register(this);
        NoticeApi.register(this);
        DemandApi.register(this);
        CompanyApi.register(this);
        DetailApi.register(this);
        LiveApi.register(this);
        ExhibitorApi.register(this);
        http.start();
    }

    /**
     * One server for the whole JVM on a free port; the setting "exhibit.server" points the app at it.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer(0, seedPath());
            System.setProperty("exhibit.server", shared.baseUrl());
        }
        return shared;
    }

    static Path seedPath() {
        return Paths.get(System.getProperty("exhibit.seed", "stubs/server/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(port, seedPath());
        System.out.println("stand-in server on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * An endpoint for signed-in callers; an unknown session gets HTTP 302.
     */
    public void post(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * An endpoint that needs no session.
     */
    public void postOpen(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        open.put(path, true);
    }

    public void raw(String path, RawEndpoint endpoint) {
        rawEndpoints.put(path, endpoint);
        open.put(path, true);
    }

    public String newSession(String accountId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, accountId);
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw = readAll(exchange.getRequestBody());
            if (path.startsWith("/files/")) {
                Path file = uploads.resolve(path.substring("/files/".length())).normalize();
                if (file.startsWith(uploads) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readAllBytes(file), "application/octet-stream");
                } else {
                    send(exchange, 404, new byte[0], "text/plain");
                }
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("auth-token");
            String accountId = token == null ? null : sessions.get(token);
            JsonObject account = accountId == null ? null : store.find("accounts", "userAccountId", accountId);
            if (!open.containsKey(path) && account == null) {
                send(exchange, 302, new byte[0], "text/plain");
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            if (contentType != null && contentType.startsWith("application/json") && raw.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
            }
            Call call = new Call(body, account, token, query(exchange.getRequestURI()), raw, contentType);
            RawEndpoint rawEndpoint = rawEndpoints.get(path);
            if (rawEndpoint != null) {
                send(exchange, 200, rawEndpoint.handle(call).getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                Object data = endpoint.handle(call);
                envelope.addProperty("code", "200");
                envelope.addProperty("message", "success");
                envelope.add("data", Json.GSON.toJsonTree(data));
            } catch (Refusal refusal) {
                envelope.addProperty("code", "500");
                envelope.addProperty("message", refusal.getMessage());
            }
            send(exchange, 200, envelope.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> map = new HashMap<>();
        String q = uri.getRawQuery();
        if (q == null) {
            return map;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
