package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * One checked request: its path, the params object (JSON body) or form fields (multipart), the
 * uploaded file if any, and the logged-in user when the token names one.
 */
class Req {
    static final Pattern PHONE = Pattern.compile("1\\d{10}");

    final String path;
    final JsonObject params;
    State.User user;
    String fileName;
    byte[] file;

    Req(String path, JsonObject params) {
        this.path = path;
        this.params = params;
    }

    /** The param as text, "" when missing or null. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) throw new Fail(400, "参数格式错误：" + key);
        return e.getAsString().trim();
    }

    String need(String key, String message) {
        String s = str(key);
        if (s.isEmpty()) throw new Fail(400, message);
        return s;
    }

    String phone(String key) {
        String s = need(key, "请输入手机号");
        if (!PHONE.matcher(s).matches()) throw new Fail(400, "手机号格式不正确");
        return s;
    }

    /** An int param sent as a number or as text; missing gives def. */
    int integer(String key, int def) {
        String s = str(key);
        if (s.isEmpty()) return def;
        try {
            return new java.math.BigDecimal(s).intValueExact();
        } catch (RuntimeException e) {
            throw new Fail(400, "参数格式错误：" + key);
        }
    }

    double number(String key) {
        String s = str(key);
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new Fail(400, "参数格式错误：" + key);
        }
    }

    List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (!e.isJsonArray()) throw new Fail(400, "参数格式错误：" + key);
        for (JsonElement x : (JsonArray) e) {
            if (!x.isJsonPrimitive()) throw new Fail(400, "参数格式错误：" + key);
            out.add(x.getAsString());
        }
        return out;
    }

    /** Paging from 0 with limit rows (the app's "paging"/"limit" lists). */
    <T> List<T> page(List<T> all) {
        int paging = integer("paging", 0);
        int limit = integer("limit", 10);
        if (paging < 0 || limit < 1 || limit > 100) throw new Fail(400, "分页参数错误");
        return slice(all, (long) paging * limit, limit);
    }

    static <T> List<T> slice(List<T> all, long from, int limit) {
        List<T> out = new ArrayList<>();
        for (long i = from; i < all.size() && out.size() < limit; i++) out.add(all.get((int) i));
        return out;
    }
}
