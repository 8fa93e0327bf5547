package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server, replaced: a small HTTP server on this machine with in-memory state loaded
 * from seed.json (System property backend.seed, default stubs/backend/seed.json).
 * <p>
 * It reads requests as the app's BaseRequestBody builds them ({"params", "time", "equip", "sign"},
 * or multipart form fields time/sign/equip/module plus the file part "file"), checks
 * sign = MD5(path + equip.uuid + token + time + "YOUR_SIGN_KEY"), reads the "token" header, and
 * answers HTTP 200 with {"code", "message", "data"}: 200 done, 400 bad input, 401 no or unknown
 * token, 403 bad sign, 404 unknown path.
 */
public class BackendServer {

    interface Handler {
        Object handle(Req r);
    }

    /** A success answer with its own message. */
    static class Ok {
        final String message;
        final Object data;

        Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final Map<String, Route> routes = new HashMap<>();
    final State state = new State();
    private final String seedPath = System.getProperty("backend.seed", "stubs/backend/seed.json");
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
        state.load(seedPath);
        SystemHandlers.register(this, state);
        UserHandlers.register(this, state);
        GasHandlers.register(this, state);
        WalletHandlers.register(this, state);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's funcar.base.url takes, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Forgets everything the requests did and loads the seed again. */
    public void reset() {
        synchronized (state) {
            state.load(seedPath);
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            List<String> codes = state.sentCodes.get(phone);
            return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1);
        }
    }

    /**
     * What the operator's review of a withdrawal does (id as withdrawals(phone) lists it): a null
     * reason pays it out (status 2); a reason refuses it (status 3) and gives the amount back.
     */
    public void reviewWithdrawal(int id, String reason) {
        synchronized (state) {
            WalletHandlers.review(state, id, reason);
        }
    }

    /** Sets the version api/service/config/version/new answers. */
    public void setVersion(String version, boolean force) {
        synchronized (state) {
            state.version.addProperty("version", version);
            state.version.addProperty("isForce", force);
        }
    }

    /** Removes the banners of the skey, so api/service/config/banner answers an empty list. */
    public void clearBanners(String skey) {
        synchronized (state) {
            state.banners.removeIf(b -> b.skey.equals(skey));
        }
    }

    /** Sets setting.core.codeMust, whether register needs an invite code. */
    public void setCodeMust(boolean must) {
        synchronized (state) {
            state.core().addProperty("codeMust", must);
        }
    }

    /** The user as api/wallet/user/userInfo answers its member, or null. */
    public JsonObject member(String phone) {
        synchronized (state) {
            State.User u = state.userByMobile(phone);
            return u == null ? null : state.member(u);
        }
    }

    public double balance(String phone) {
        return member(phone).get("balance").getAsDouble();
    }

    public double credit(String phone) {
        return member(phone).get("credit").getAsDouble();
    }

    /** The user's gas orders, newest first, with every stored field. */
    public List<JsonObject> gasOrders(String phone) {
        return dump(phone, state.gasOrders);
    }

    public List<JsonObject> rechargeOrders(String phone) {
        return dump(phone, state.rechargeOrders);
    }

    public List<JsonObject> withdrawals(String phone) {
        return dump(phone, state.withdrawals);
    }

    /** All feedback, oldest first. */
    public List<JsonObject> opinions() {
        return dump(null, state.opinions);
    }

