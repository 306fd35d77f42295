// Stand-in for the public quote (hitokoto) and poetry (jinrishici) web services, which cannot be reached here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the two public web services the app reads, which cannot be reached here: the quote
 * service (GET / with c, min_length, max_length, as v1.hitokoto.cn) and the poetry service
 * (GET /token; GET /sentence with header X-User-Token, as v2.jinrishici.com). It serves the quotes
 * and poems of stand-in-data.json beside this file, in the JSON shapes the app's models read.
 * By hand: run main([port]) (default 8080) from the project root, then start the app with
 * -Dmojito.api.host=http://127.0.0.1:PORT. Tests: start(0) takes a free loopback port.
 */
public final class StandInServer {

    private static final String DATA = "stand-in-data.json";

    private final HttpServer server;
    private final JsonArray quotes;
    private final JsonArray poems;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, AtomicInteger> popularity = new ConcurrentHashMap<>();
    private final AtomicInteger nextQuote = new AtomicInteger();
    private final AtomicInteger nextPoem = new AtomicInteger();

    private StandInServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.quotes = data.getAsJsonArray("quotes");
        this.poems = data.getAsJsonArray("poems");
        server.createContext("/", this::quote);
        server.createContext("/token", this::token);
        server.createContext("/sentence", this::sentence);
    }

    /** Starts on the loopback address; port 0 picks a free one. */
    public static StandInServer start(int port) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(DATA);
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs", "server", DATA));
        }
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer standIn = new StandInServer(http, data);
        http.start();
        return standIn;
    }

    /** The value for -Dmojito.api.host, e.g. http://127.0.0.1:8080 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in quote and poetry server at " + standIn.url());
    }

    /** One quote whose type is one of the c parameters (any if none) and min_length <= length <= max_length. */
    private void quote(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/")) {
            send(exchange, 404, error("no such path"));
            return;
        }
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        List<String> types = query.getOrDefault("c", new ArrayList<>());
        int min = Integer.parseInt(query.getOrDefault("min_length", List.of("0")).get(0));
        int max = Integer.parseInt(query.getOrDefault("max_length", List.of("30")).get(0));
        List<JsonObject> fit = new ArrayList<>();
        for (JsonElement element : quotes) {
            JsonObject quote = element.getAsJsonObject().deepCopy();
            String text = quote.get("hitokoto").getAsString();
            int length = text.codePointCount(0, text.length());
            quote.addProperty("length", length);
            if ((types.isEmpty() || types.contains(quote.get("type").getAsString())) && length >= min && length <= max) {
                fit.add(quote);
            }
        }
        if (fit.isEmpty()) {
            send(exchange, 404, error("no quote of that category and length"));
            return;
        }
        // Matching quotes come in turn here, while the hitokoto service picks one at random.
        send(exchange, 200, fit.get(Math.floorMod(nextQuote.getAndIncrement(), fit.size())));
    }

    /** Issues a new token and remembers it. */
    private void token(HttpExchange exchange) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("data", token);
        send(exchange, 200, reply);
    }

    /** One line of a poem, in turn; refused (status "error") without a token issued by /token. */
    private void sentence(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("X-User-Token");
        if (token == null || !tokens.contains(token)) {
            send(exchange, 200, error("unknown X-User-Token"));
            return;
        }
        int turn = nextPoem.getAndIncrement();
        // Poems, and then their lines, come in a fixed rotation here, while jinrishici recommends
        // a line for the caller.
        JsonObject poem = poems.get(turn % poems.size()).getAsJsonObject();
        JsonArray lines = poem.getAsJsonArray("content");
        String id = poem.get("id").getAsString();
        JsonObject origin = new JsonObject();
        origin.add("title", poem.get("title"));
        origin.add("dynasty", poem.get("dynasty"));
        origin.add("author", poem.get("author"));
        origin.add("content", lines);
        origin.add("translate", new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add("content", lines.get(turn / poems.size() % lines.size()));
        data.addProperty("popularity", popularity.computeIfAbsent(id, key -> new AtomicInteger()).incrementAndGet());
        data.add("origin", origin);
        data.add("matchTags", poem.get("matchTags"));
        data.addProperty("recommendedReason", "");
        data.addProperty("cacheAt", Instant.now().toString());
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.add("data", data);
        reply.addProperty("token", token);
        reply.addProperty("ipAddress", exchange.getRemoteAddress().getAddress().getHostAddress());
        send(exchange, 200, reply);
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "error");
        reply.addProperty("errMessage", message);
        return reply;
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), key -> new ArrayList<>())
                    .add(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
