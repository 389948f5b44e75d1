/*
 * Stand-in for the app's backend, which can't be had here. One small program on the JDK's HTTP
 * server, bound to 127.0.0.1, answering the routes the app's jobs call with the envelope the app
 * reads (FcBaseBean: errcode 0 on success, 409 for a missing or stale token, 400 with errmsg for a
 * refusal). Everything it answers is computed from what Store holds and what the request sent.
 * Each area registers its routes in its own *Routes class.
 */
package com.tordalio.fansclub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StandInServer {

    /** Answers one route; returns the envelope's data (null for none). */
    public interface Route {
        Object handle(Req req);
    }

    /** A refusal: errcode and errmsg go back in the envelope. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: verb, path, all parameters (query, form and JSON body merged) and the caller. */
    public static class Req {
        public final String verb;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json;
        public byte[] body;
        String token;
        final Store store;

        Req(String verb, String path, Store store) {
            this.verb = verb;
            this.path = path;
            this.store = store;
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int num(String name, int otherwise) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        public String need(String name) {
            String v = str(name);
            if (v.isEmpty()) throw new Refusal(400, "缺少参数 " + name);
            return v;
        }

        /** The signed-in user, or a 409 refusal when the token is missing or stale. */
        public JsonObject user() {
            JsonObject u = store.userByToken(token);
            if (u == null) throw new Refusal(409, "409 未登录");
            return u;
        }

        /** The signed-in user when there is one, else null. */
        public JsonObject userOrNull() {
            return store.userByToken(token);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Object routeLock = new Object();
    private HttpServer http;

    public StandInServer(Store store) {
        this.store = store;
        // Images that records name: a small solid picture whose colour follows its path; other
        // paths are the plain web pages the app opens (MomentRoutes.page).
        route("GET", "web/*", r -> {
            if (!r.path.startsWith("web/img/")) return MomentRoutes.page(this, r.path);
            return new Raw("image/png", picture(r.path.hashCode()));
        });
        AccountRoutes.register(this);
        MomentRoutes.register(this);
        ClubRoutes.register(this);
        GroupRoutes.register(this);
        ImRoutes.register(this);
        MineRoutes.register(this);
    }

    public void route(String verb, String path, Route route) {
        if (routes.put(verb + " " + path, route) != null) throw new IllegalStateException("route twice: " + verb + " " + path);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one). */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String verb = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Req req = new Req(verb, path, store);
        readParams(ex.getRequestURI().getRawQuery(), req.params);
        req.body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && req.body.length > 0) {
            JsonElement e = new JsonParser().parse(new String(req.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                req.json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : req.json.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) req.params.put(f.getKey(), f.getValue().getAsString());
                }
            }
        } else if (type.contains("form-urlencoded")) {
            readParams(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        String header = ex.getRequestHeaders().getFirst("token");
        req.token = header != null && !header.isEmpty() ? header : req.params.get("token");

        Route route = routes.get(verb + " " + path);
        if (route == null && path.startsWith("oss/")) route = routes.get(verb + " oss/*");
        if (route == null && path.startsWith("web/")) route = routes.get(verb + " web/*");
        if (route == null) {
            reply(ex, 404, "application/json", envelope(404, "no route " + verb + " " + path, null));
            return;
        }
        try {
            Object data;
            synchronized (routeLock) { // one route at a time: requests at once see a consistent store
                data = route.handle(req);
            }
            if (data instanceof Raw) {
                reply(ex, 200, ((Raw) data).type, ((Raw) data).bytes);
            } else {
                reply(ex, 200, "application/json", envelope(0, "ok", data));
            }
        } catch (Refusal r) {
            reply(ex, 200, "application/json", envelope(r.code, r.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 200, "application/json", envelope(500, String.valueOf(e), null));
        }
    }

    /** A non-envelope answer (a stored file, a web page). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The envelope; "{server}" in stored values (image addresses) becomes this server's base. */
    private byte[] envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(o).replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8);
    }

    /** The side of the square web/img pictures. */
    private static final int PICTURE_SIDE = 48;

    static byte[] picture(int seed) {
        BufferedImage image = new BufferedImage(PICTURE_SIDE, PICTURE_SIDE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (seed & 0xBFBFBF)));
        g.fillRect(0, 0, PICTURE_SIDE, PICTURE_SIDE);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Width and height of a picture this server keeps (an uploaded object or a web/img picture); 0, 0 for another address. */
    static int[] imageSize(Store db, String url) {
        if (url.contains("/web/img/")) return new int[]{PICTURE_SIDE, PICTURE_SIDE};
        int oss = url.indexOf("/oss/");
        byte[] file = null;
        if (oss >= 0) {
            synchronized (db) {
                file = db.files.get(url.substring(oss + 1));
            }
        }
        try {
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
            return image == null ? new int[]{0, 0} : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[]{0, 0};
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") || type.endsWith("json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readParams(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the stand-in on its own: java ... StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(Store.seeded()).start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stand-in server at " + s.baseUrl());
    }
}