    /** The urls of all uploads, oldest first. */
    public List<String> uploads() {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (State.Upload u : state.uploads) out.add(u.url);
            return out;
        }
    }

    /** The bytes stored under an upload's url, or null. */
    public byte[] upload(String url) {
        synchronized (state) {
            for (State.Upload u : state.uploads) {
                if (u.url.equals(url)) return u.bytes.clone();
            }
            return null;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + s.url() + " (seed " + s.seedPath + ")");
        System.out.println("[backend] run the app with -Dfuncar.base.url=" + s.url());
    }

    void route(String path, boolean login, Handler handler) {
        routes.put(path, new Route(login, handler));
    }

    private List<JsonObject> dump(String phone, List<?> list) {
        synchronized (state) {
            State.User u = phone == null ? null : state.userByMobile(phone);
            List<JsonObject> out = new ArrayList<>();
            for (Object o : list) {
                JsonObject j = gson.toJsonTree(o).getAsJsonObject();
                if (phone == null || (u != null && j.get("userId").getAsInt() == u.id)) out.add(j);
            }
            if (phone != null) Collections.reverse(out);
            return out;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject answer = new JsonObject();
        try {
            Object result;
            byte[] body = readAll(ex.getRequestBody());
            synchronized (state) {
                result = dispatch(ex, path, body);
            }
            Ok ok = result instanceof Ok ? (Ok) result : new Ok("成功", result);
            answer.addProperty("code", 200);
            answer.addProperty("message", ok.message);
            answer.add("data", ok.data instanceof JsonElement ? (JsonElement) ok.data : gson.toJsonTree(ok.data));
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("message", f.getMessage());
            answer.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("code", 500);
            answer.addProperty("message", "服务器繁忙，请稍后再试");
            answer.add("data", null);
        }
        int code = answer.get("code").getAsInt();
        System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " -> " + code
                + (code == 200 ? "" : " " + answer.get("message").getAsString()));
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex, String path, byte[] body) {
        Route route = routes.get(path);
        if (route == null || !"POST".equals(ex.getRequestMethod())) throw new Fail(404, "接口不存在");
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject root;
        Req req;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            root = new JsonObject();
            JsonObject params = new JsonObject();
            req = new Req(path, params);
            readMultipart(body, contentType, root, req);
        } else {
            try {
                root = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "请求格式错误");
            }
            JsonElement params = root.get("params");
            if (params != null && !params.isJsonNull() && !params.isJsonObject()) throw new Fail(400, "请求格式错误");
            req = new Req(path, params == null || params.isJsonNull() ? new JsonObject() : params.getAsJsonObject());
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) token = "";
        checkSign(path, root, token);
        Integer userId = token.isEmpty() ? null : state.tokens.get(token);
        req.user = userId == null ? null : state.userById(userId);
        if (route.login && token.isEmpty()) throw new Fail(401, "请先登录");
        if (route.login && req.user == null) throw new Fail(401, "登录已过期，请重新登录");
        return route.handler.handle(req);
    }

    private static void checkSign(String path, JsonObject root, String token) {
        JsonElement time = root.get("time");
        JsonElement sign = root.get("sign");
        JsonElement equip = root.get("equip");
        if (time == null || !time.isJsonPrimitive() || !time.getAsString().matches("\\d+")
                || sign == null || !sign.isJsonPrimitive() || equip == null || !equip.isJsonObject()) {
            throw new Fail(403, "签名验证失败");
        }
        JsonElement uuid = equip.getAsJsonObject().get("uuid");
        String expected = State.md5(path + (uuid == null || uuid.isJsonNull() ? "" : uuid.getAsString())
                + token + time.getAsString() + SIGN_KEY);
        if (!expected.equalsIgnoreCase(sign.getAsString())) throw new Fail(403, "签名验证失败");
    }

    /** Splits a multipart body: time/sign/equip go to root, other text parts to params, "file" to req. */
    private static void readMultipart(byte[] body, String contentType, JsonObject root, Req req) {
        Matcher b = BOUNDARY.matcher(contentType);
        if (!b.find()) throw new Fail(400, "请求格式错误");
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = text.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = PART_NAME.matcher(headers.replace("\r\n", ";"));
                Matcher file = PART_FILE.matcher(headers);
                if (name.find()) {
                    String key = name.group(1);
                    boolean isFile = file.find();
                    if (isFile || "file".equals(key)) {
                        req.fileName = isFile ? file.group(1) : "";
                        req.file = content;
                    } else {
                        String value = new String(content, StandardCharsets.UTF_8);
                        if ("equip".equals(key)) {
                            try {
                                root.add("equip", JsonParser.parseString(value));
                            } catch (RuntimeException e) {
                                throw new Fail(403, "签名验证失败");
                            }
                        } else if ("time".equals(key) || "sign".equals(key)) {
                            root.addProperty(key, value);
                        } else {
                            req.params.addProperty(key, value);
                        }
                    }
                }
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
