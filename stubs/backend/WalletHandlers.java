/*
 * Answers the wallet and payment routes from the shared State in place of a real payment backend.
 * createOrder records an unpaid recharge order, and the two commit routes build the client's
 * Alipay or WeChat pay parameters for that order without contacting either service. No handler
 * here marks an order paid. A withdrawal lowers the balance at once, and a later review refunds it
 * when it is rejected.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * api/wallet money and friends, plus the payment commits of api/service/payment: recharge
 * options and orders, asset records, withdrawals, feedback, the invite list.
 */
class WalletHandlers {

    static void register(BackendServer s, final State st) {
        // [RechargeBean {"id", "credit", "rmb", "discount"}]
        s.route("api/wallet/recharge/rechargeConfig", true, r -> {
            JsonArray out = new JsonArray();
            for (State.RechargeOption o : st.rechargeOptions) {
                JsonObject j = new JsonObject();
                j.addProperty("id", o.id);
                j.addProperty("credit", o.credit);
                j.addProperty("rmb", o.rmb);
                j.addProperty("discount", o.discount);
                out.add(j);
            }
            return out;
        });

        // {payType "alipay"|"wechat", rechargeId} -> PreOrderBean {"orderId"}; the order stays unpaid
        s.route("api/wallet/recharge/createOrder", true, r -> {
            String payType = r.need("payType", "请选择支付方式");
            if (!"alipay".equals(payType) && !"wechat".equals(payType)) throw new Fail(400, "不支持的支付方式");
            int rechargeId = r.integer("rechargeId", -1);
            State.RechargeOption option = null;
            for (State.RechargeOption o : st.rechargeOptions) {
                if (o.id == rechargeId) option = o;
            }
            if (option == null) throw new Fail(400, "充值选项不存在");
            State.RechargeOrder o = new State.RechargeOrder();
            o.orderId = st.newOrderId("RC");
            o.userId = r.user.id;
            o.rechargeId = option.id;
            o.credit = option.credit;
            o.rmb = option.rmb;
            o.payType = payType;
            o.createTime = System.currentTimeMillis();
            st.rechargeOrders.add(o);
            JsonObject j = new JsonObject();
            j.addProperty("orderId", o.orderId);
            return j;
        });

        // orderId -> PayData {"sign": the Alipay order string}
        s.route("api/service/payment/ali/commit", true, r -> {
            State.RechargeOrder o = unpaid(st, r);
            o.payType = "alipay";
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.orderId);
            biz.addProperty("total_amount", money(o.rmb));
            biz.addProperty("subject", "趣米充值" + money(o.credit));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // The order string names sign_type RSA2 but is signed with State.md5 over the
            // URL-encoded string plus signKey. Alipay instead expects an RSA2 signature, made with
            // the merchant's private key over the sorted parameters before encoding.
            String order = "app_id=" + st.payment.get("alipayAppId").getAsString()
                    + "&biz_content=" + enc(biz.toString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                    + "&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()))
                    + "&version=1.0";
            order += "&sign=" + enc(State.md5(order + st.payment.get("signKey").getAsString()));
            JsonObject j = new JsonObject();
            j.addProperty("sign", order);
            return j;
        });

        // orderId -> PayData {"sign": JSON of WeiXinPayData {appId, partnerId, prepayId, packageValue,
        // nonceStr, timeStamp, sign}}
        s.route("api/service/payment/wechat/commit", true, r -> {
            State.RechargeOrder o = unpaid(st, r);
            o.payType = "wechat";
            // The prepay id is made up locally and kept on the order, so repeat commits reuse it.
            // With WeChat Pay, the merchant server gets the prepay_id from WeChat's unified order
            // API.
            if (o.prepayId == null) o.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
            JsonObject w = new JsonObject();
            w.addProperty("appId", st.payment.get("wechatAppId").getAsString());
            w.addProperty("partnerId", st.payment.get("wechatPartnerId").getAsString());
            w.addProperty("prepayId", o.prepayId);
            w.addProperty("packageValue", "Sign=WXPay");
            w.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", State.md5("appid=" + w.get("appId").getAsString()
                    + "&noncestr=" + w.get("nonceStr").getAsString() + "&package=Sign=WXPay"
                    + "&partnerid=" + w.get("partnerId").getAsString() + "&prepayid=" + o.prepayId
                    + "&timestamp=" + w.get("timeStamp").getAsString()
                    + "&key=" + st.payment.get("signKey").getAsString()));
            JsonObject j = new JsonObject();
            j.addProperty("sign", w.toString());
            return j;
        });

        // {paging, limit, type 0 all | 1 in | -1 out, token "balance"|"credit"} -> [AssetRecordBean]
        s.route("api/wallet/base/asset", true, r -> {
            int type = r.integer("type", 0);
            if (type < -1 || type > 1) throw new Fail(400, "参数错误：type");
            String token = r.need("token", "参数错误：token");
            if (!"balance".equals(token) && !"credit".equals(token)) throw new Fail(400, "参数错误：token");
            List<State.Asset> mine = new ArrayList<>();
            for (State.Asset a : st.assets) {
                if (a.userId == r.user.id && a.token.equals(token) && (type == 0 || Math.signum(a.num) == type)) {
                    mine.add(a);
                }
            }
            Collections.sort(mine, Comparator.comparingLong((State.Asset a) -> a.time).reversed());
            JsonArray out = new JsonArray();
            for (State.Asset a : r.page(mine)) {
                JsonObject j = new JsonObject();
                j.addProperty("content", a.content);
                j.addProperty("time", a.time);
                j.addProperty("num", a.num);
                out.add(j);
            }
            return out;
        });

        // {type 1 bank | 2 WeChat | 3 Alipay, realName, price, bankCode, bankCity (bank)}
        // -> UserInfoData {member} with the lowered balance
        s.route("api/wallet/propose/create", true, r -> {
            int type = r.integer("type", 0);
            if (type < 1 || type > 3) throw new Fail(400, "提现方式错误");
            String realName = r.need("realName", "请输入真实姓名");
            String bankCode = r.need("bankCode", "请输入提现账号");
            String bankCity = r.str("bankCity");
            if (type == 1 && bankCity.isEmpty()) throw new Fail(400, "请输入开户银行");
            BigDecimal price = BigDecimal.valueOf(r.number("price"));
            JsonObject core = st.core();
            BigDecimal min = BigDecimal.valueOf(core.get("withdrawMin").getAsDouble());
            BigDecimal multiple = BigDecimal.valueOf(core.get("withdrawMultiple").getAsDouble());
            if (price.signum() <= 0) throw new Fail(400, "请输入提现金额");
            if (price.compareTo(min) < 0) throw new Fail(400, "提现金额不能低于" + min.stripTrailingZeros().toPlainString() + "元");
            if (multiple.signum() > 0 && price.remainder(multiple).signum() != 0) {
                throw new Fail(400, "提现金额须为" + multiple.stripTrailingZeros().toPlainString() + "的整数倍");
            }
            if (price.compareTo(BigDecimal.valueOf(r.user.balance)) > 0) throw new Fail(400, "余额不足");
            State.Withdrawal w = new State.Withdrawal();
            w.id = st.withdrawals.size() + 1;
            w.userId = r.user.id;
            w.type = type;
            w.realName = realName;
            w.bankCode = bankCode;
            w.bankCity = type == 1 ? bankCity : "";
            w.price = price.doubleValue();
            w.fee = price.multiply(BigDecimal.valueOf(core.get("proposeRadio").getAsDouble()))
                    .setScale(2, RoundingMode.UP).doubleValue();
            w.createTime = System.currentTimeMillis();
            st.withdrawals.add(w);
            r.user.balance = BigDecimal.valueOf(r.user.balance).subtract(price).doubleValue();
            r.user.realName = realName;
            String[] channel = {"", "银行卡", "微信", "支付宝"};
            st.addAsset(r.user, "balance", "提现到" + channel[type], -w.price);
            JsonObject data = new JsonObject();
            data.add("member", st.member(r.user));
            return new BackendServer.Ok("提现申请已提交", data);
        });

        // {paging, limit} -> [WithDrawBean], newest first
        s.route("api/wallet/propose/log", true, r -> {
            List<State.Withdrawal> mine = new ArrayList<>();
            for (State.Withdrawal w : st.withdrawals) {
                if (w.userId == r.user.id) mine.add(0, w);
            }
            JsonArray out = new JsonArray();
            for (State.Withdrawal w : r.page(mine)) {
                JsonObject j = new JsonObject();
                j.addProperty("type", w.type);
                j.addProperty("bankCode", w.bankCode);
                j.addProperty("createTime", w.createTime);
                j.addProperty("price", w.price);
                j.addProperty("fee", w.fee);
                j.addProperty("status", w.status);
                j.addProperty("statusContent", w.statusContent);
                out.add(j);
            }
            return out;
        });

        // {mobile, content, img: [upload urls]} -> data null
        s.route("api/wallet/base/opinion", true, r -> {
            String content = r.need("content", "请输入反馈内容");
            if (content.length() > 200) throw new Fail(400, "反馈内容不能超过200字");
            String mobile = r.phone("mobile");
            List<String> img = r.strings("img");
            if (img.size() > 3) throw new Fail(400, "最多上传3张图片");
            for (String url : img) {
                boolean known = false;
                for (State.Upload u : st.uploads) known |= u.url.equals(url);
                if (!known) throw new Fail(400, "图片不存在");
            }
            State.Opinion o = new State.Opinion();
            o.userId = r.user.id;
            o.mobile = mobile;
            o.content = content;
            o.img = img;
            o.createTime = System.currentTimeMillis();
            st.opinions.add(o);
            return new BackendServer.Ok("提交成功", null);
        });

        // {page from 1, pageSize, orderByField level|createTime|amount, orderBy asc|desc}
        // -> FriendBalanceData {"list": [FriendBalanceBean]}
        s.route("api/wallet/user/inviteList", true, r -> {
            int page = r.integer("page", 1);
            int pageSize = r.integer("pageSize", 10);
            if (page < 1 || pageSize < 1 || pageSize > 100) throw new Fail(400, "分页参数错误");
            String field = r.str("orderByField");
            String orderBy = r.str("orderBy");
            Comparator<State.Invitee> order;
            if (field.isEmpty() || "createTime".equals(field)) {
                order = Comparator.comparingLong(i -> i.inviteCreateTime);
            } else if ("level".equals(field)) {
                order = Comparator.comparingInt(i -> i.inviteLevel);
            } else if ("amount".equals(field)) {
                order = Comparator.comparingDouble(i -> Double.parseDouble(i.num));
            } else {
                throw new Fail(400, "参数错误：orderByField");
            }
            if (orderBy.isEmpty() || "desc".equals(orderBy)) {
                order = order.reversed();
            } else if (!"asc".equals(orderBy)) {
                throw new Fail(400, "参数错误：orderBy");
            }
            List<State.Invitee> mine = new ArrayList<>();
            for (State.Invitee i : st.invitees) {
                if (i.inviter.equals(r.user.mobile)) mine.add(i);
            }
            Collections.sort(mine, order.thenComparing(i -> i.inviteAccount));
            JsonArray list = new JsonArray();
            for (State.Invitee i : Req.slice(mine, (long) (page - 1) * pageSize, pageSize)) {
                JsonObject j = new JsonObject();
                j.addProperty("inviteAccount", i.inviteAccount);
                j.addProperty("inviteLevel", i.inviteLevel);
                j.addProperty("inviteLevelName", i.inviteLevelName);
                j.addProperty("inviteCreateTime", i.inviteCreateTime);
                j.addProperty("activeTime", i.activeTime);
                j.addProperty("num", i.num);
                list.add(j);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** See BackendServer.reviewWithdrawal(int, String). */
    static void review(State st, int id, String reason) {
        for (State.Withdrawal w : st.withdrawals) {
            if (w.id != id) continue;
            if (w.status != 1) throw new IllegalArgumentException("withdrawal already reviewed: " + id);
            w.status = reason == null ? 2 : 3;
            w.statusContent = reason == null ? "" : reason;
            if (reason != null) {
                State.User u = st.userById(w.userId);
                u.balance = BigDecimal.valueOf(u.balance).add(BigDecimal.valueOf(w.price)).doubleValue();
                st.addAsset(u, "balance", "提现退回", w.price);
            }
            return;
        }
        throw new IllegalArgumentException("no withdrawal " + id);
    }

    private static State.RechargeOrder unpaid(State st, Req r) {
        String orderId = r.need("orderId", "参数错误：orderId");
        for (State.RechargeOrder o : st.rechargeOrders) {
            if (!o.orderId.equals(orderId) || o.userId != r.user.id) continue;
            if (o.paid) throw new Fail(400, "订单已支付");
            return o;
        }
        throw new Fail(400, "订单不存在");
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
