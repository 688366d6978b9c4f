/*
 * Replacement for the app's own backend server, which can't be had here. A small HTTP server
 * (JDK com.sun.net.httpserver) on 127.0.0.1 that serves just the paths the app calls, computing
 * every answer from its in-memory state (seeded from stubs/backend/data.json) and the request.
 * Contract: form POSTs (one JSON body, one multipart upload), answers {"code":1,"msg":..,"data":..}
 * with code 1 for success, the caller named by the "token" header. No route marks an order paid.
 * Run alone: java com.ixvera.backend.BackendServer [port] [data file]
 */
package com.ixvera.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.api.NetUrlUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** A route computes the envelope's data (or throws ApiError for an error envelope). */
    public interface Route {
        Object handle(Req req);
    }

    /** A route that answers with raw bytes (images) instead of an envelope. */
    public interface RawRoute {
        byte[] handle(Req req);
    }

    /** An error envelope: {"code":code,"msg":msg,"data":null}. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Success with a message of its own (the app shows msg on success too). */
    public static class Answer {
        final Object data;
        final String msg;

        public Answer(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    public static Answer ok(Object data, String msg) {
        return new Answer(data, msg);
    }

    /** An uploaded file. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One request: its parameters (form, JSON body or multipart text parts), files and caller. */
    public class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Upload> files = new ArrayList<>();
        String token;

        /** The parameter, with "" and "null" treated as absent. */
        public String str(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        public String str(String key, String def) {
            String v = str(key);
            return v == null ? def : v;
        }

        public int num(String key, int def) {
            String v = str(key);
            if (v == null) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String need(String key, String msg) {
            String v = str(key);
            if (v == null) throw new ApiError(0, msg);
            return v;
        }

        /** The logged-in caller, or null. */
        public JSONObject user() {
            Integer uid = token == null ? null : store.tokens.get(token);
            return uid == null ? null : store.users.get(uid);
        }

        /** The logged-in caller; an error envelope when there is none. */
        public JSONObject me() {
            JSONObject u = user();
            if (u == null) throw new ApiError(-1, "请先登录");
            return u;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, RawRoute> rawRoutes = new HashMap<>();
    private final Path uploadDir;

    public BackendServer(int port, Path dataFile) throws IOException {
        store = new Store(JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
        uploadDir = Files.createTempDirectory("backend-files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        TeaRoutes.register(this);
        SocialRoutes.register(this);
        WalletRoutes.register(this);
    }

    /** Starts a server on the port (0: any free port) from the data file. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        BackendServer s = new BackendServer(port, dataFile);
        s.http.start();
        return s;
    }

    public String url() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves the path of an address the app names (a NetUrlUtils constant or a literal URL). */
    public void on(String address, Route route) {
        if (routes.put(URI.create(address).getPath(), route) != null) {
            throw new IllegalStateException("two routes for " + address);
        }
    }

    public void onRaw(String address, RawRoute route) {
        rawRoutes.put(URI.create(address).getPath(), route);
    }

    /** Stores an upload under a new name and returns its absolute URL. */
    public String saveUpload(Upload f) {
        String ext = f.name != null && f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : ".png";
        String name = "up" + (store.nextId++) + ext;
        try {
            Files.write(uploadDir.resolve(name), f.bytes);
        } catch (IOException e) {
            throw new ApiError(0, "上传失败");
        }
        return store.baseUrl + "/files/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Req req = parse(ex);
            RawRoute raw = rawRoutes.get(path);
            if (raw != null) {
                byte[] body;
                synchronized (store) {
                    body = raw.handle(req);
                }
                send(ex, 200, "image/png", body);
                return;
            }
            Route route = routes.get(path);
            JSONObject env = new JSONObject(true);
            if (route == null) {
                env.put("code", 404);
                env.put("msg", "not found: " + path);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = route.handle(req);
                    }
                    env.put("code", 1);
                    if (data instanceof Answer) {
                        env.put("msg", ((Answer) data).msg);
                        data = ((Answer) data).data;
                    } else {
                        env.put("msg", "操作成功");
                    }
                    env.put("data", data);
                } catch (ApiError e) {
                    env.put("code", e.code);
                    env.put("msg", e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(env, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue)
                            .getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = uploadDir.resolve(name).normalize();
        if (f.startsWith(uploadDir) && Files.isRegularFile(f)) {
            send(ex, 200, "image/png", Files.readAllBytes(f));
        } else if (name.endsWith(".png") && !name.contains("/")) {
            // seed images: a plain placeholder in a colour of the name's own
            send(ex, 200, "image/png", Png.solid(48, 48, name.hashCode() | 0x404040));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), req.params, req.files);
        } else if (type.startsWith("application/json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                for (Map.Entry<String, Object> e : JSON.parseObject(text).entrySet()) {
                    req.params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        req.token = ex.getRequestHeaders().getFirst("token");
        if (req.token == null || req.token.isEmpty()) req.token = req.params.get("token");
        return req;
    }

    /** Form fields; a repeated key keeps its last value. */
    static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json");
        BackendServer s = start(port, data);
        System.out.println("backend replacement listening on " + s.url() + " (" + NetUrlUtils.BASEURL + " paths)");
    }
}
