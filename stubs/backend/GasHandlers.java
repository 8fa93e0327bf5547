package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * api/gas: stations near a position, station details, refuelling orders.
 */
class GasHandlers {

    /** Stations farther than this from the position sent are not near it: the list leaves them out. */
    static final double NEAR_METRES = 50_000;

    static void register(BackendServer s, final State st) {
        // {type 1 distance | 2 price, gasType, startLat, startLng, paging, limit}
        // -> [GasBean] of the stations near the position selling gasType, with that grade's prices
        s.route("api/gas/list/lst", true, r -> {
            final int type = r.integer("type", 1);
            if (type != 1 && type != 2) throw new Fail(400, "参数错误：type");
            String gasType = r.str("gasType");
            double lat = r.number("startLat");
            double lng = r.number("startLng");
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new Fail(400, "定位坐标错误");
            List<JsonObject> rows = new ArrayList<>();
            for (State.Station g : st.stations) {
                State.Oil oil = g.oils.isEmpty() ? null : g.oils.get(0);
                if (!gasType.isEmpty()) oil = oilOf(g, gasType);
                double meters = metres(lat, lng, g.lat, g.lng);
                if (oil == null || meters > NEAR_METRES) continue;
                JsonObject j = new JsonObject();
                j.addProperty("gasId", g.gasId);
                j.addProperty("gasName", g.gasName);
                j.addProperty("gasAddress", g.gasAddress);
                j.addProperty("gasLogoBig", g.gasLogoBig);
                j.addProperty("gasAddressLatitude", g.lat);
                j.addProperty("gasAddressLongitude", g.lng);
                j.addProperty("meters", (double) Math.round(meters));
                j.addProperty("priceYfq", oil.priceYfq);
                j.addProperty("priceOfficial", oil.priceOfficial);
                rows.add(j);
            }
            Comparator<JsonObject> byDistance = Comparator.comparingDouble(j -> j.get("meters").getAsDouble());
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(j -> j.get("priceYfq").getAsDouble());
            Collections.sort(rows, type == 1 ? byDistance : byPrice.thenComparing(byDistance));
            JsonArray out = new JsonArray();
            for (JsonObject j : r.page(rows)) out.add(j);
            return out;
        });

        // gasId -> GasStationData with its oils by type (OilBean lists gasoline, dieselOil, naturalGas)
        s.route("api/gas/list/lstDetails", true, r -> {
            State.Station g = station(st, r.need("gasId", "参数错误：gasId"));
            JsonObject j = new JsonObject();
            j.addProperty("gasId", g.gasId);
            j.addProperty("gasName", g.gasName);
            j.addProperty("gasAddress", g.gasAddress);
            j.addProperty("gasAddressLatitude", g.lat);
            j.addProperty("gasAddressLongitude", g.lng);
            String[] keys = {"gasoline", "dieselOil", "naturalGas"};
            for (int t = 1; t <= 3; t++) {
                JsonArray list = new JsonArray();
                for (State.Oil o : g.oils) {
                    if (o.oilType != t) continue;
                    JsonObject oil = new JsonObject();
                    oil.addProperty("oilName", o.oilName);
                    oil.addProperty("oilType", o.oilType);
                    oil.addProperty("priceYfq", o.priceYfq);
                    oil.addProperty("priceOfficial", o.priceOfficial);
                    oil.add("gunNos", State.strings(o.gunNos));
                    list.add(oil);
                }
                j.add(keys[t - 1], list);
            }
            return j;
        });

        // {gasId, type (oil type), gunNos, oilName} -> GasOrderBean with the payment page in redirect
        s.route("api/gas/create/createOrder", true, r -> {
            State.Station g = station(st, r.need("gasId", "参数错误：gasId"));
            String oilName = r.need("oilName", "请选择油号");
            String gun = r.need("gunNos", "请选择枪号");
            int type = r.integer("type", 0);
            State.Oil oil = oilOf(g, oilName);
            if (oil == null || oil.oilType != type) throw new Fail(400, "该油站没有此油品");
            if (!oil.gunNos.contains(gun)) throw new Fail(400, "枪号不存在");
            State.GasOrder o = new State.GasOrder();
            o.id = st.gasOrders.size() + 1;
            o.orderId = st.newOrderId("GO");
            o.userId = r.user.id;
            o.gasId = g.gasId;
            o.gasName = g.gasName;
            o.gasAddress = g.gasAddress;
            o.oilName = oil.oilName;
            o.oilType = oil.oilType;
            o.gunNos = gun;
            o.priceYfq = oil.priceYfq;
            o.priceOfficial = oil.priceOfficial;
            o.createTime = System.currentTimeMillis();
            st.gasOrders.add(o);
            return order(st, o);
        });

        // {paging, limit} -> [GasOrderBean], newest first
        s.route("api/gas/create/orders", true, r -> {
            List<State.GasOrder> mine = new ArrayList<>();
            for (State.GasOrder o : st.gasOrders) {
                if (o.userId == r.user.id) mine.add(0, o);
            }
            JsonArray out = new JsonArray();
            for (State.GasOrder o : r.page(mine)) out.add(order(st, o));
            return out;
        });

        // id -> OrderDetailsBean
        s.route("api/gas/create/orderDetail", true, r -> {
            int id = r.integer("id", -1);
            for (State.GasOrder o : st.gasOrders) {
                if (o.id != id || o.userId != r.user.id) continue;
                JsonObject j = new JsonObject();
                j.addProperty("orderId", o.orderId);
                j.addProperty("createTime", o.createTime);
                j.addProperty("amount", o.amount);
                j.addProperty("credit", o.credit);
                j.addProperty("gunNos", o.gunNos);
                j.addProperty("oilName", o.oilName);
                j.addProperty("payment", o.paid ? "在线支付" : "待支付");
                j.addProperty("gasName", o.gasName);
                j.addProperty("gasAddress", o.gasAddress);
                return j;
            }
            throw new Fail(400, "订单不存在");
        });
    }

    private static JsonObject order(State st, State.GasOrder o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("orderId", o.orderId);
        j.addProperty("num", o.num);
        j.addProperty("oilName", o.oilName);
        j.addProperty("gasName", o.gasName);
        j.addProperty("createTime", o.createTime);
        j.addProperty("amount", o.amount);
        try {
            j.addProperty("redirect", st.payment.get("gasPayUrl").getAsString() + "?orderId="
                    + URLEncoder.encode(o.orderId, StandardCharsets.UTF_8.name()));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return j;
    }

    private static State.Station station(State st, String gasId) {
        for (State.Station g : st.stations) {
            if (g.gasId.equals(gasId)) return g;
        }
        throw new Fail(400, "加油站不存在");
    }

    private static State.Oil oilOf(State.Station g, String oilName) {
        for (State.Oil o : g.oils) {
            if (o.oilName.equals(oilName)) return o;
        }
        return null;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
