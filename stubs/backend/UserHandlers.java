package stubs.backend;

import com.google.gson.JsonObject;

/**
 * api/wallet user accounts: register, login, reset, user info and its changes. Passwords arrive
 * and are kept as the app's EncryptUtils makes them (upper-case hex MD5).
 */
class UserHandlers {

    static void register(BackendServer s, final State st) {
        // account -> data null; refused when the phone is registered
        s.route("api/wallet/user/register/isUsable", false, r -> {
            String phone = r.phone("account");
            if (st.userByMobile(phone) != null) throw new Fail(400, "该手机号已注册");
            return new BackendServer.Ok("手机号可用", null);
        });

        // {account, code, inviteCode, password} -> UserInfoData {member, token}
        s.route("api/wallet/user/register/commit", false, r -> {
            String phone = r.phone("account");
            String code = r.need("code", "请输入验证码");
            String password = r.need("password", "请输入密码");
            String inviteCode = r.str("inviteCode");
            if (st.userByMobile(phone) != null) throw new Fail(400, "该手机号已注册");
            State.User inviter = null;
            if (!inviteCode.isEmpty()) {
                inviter = st.userByCode(inviteCode);
                if (inviter == null) throw new Fail(400, "邀请码不存在");
            } else if (st.core().has("codeMust") && st.core().get("codeMust").getAsBoolean()) {
                throw new Fail(400, "请输入邀请码");
            }
            st.useCode(phone, code);
            State.User u = new State.User();
            int id = 10000;
            for (State.User x : st.users) id = Math.max(id, x.id);
            u.id = id + 1;
            u.mobile = phone;
            u.password = password.toUpperCase();
            u.nickname = "趣车用户" + phone.substring(7);
            u.code = st.newInviteCode();
            st.users.add(u);
            if (inviter != null) {
                State.Invitee i = new State.Invitee();
                i.inviter = inviter.mobile;
                i.inviteAccount = phone;
                i.inviteLevel = 0;
                i.inviteLevelName = u.levelName;
                i.inviteCreateTime = System.currentTimeMillis();
                st.invitees.add(i);
            }
            return login(st, u, "注册成功");
        });

        // {type 1: account + password | type 2: account + code} -> UserInfoData {member, token}
        s.route("api/wallet/user/login/commit", false, r -> {
            int type = r.integer("type", 1);
            String phone = r.phone("account");
            State.User u = st.userByMobile(phone);
            if (type == 1) {
                String password = r.need("password", "请输入密码");
                if (u == null || !u.password.equalsIgnoreCase(password)) throw new Fail(400, "账号或密码错误");
            } else if (type == 2) {
                String code = r.need("code", "请输入验证码");
                if (u == null) throw new Fail(400, "该手机号未注册");
                st.useCode(phone, code);
            } else {
                throw new Fail(400, "不支持的登录方式");
            }
            return login(st, u, "登录成功");
        });

        // {account, password, code} -> data null
        s.route("api/wallet/user/reset/commit", false, r -> {
            String phone = r.phone("account");
            String password = r.need("password", "请输入新密码");
            String code = r.need("code", "请输入验证码");
            State.User u = st.userByMobile(phone);
            if (u == null) throw new Fail(400, "该手机号未注册");
            st.useCode(phone, code);
            u.password = password.toUpperCase();
            return new BackendServer.Ok("密码重置成功", null);
        });

        // UserInfoData {member}
        s.route("api/wallet/user/userInfo", true, r -> {
            JsonObject data = new JsonObject();
            data.add("member", st.member(r.user));
            return data;
        });

        // {type "avatar"|"nickname", values} -> ChangeUserData, whose field is "wallet"
        s.route("api/wallet/info/userChange/common", true, r -> {
            String type = r.need("type", "参数错误：type");
            String value = r.str("values");
            if ("nickname".equals(type)) {
                if (value.isEmpty()) throw new Fail(400, "昵称不能为空");
                if (value.codePointCount(0, value.length()) > 20) throw new Fail(400, "昵称不能超过20个字");
                r.user.nickname = value;
            } else if ("avatar".equals(type)) {
                boolean uploaded = false;
                for (State.Upload up : st.uploads) uploaded |= up.url.equals(value) && up.userId == r.user.id;
                if (!uploaded) throw new Fail(400, "头像图片不存在");
                r.user.avatar = value;
            } else {
                throw new Fail(400, "不支持的修改类型");
            }
            JsonObject data = new JsonObject();
            data.add("wallet", st.member(r.user));
            return new BackendServer.Ok("修改成功", data);
        });

        // {password, code}: the code sent to the user's own phone -> data null
        s.route("api/wallet/info/userChange/password", true, r -> {
            String password = r.need("password", "请输入新密码");
            String code = r.need("code", "请输入验证码");
            st.useCode(r.user.mobile, code);
            r.user.password = password.toUpperCase();
            return new BackendServer.Ok("密码修改成功", null);
        });
    }

    private static BackendServer.Ok login(State st, State.User u, String message) {
        JsonObject data = new JsonObject();
        data.add("member", st.member(u));
        data.addProperty("token", st.issueToken(u));
        return new BackendServer.Ok(message, data);
    }
}
