/*
 * Server replacement for the app's PHP-style HTTP API, which can't be had here: a small program on
 * a loopback port that keeps its data in memory and answers each call that the app's HttpMethods
 * makes, in the {"code","message","data"} shape that BaseResponse reads. Reference lists that an
 * operator would enter come from data.json beside it. The SMS gateway is a device it can't reach:
 * codes are printed to its log instead.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Server {

    public static final int DEFAULT_PORT = 18080;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    /** Starts the server on the loopback port given as the first argument, or 18080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("server replacement listening on http://127.0.0.1:" + port + "/");
    }

    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    private Server(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        Routes.registerAll(this);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Registers a route under its ApiInterface path, e.g. "index.php?s=home/user/login". */
    void route(String path, Route route) {
        routes.put(key(path), route);
    }

    /** "index.php?s=/Home/User/login" and "api/testpaper" become "home/user/login" and "api/testpaper". */
    static String key(String path) {
        String p = path.startsWith("index.php?s=") ? path.substring("index.php?s=".length()) : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.parse(exchange);
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] bytes = store.file(path.substring("/files/".length()));
                send(exchange, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
                return;
            }
            if (path.startsWith("/pages/")) {
                String page = store.page(path.substring("/pages/".length()));
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String s = request.query("s");
            Route route = routes.get(key(s != null ? s : path));
            JsonObject answer = new JsonObject();
            if (route == null) {
                answer.addProperty("code", "404");
                answer.addProperty("message", "接口不存在");
            } else {
                try {
                    Object data = route.handle(request);
                    Reply reply = data instanceof Reply ? (Reply) data : new Reply("成功", data);
                    answer.addProperty("code", "200");
                    answer.addProperty("message", reply.message);
                    answer.add("data", GSON.toJsonTree(reply.data));
                } catch (ApiError e) {
                    answer.addProperty("code", e.code);
                    answer.addProperty("message", e.getMessage());
                    answer.add("data", GSON.toJsonTree(e.data));
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One API call: reads the request, changes or reads the store, returns the answer's data. */
    interface Route {
        Object handle(Request request);
    }

    /** A success whose message the app shows, e.g. "验证码已发送"; other routes answer "成功". */
    static final class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A refusal that the app shows: its code, message and data (mostly none) go into the answer. */
    static final class ApiError extends RuntimeException {
        final String code;
        final Object data;

        ApiError(String message) {
            this("300", message);
        }

        ApiError(String code, String message) {
            this(code, message, null);
        }

        ApiError(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }
}
