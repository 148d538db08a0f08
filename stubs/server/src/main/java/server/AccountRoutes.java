/*
 * Part of the server replacement (see Server.java): accounts (home/user/*), the rule and help pages
 * (home/rule/*) and the upload of certificates (home/approve/approve).
 *
 * Table "certificates" (defined here; home/myself's authInfoStatus reads it, identifyInfo below
 * turns it into the IdentifyListStatus shape):
 *   {user_id,
 *    type   (IdentifyEnum's int as a string: 7 身份认证, 6 工资单认证, 5 房产认证, 4 购车证明,
 *            3 婚育认证, 2 学历认证, 1 工作认证),
 *    images (the uploaded pictures' URLs joined with ","; for the ID card the front first, then
 *            the reverse, as AuthCertificateFragment splits identity_img),
 *    status (IdentifyStatusEnum's int: 0 未认证, 1 认证通过, 2 审核中, 3 认证不通过)}
 *   One row per user and type: an upload replaces the earlier row of that type and stays 2 (审核中)
 *   until an operator decides.
 * Table "views" (shared shape {user_id viewer, view_id viewed, time}): userBaseInfo adds one when a
 * user opens someone else's profile; mineBrowseHistory pages them.
 * SMS codes go to store.smsCodes and to the log ("SMS code for <mobile>: <code>").
 */
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** IdentifyEnum's int, with the IdentifyListStatus flag and picture fields of that item. */
    private static final String[][] CERTIFICATE_FIELDS = {
            {"7", "is_identity_id_card", "identity_img"},
            {"6", "is_identity_payroll", "payroll_img"},
            {"5", "is_identity_house", "house_img"},
            {"4", "is_identity_car", "car_img"},
            {"3", "is_identity_baby", "baby_img"},
            {"2", "is_identity_education", "education_img"},
            {"1", "is_identity_work", "work_img"},
    };

    private AccountRoutes() {
    }

    static void register(Server server) {
        Store store = server.store();

        // 1 注册 (the mobile must be new), 2 验证码登录 (the mobile must be registered)
        server.route("index.php?s=home/user/send_verify", request -> {
            String mobile = request.need("mobile");
            int type = request.num("type", 0);
            JsonObject user = Users.byMobile(store, mobile);
            if (type == 1 && user != null) {
                throw new Server.ApiError("该手机号已注册，请直接登录");
            }
            if (type == 2 && user == null) {
                throw new Server.ApiError("该手机号未注册，请先注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            return new Server.Reply("验证码已发送", null);
        });

        server.route("index.php?s=home/user/register", request -> {
            String mobile = request.need("mobile");
            String password = request.need("password");
            if (Users.byMobile(store, mobile) != null) {
                throw new Server.ApiError("该手机号已注册，请直接登录");
            }
            checkCode(store, mobile, request.need("code"));
            // LoginActivity sends 1 for 会员 and 2 for 亲友团, the role codes of UserInfo
            JsonObject user = Users.table(store).insert(Json.obj(
                    "mobile", mobile, "password", password, "nick", "", "head", "", "sex", "0", "age", "",
                    "born", "", "height", "", "role", request.num("role", 1), "is_vip", 0, "all_info", 0,
                    "city", "", "province", "", "sign", "", "bg_img", "",
                    "reg_time", now(), "last_login_time", now()));
            String id = Json.str(user, "id");
            user.addProperty("user_id", id);
            user.add("yunxin", Json.obj("userId", id, "token", "token-" + id));
            return Users.view(user);
        });

        server.route("index.php?s=home/user/login", request -> {
            JsonObject user = Users.byMobile(store, request.need("mobile"));
            if (user == null || !request.need("password").equals(Json.str(user, "password"))) {
                throw new Server.ApiError("账号或密码错误");
            }
            user.addProperty("last_login_time", now());
            return Users.view(user);
        });

        server.route("index.php?s=/home/user/msg_login", request -> {
            String mobile = request.need("mobile");
            JsonObject user = Users.byMobile(store, mobile);
            if (user == null) {
                throw new Server.ApiError("该手机号未注册，请先注册");
            }
            checkCode(store, mobile, request.need("code"));
            user.addProperty("last_login_time", now());
            return Users.view(user);
        });

        server.route("index.php?s=Home/user/reset", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            user.addProperty("password", request.need("password"));
            return null;
        });

        // user_id is the user shown, view_id the one looking (UserInfoBaseFragment, MineLoverFragment)
        server.route("index.php?s=/home/user/user_info", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            String id = Json.str(user, "id");
            String viewer = request.str("view_id");
            if (viewer != null && !viewer.isEmpty() && !viewer.equals(id)) {
                store.table("views").insert(Json.obj("user_id", viewer, "view_id", id, "time", now()));
            }
            return withRelation(store, MyselfRoutes.profile(store, user), viewer);
        });

        server.route("index.php?s=Home/User/relation_info", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            JsonObject answer = withRelation(store, Users.view(user), request.str("view_id"));
            answer.add("identify_info", identifyInfo(store, user));
            return answer;
        });

        server.route("index.php?s=/home/user/update_head", request -> picture(store, request, "head"));
        server.route("index.php?s=/home/user/update_bg", request -> picture(store, request, "bg_img"));

        // the users this user has looked at, the latest view first, each once; paged with "page"
        server.route("index.php?s=/home/user/view_record", request -> {
            String userId = request.need("user_id");
            Set<String> viewed = new LinkedHashSet<>();
            for (JsonObject view : store.table("views").where(v -> userId.equals(Json.str(v, "user_id")))) {
                viewed.add(Json.str(view, "view_id"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (String id : viewed) {
                JsonObject user = Users.table(store).get(id);
                if (user != null) {
                    rows.add(Users.view(user));
                }
            }
            return Json.page(rows, request.num("page", 1), 10);
        });

        rule(server, "index.php?s=Home/Rule/get_agreement", "agreement");
        rule(server, "index.php?s=Home/Rule/get_protection", "privacy");
        rule(server, "index.php?s=Home/Rule/get_help_rule", "help");
        rule(server, "index.php?s=/home/Rule/get_lev_rule", "marry_level");
        rule(server, "index.php?s=Home/Rule/get_service_rule", "vip_service");
        rule(server, "index.php?s=Home/Rule/get_matchmaker", "matchmaker");
        rule(server, "index.php?s=Home/Rule/get_change_role_rule", "change_role");
        rule(server, "index.php?s=Home/Rule/get_credit_rule", "credit");
        rule(server, "index.php?s=/home/Rule/get_show_rule", "show");
        rule(server, "index.php?s=Home/Rule/get_code_rule", "qrcode");

        // pictures as "img[]" parts, with user_id and type (IdentifyEnum's int)
        server.route("index.php?s=Home/Approve/approve", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String type = request.need("type");
            List<String> urls = new ArrayList<>();
            for (Request.Upload upload : request.uploads) {
                urls.add(store.saveFile(request, upload));
            }
            if (urls.isEmpty()) {
                throw new Server.ApiError("请选择上传的图片");
            }
            Table certificates = store.table("certificates");
            certificates.remove(c -> userId.equals(Json.str(c, "user_id")) && type.equals(Json.str(c, "type")));
            certificates.insert(Json.obj("user_id", userId, "type", type, "images", String.join(",", urls), "status", 2));
            return new Server.Reply("提交成功，等待审核", null);
        });
    }

    /** "yyyy-MM-dd HH:mm:ss" of now, the time format of the rows. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The user's certificates in the IdentifyListStatus shape: an is_identity_* status and *_img per item. */
    static JsonObject identifyInfo(Store store, JsonObject user) {
        String userId = Json.str(user, "id");
        JsonObject info = Json.obj("user_id", userId, "role", Json.num(user, "role"), "name", Json.str(user, "name"),
                "identify_status", Json.num(user, "identify_status"), "is_identify", Json.num(user, "is_identify"),
                "is_identity_head", Json.num(user, "is_identity_head"));
        for (String[] item : CERTIFICATE_FIELDS) {
            JsonObject certificate = store.table("certificates").first(
                    c -> userId.equals(Json.str(c, "user_id")) && item[0].equals(Json.str(c, "type")));
            info.addProperty(item[1], certificate == null ? 0 : Json.num(certificate, "status"));
            info.addProperty(item[2], certificate == null ? null : Json.str(certificate, "images"));
        }
        return info;
    }

    /** Adds how the viewer stands to the user: flag (follows), friends_type (friends), black (blacklisted). */
    private static JsonObject withRelation(Store store, JsonObject answer, String viewer) {
        String id = Json.str(answer, "id");
        answer.addProperty("flag", store.table("follows").first(
                f -> id.equals(Json.str(f, "follow_id")) && Json.str(f, "user_id").equals(viewer)) != null ? 1 : 0);
        answer.addProperty("friends_type", FriendRoutes.areFriends(store, viewer, id) ? 1 : 0);
        answer.addProperty("black", store.table("blacklist").first(
                b -> id.equals(Json.str(b, "black_id")) && Json.str(b, "user_id").equals(viewer)) != null ? 1 : 0);
        return answer;
    }

    /** The one-picture uploads: keeps the part of that name as the user's field and answers its URL. */
    private static String picture(Store store, Request request, String field) {
        JsonObject user = Users.get(store, request.need("user_id"));
        for (Request.Upload upload : request.uploads) {
            if (field.equals(upload.field)) {
                String url = store.saveFile(request, upload);
                user.addProperty(field, url);
                return url;
            }
        }
        throw new Server.ApiError("请选择上传的图片");
    }

    private static void rule(Server server, String path, String page) {
        server.route(path, request -> Json.obj("show_url", request.base + "pages/" + page));
    }

    /** The code last sent to that mobile must match; it is used up by the check. */
    private static void checkCode(Store store, String mobile, String code) {
        if (!code.equals(store.smsCodes.get(mobile))) {
            throw new Server.ApiError("验证码错误");
        }
        store.smsCodes.remove(mobile);
    }
}
