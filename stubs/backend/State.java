package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The replacement's in-memory data: what seed.json holds, plus everything the requests create.
 * All access goes through the server's lock on this object.
 */
class State {

    static class User {
        int id;
        String mobile;
        String password;        // seed: plain text; kept as the app sends it (upper-case hex MD5)
        String nickname = "";
        String avatar = "";
        String code;            // the user's own invite code
        String levelName = "普通会员";
        String realName = "";
        double balance;
        double credit;
        int countryId = 86;
    }

    static class Invitee {
        String inviter;         // the inviting user's mobile
        String inviteAccount;
        int inviteLevel;
        String inviteLevelName;
        long inviteCreateTime;
        long activeTime;
        String num = "0";       // commission earned from this friend, yuan
        Integer daysAgo;        // seed only: inviteCreateTime = now - daysAgo days
        Integer activeDaysAgo;  // seed only: activeTime likewise; absent = not active
    }

    static class Asset {
        int userId;
        String mobile;          // seed only
        String token;           // "balance" or "credit"
        String content;
        long time;
        double num;
        Integer daysAgo;        // seed only
    }

    static class Oil {
        String oilName;
        int oilType;            // 1 gasoline, 2 diesel, 3 natural gas
        double priceYfq;
        double priceOfficial;
        List<String> gunNos = new ArrayList<>();
    }

    static class Station {
        String gasId;
        String gasName;
        String gasAddress;
        String gasLogoBig;
        double lat;
        double lng;
        List<Oil> oils = new ArrayList<>();
    }

    static class Banner {
        String skey;
        String title;
        String img;
        String linkType;
        String link;
    }

    static class Document {
        int id;
        String skey;
        String title;
        String content;
    }

    static class RechargeOption {
        int id;
        double credit;
        double rmb;
        double discount;
    }

    static class RechargeOrder {
        String orderId;
        int userId;
        int rechargeId;
        double credit;
        double rmb;
        String payType;
        String prepayId;
        boolean paid;
        long createTime;
    }

    static class GasOrder {
        int id;
        String orderId;
        int userId;
        String gasId;
        String gasName;
        String gasAddress;
        String oilName;
        int oilType;
        String gunNos;
        double priceYfq;
        double priceOfficial;
        long createTime;
        double num;
        double amount;
        double credit;
        boolean paid;
    }

    static class Withdrawal {
        int id;
        int userId;
        int type;
        String realName;
        String bankCode;
        String bankCity;
        double price;
        double fee;
        long createTime;
        int status = 1;
        String statusContent = "";
    }

    static class Opinion {
        int userId;
        String mobile;
        String content;
        List<String> img = new ArrayList<>();
        long createTime;
    }

    static class Upload {
        String url;
        String module;
        String fileName;
        int userId;
        byte[] bytes;
    }

    /** The layout of seed.json. */
    static class Seed {
        JsonObject config;
        JsonObject version;
        JsonObject payment;
        List<User> users = new ArrayList<>();
        List<Invitee> invitees = new ArrayList<>();
        List<Asset> assets = new ArrayList<>();
        List<Station> stations = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Document> documents = new ArrayList<>();
        List<RechargeOption> recharge = new ArrayList<>();
    }

    static final long DAY = 24L * 60 * 60 * 1000;
    static final long CODE_TTL = 10L * 60 * 1000;

    final SecureRandom random = new SecureRandom();

    JsonObject config;
    JsonObject version;
    JsonObject payment;
    final List<User> users = new ArrayList<>();
    final List<Invitee> invitees = new ArrayList<>();
    final List<Asset> assets = new ArrayList<>();
    final List<Station> stations = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Document> documents = new ArrayList<>();
    final List<RechargeOption> rechargeOptions = new ArrayList<>();
    final List<RechargeOrder> rechargeOrders = new ArrayList<>();
    final List<GasOrder> gasOrders = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Opinion> opinions = new ArrayList<>();
    final List<Upload> uploads = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Every code sent, per phone, oldest first. */
    final Map<String, List<String>> sentCodes = new HashMap<>();
    /** The code that is valid now, per phone, and when it was sent. */
    final Map<String, String> liveCode = new HashMap<>();
    final Map<String, Long> liveCodeTime = new HashMap<>();
    int seq;

