package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * api/service: app config, version, banners, documents, SMS codes, image upload.
 */
class SystemHandlers {

    private static final int MAX_UPLOAD = 10 * 1024 * 1024;

    static void register(BackendServer s, final State st) {
        // AppConfigData: {"setting": {"core": {...}, "gas": {...}, "kf": {...}}}
        s.route("api/service/app/config", false, r -> State.copy(st.config));

        // VersionNewData: {"version": {"version", "versionCode", "content", "url", "isForce"}}
        s.route("api/service/config/version/new", false, r -> {
            JsonObject data = new JsonObject();
            data.add("version", State.copy(st.version));
            return data;
        });

        // [BannerBean {"title", "img", "linkType", "link"}] of the skey, in seed order
        s.route("api/service/config/banner", false, r -> {
            String skey = r.need("skey", "参数错误：skey");
            JsonArray list = new JsonArray();
            for (State.Banner b : st.banners) {
                if (!b.skey.equals(skey)) continue;
                JsonObject j = new JsonObject();
                j.addProperty("title", b.title);
                j.addProperty("img", b.img);
                j.addProperty("linkType", b.linkType);
                j.addProperty("link", b.link);
                list.add(j);
            }
            return list;
        });

        // [CommonRichBean {"id", "title"}] of the skey
        s.route("api/service/config/document/info", false, r -> {
            String skey = r.need("skey", "参数错误：skey");
            JsonArray list = new JsonArray();
            for (State.Document d : st.documents) {
                if (!d.skey.equals(skey)) continue;
                JsonObject j = new JsonObject();
                j.addProperty("id", d.id);
                j.addProperty("title", d.title);
                list.add(j);
            }
            return list;
        });

        // RichTextBean {"title", "content" (HTML)}
        s.route("api/service/config/document/details", false, r -> {
            int id = r.integer("id", -1);
            for (State.Document d : st.documents) {
                if (d.id != id) continue;
                JsonObject j = new JsonObject();
                j.addProperty("title", d.title);
                j.addProperty("content", d.content);
                return j;
            }
            throw new Fail(400, "文档不存在");
        });

        // target = phone; a new 6-digit code replaces the phone's live one; data null
        s.route("api/service/verify/code/send", false, r -> {
            String phone = r.phone("target");
            String code = st.newCode(phone);
            // The code is only printed to this process's console, so a tester reads it from the
            // log; no text message reaches the phone, unlike a live SMS service, which delivers it
            // to the number.
            System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code + "，10分钟内有效");
            return new BackendServer.Ok("验证码已发送", null);
        });

        // multipart module + file -> UploadFileData {"url"}: the path the file is kept under
        s.route("api/service/upload/image", true, r -> {
            if (r.file == null || r.file.length == 0) throw new Fail(400, "请选择要上传的图片");
            if (r.file.length > MAX_UPLOAD) throw new Fail(400, "图片不能超过10M");
            String module = r.str("module").replaceAll("[^A-Za-z0-9_]", "");
            if (module.isEmpty()) module = "common";
            String name = r.fileName == null ? "" : r.fileName;
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
            if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = ".jpg";
            State.Upload u = new State.Upload();
            u.url = "upload/" + module + "/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                    + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
            u.module = module;
            u.fileName = name;
            u.userId = r.user.id;
            u.bytes = r.file;
            st.uploads.add(u);
            JsonObject j = new JsonObject();
            j.addProperty("url", u.url);
            return j;
        });
    }
}