    /** Clears everything and loads the seed file again. */
    void load(String seedPath) {
        Seed seed;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedPath, e);
        }
        for (List<?> list : new List<?>[]{users, invitees, assets, stations, banners, documents, rechargeOptions,
                rechargeOrders, gasOrders, withdrawals, opinions, uploads}) {
            list.clear();
        }
        tokens.clear();
        sentCodes.clear();
        liveCode.clear();
        liveCodeTime.clear();
        seq = 0;
        long now = System.currentTimeMillis();
        config = seed.config;
        version = seed.version;
        payment = seed.payment;
        for (User u : seed.users) {
            u.password = md5(u.password);
            users.add(u);
        }
        for (Invitee i : seed.invitees) {
            i.inviteCreateTime = now - (i.daysAgo == null ? 0 : i.daysAgo) * DAY;
            i.activeTime = i.activeDaysAgo == null ? 0 : now - i.activeDaysAgo * DAY;
            i.daysAgo = null;
            i.activeDaysAgo = null;
            invitees.add(i);
        }
        for (Asset a : seed.assets) {
            a.userId = userByMobile(a.mobile).id;
            a.time = now - (a.daysAgo == null ? 0 : a.daysAgo) * DAY;
            a.mobile = null;
            a.daysAgo = null;
            assets.add(a);
        }
        stations.addAll(seed.stations);
        banners.addAll(seed.banners);
        documents.addAll(seed.documents);
        rechargeOptions.addAll(seed.recharge);
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    User userById(int id) {
        for (User u : users) {
            if (u.id == id) return u;
        }
        return null;
    }

    User userByCode(String code) {
        for (User u : users) {
            if (u.code != null && u.code.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    /** A new login token for the user; earlier tokens stay valid. */
    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        List<String> list = sentCodes.get(phone);
        if (list == null) {
            list = new ArrayList<>();
            sentCodes.put(phone, list);
        }
        list.add(code);
        liveCode.put(phone, code);
        liveCodeTime.put(phone, System.currentTimeMillis());
        return code;
    }

    /** Uses up the phone's live code when it matches, else refuses. */
    void useCode(String phone, String code) {
        String live = liveCode.get(phone);
        Long sent = liveCodeTime.get(phone);
        if (live == null || sent == null || System.currentTimeMillis() - sent > CODE_TTL) {
            throw new Fail(400, "验证码已失效，请重新获取");
        }
        if (!live.equals(code)) {
            throw new Fail(400, "验证码错误");
        }
        liveCode.remove(phone);
        liveCodeTime.remove(phone);
    }

    String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder("FC");
            for (int i = 0; i < 4; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
            if (userByCode(sb.toString()) == null) return sb.toString();
        }
    }

    String newOrderId(String prefix) {
        return prefix + System.currentTimeMillis() + String.format("%04d", ++seq);
    }

    void addAsset(User u, String token, String content, double num) {
        Asset a = new Asset();
        a.userId = u.id;
        a.token = token;
        a.content = content;
        a.num = num;
        a.time = System.currentTimeMillis();
        assets.add(a);
    }

    /** The member as UserBean reads it, with the totals computed from the records. */
    JsonObject member(User u) {
        int team = 0;
        int active = 0;
        for (Invitee i : invitees) {
            if (i.inviter.equals(u.mobile)) {
                team++;
                if (i.activeTime > 0) active++;
            }
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis();
        double total = 0, totalMonth = 0, totalToday = 0;
        for (Asset a : assets) {
            if (a.userId != u.id || !"balance".equals(a.token) || a.num <= 0) continue;
            total += a.num;
            if (a.time >= month) totalMonth += a.num;
            if (a.time >= today) totalToday += a.num;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", u.id);
        m.addProperty("mobile", u.mobile);
        m.addProperty("nickname", u.nickname == null ? "" : u.nickname);
        m.addProperty("avatar", u.avatar == null ? "" : u.avatar);
        m.addProperty("code", u.code);
        m.addProperty("levelName", u.levelName);
        m.addProperty("realName", u.realName == null ? "" : u.realName);
        m.addProperty("countryId", u.countryId);
        m.addProperty("credit", round2(u.credit));
        m.addProperty("balance", round2(u.balance));
        m.addProperty("inviteTeamNum", team);
        m.addProperty("inviteTeamNumActive", active);
        m.addProperty("balanceStatisticsTotal", round2(total));
        m.addProperty("balanceStatisticsTotalMonth", round2(totalMonth));
        m.addProperty("balanceStatisticsTotalToday", round2(totalToday));
        return m;
    }

    JsonObject core() {
        return config.getAsJsonObject("setting").getAsJsonObject("core");
    }

    static JsonElement copy(JsonElement e) {
        return JsonParser.parseString(e.toString());
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Upper-case hex MD5 of the UTF-8 bytes, as the app's EncryptUtils makes it. */
    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
