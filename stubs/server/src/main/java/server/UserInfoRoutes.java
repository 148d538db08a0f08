/*
 * Part of the server replacement (see Server.java): other users' profiles and the lists around
 * them (home/userInfo/*): a profile with its photos, dynamics, tags and full (VIP) info, nearby and
 * certified users, real-name certification, the chooser lists (regions, nations, industries,
 * majors, schools), reports, flowers and the support they count as, referrers and their
 * evaluations, the own QR code, and matching phone contacts.
 *
 * On a users row (besides what MyselfRoutes keeps): loginitude, latitude: the position the user's
 * last nearby_user call sent; code: the URL of the user's QR code picture; intro_id and
 * intro_comment (the shape MyselfRoutes reads): add_intro's referrer once they pass the request,
 * and their evaluation.
 *
 * Tables defined here:
 *   given_tags     {user_id (who gives), view_user_id (who is tagged), tag_id, time}: one row a
 *                  tag; a user tags another once
 *   reports        {user_id, view_user_id, content, images (URLs), time}
 *   identifies     {user_id, name, identity, order_id, status (IdentifyStatusEnum: 0 until an
 *                  operator decides, 1 认证通过, 3 认证不通过), time}: real-name applications,
 *                  each with its "identify" order; once that is paid it awaits the operator,
 *                  and Users.get reads the user's is_identify as 2 (审核中)
 *   intro_requests {user_id (applicant), intro_id (asked to be the referrer), status (0 正在验证,
 *                  1 通过, 2 拒绝, as ImFriend reads it), time}
 * The lists of users hold registered users only (a reg_time: the operator's matchmakers and
 * organisation members are not), nearby and referrer lists those with a complete profile.
 * Orders made here (shared orders table): kind "flowers" (target_id the receiver, num the count)
 * and "identify" (target_id the application). Only a paid flowers order (status 1) is support.
 * Reads the shared tables follows, friends, blacklist, likes, comments and dynamics, and
 * AccountRoutes' certificates.
 * data.json: regions [{id, name, cities [{id, name}]}] (the names of src/main/assets/province.json),
 * nations [{id, nation}], industries and majors [{id, name, children [{id, name}]}], schools
 * [{id, name}], user_tags [{id, name}], paid_items [{kind, sex (the receiver's, flowers only),
 * goods, price}], invite_templates [{content, with {nick} for the inviter}].
 */
package server;

import static server.Places.cityOf;
import static server.Places.hasPosition;
import static server.Places.number;
import static server.Places.sameCity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserInfoRoutes {

    /** The author's fields that a dynamic shows. */
    /** The UserInfoMore fields; the VIP page shows each one as it is sent, so it gets the wording. */
    private static final String[] MORE_FIELDS = {"place", "resid", "national", "attri", "star", "blood", "weight",
            "faith", "smoke", "drink", "habits", "distance", "school", "direction", "position", "company", "industry",
            "line", "parents_situation", "parents_economic", "marr_time", "live_together", "have_child"};
    /** The mate-criteria codes compared with the same code of the user (of the user's detail fields for star, blood and national). */
    private static final String[] MATE_CODES = {"education", "salary", "marr", "child", "house", "car", "star", "blood",
            "national"};

    private UserInfoRoutes() {
    }

    static void register(Server server) {
        Store store = server.store();

        // ---------------------------------------------------------------- profile

        // user_id looks at view_user_id
        server.route("index.php?s=/home/userInfo/personal", request -> {
            String viewerId = request.str("user_id");
            JsonObject user = Users.get(store, request.need("view_user_id"));
            String id = Json.str(user, "id");
            JsonObject viewer = viewerId == null ? null : Users.table(store).get(viewerId);
            if (viewer != null && !viewerId.equals(id)) {
                store.table("views").insert(Json.obj("user_id", viewerId, "view_id", id, "time", AccountRoutes.now()));
            }
            JsonObject answer = MyselfRoutes.profile(store, user);
            // the header shows these as they are sent (joinTogetherIntro, the relation slot)
            for (String field : new String[]{"education", "salary", "relation"}) {
                answer.addProperty(field, wording(answer, user, field));
            }
            answer.addProperty("flag", follows(store, viewerId, id) ? 1 : 0);
            answer.addProperty("friends_type", FriendRoutes.areFriends(store, viewerId, id) ? 1 : 0);
            answer.addProperty("black", store.table("blacklist").first(b -> id.equals(Json.str(b, "black_id"))
                    && Json.str(b, "user_id").equals(viewerId)) != null ? 1 : 0);
            answer.addProperty("attention_num", store.table("follows").where(f -> id.equals(Json.str(f, "follow_id"))).size());
            answer.addProperty("support_num", supportNum(store, id));
            answer.addProperty("condition", condition(answer));
            answer.addProperty("distance", distance(viewer, user));
            answer.addProperty("time_info", timeInfo(Json.str(user, "last_login_time")));
            answer.addProperty("compatibility", viewer == null ? null : compatibility(viewer, user));
            answer.addProperty("identify_degree", identifyDegree(store, user));
            answer.add("friends", mutualFriends(store, viewerId, id));
            answer.add("tag", tagsOf(store, id));
            // the share (喜荐) names the user and links the page that invites support for them
            String name = Json.str(user, "name");
            answer.addProperty("name", name == null || name.isEmpty() ? Json.str(user, "nick") : name);
            answer.addProperty("share_url", request.base + "pages/user-share?user_id=" + id);
            return answer;
        });

        // the user's dynamics, the newest first; paged with "page"
        server.route("index.php?s=/home/userInfo/all_dynamic", request -> {
            String viewerId = request.str("user_id");
            String id = Json.str(Users.get(store, request.need("view_user_id")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject dynamic : store.table("dynamics").where(d -> id.equals(Json.str(d, "user_id")))) {
                rows.add(DynamicRoutes.dynamic(store, dynamic, viewerId));
            }
            return Json.page(rows, request.num("page", 1), 10);
        });

        // the pictures of the user's dynamics, the newest first, on one page
        server.route("index.php?s=/home/userInfo/user_img", request -> {
            String id = Json.str(Users.get(store, request.need("view_user_id")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject dynamic : store.table("dynamics").where(d -> id.equals(Json.str(d, "user_id")))) {
                JsonElement images = dynamic.get("img");
                if (images != null && images.isJsonArray()) {
                    for (JsonElement image : images.getAsJsonArray()) {
                        rows.add(Json.obj("img_url", image.getAsString()));
                    }
                }
            }
            return Json.page(rows, 1, Math.max(1, rows.size()));
        });

        // the whole profile, for VIP members only
        server.route("index.php?s=/home/userInfo/user_info", request -> {
            JsonObject viewer = Users.get(store, request.need("user_id"));
            if (Json.num(viewer, "is_vip") != 1) {
                throw new Server.ApiError("开通会员后才能查看TA的全部资料");
            }
            JsonObject user = Users.get(store, request.need("view_user_id"));
            JsonObject base = MyselfRoutes.profile(store, user);
            for (String field : new String[]{"marr", "child", "house", "car"}) {
                base.addProperty(field, Json.str(base, field + "_text"));
            }
            JsonObject more = MyselfRoutes.moreInfo(store, user);
            JsonObject detail = Json.obj("user_id", Json.str(user, "id"));
            for (String field : MORE_FIELDS) {
                String value = more.has(field + "_text") ? Json.str(more, field + "_text") : Json.str(more, field);
                detail.addProperty(field, "-1".equals(value) ? null : value);
            }
            return Json.obj("base_info", base, "detail_info", detail,
                    "identify_info", AccountRoutes.identifyInfo(store, user),
                    "interest_info", MyselfRoutes.interestNames(store, user));
        });

        // ---------------------------------------------------------------- tags

        server.route("index.php?s=/home/userInfo/tags", request -> store.list("user_tags"));

        // tag_id: the chosen tags' ids joined with ","; each user tags another once; answers the tags the user now carries
        server.route("index.php?s=/home/userInfo/stick_tag", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String viewId = Json.str(Users.get(store, request.need("view_user_id")), "id");
            List<String> tagIds = new ArrayList<>();
            for (String tagId : request.need("tag_id").split(",")) {
                if (Json.byId(store.list("user_tags"), tagId.trim()) == null) {
                    throw new Server.ApiError("标签不存在");
                }
                tagIds.add(tagId.trim());
            }
            Table given = store.table("given_tags");
            if (given.first(t -> userId.equals(Json.str(t, "user_id")) && viewId.equals(Json.str(t, "view_user_id"))) != null) {
                throw new Server.ApiError("你已经对该用户贴过标签了");
            }
            for (String tagId : tagIds) {
                given.insert(Json.obj("user_id", userId, "view_user_id", viewId, "tag_id", tagId, "time", AccountRoutes.now()));
            }
            return new Server.Reply("贴标签成功", tagsOf(store, viewId));
        });

        // ---------------------------------------------------------------- report

        // pictures as "img[]" parts, with user_id, view_user_id and content
        server.route("index.php?s=/home/userInfo/report", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String viewId = Json.str(Users.get(store, request.need("view_user_id")), "id");
            JsonArray images = new JsonArray();
            for (Request.Upload upload : request.uploads) {
                images.add(store.saveFile(request, upload));
            }
            if (images.size() == 0) {
                throw new Server.ApiError("请上传图片");
            }
            store.table("reports").insert(Json.obj("user_id", userId, "view_user_id", viewId,
                    "content", request.str("content", ""), "images", images, "time", AccountRoutes.now()));
            return new Server.Reply("举报已提交，我们会尽快处理", null);
        });

        // ---------------------------------------------------------------- nearby and certified users

        // user_id, city (none on the map), page (-1 on the map: everyone with a position at once), loginitude and
        // latitude (-1 when unknown), type, sex (SexEnum: 0 all)
        server.route("index.php?s=/home/userInfo/nearby_user", request -> {
            JsonObject viewer = Users.get(store, request.need("user_id"));
            String viewerId = Json.str(viewer, "id");
            double longitude = number(request.str("loginitude"));
            double latitude = number(request.str("latitude"));
            if (longitude != -1 && latitude != -1 && !Double.isNaN(longitude) && !Double.isNaN(latitude)) {
                viewer.addProperty("loginitude", String.valueOf(longitude));
                viewer.addProperty("latitude", String.valueOf(latitude));
            }
            String city = request.str("city", "");
            String sex = String.valueOf(request.num("sex", 0));
            int page = request.num("page", 1);
            List<JsonObject> users = Users.table(store).where(u -> Users.registered(u) && !viewerId.equals(Json.str(u, "id"))
                    && Json.num(u, "all_info") == 1 && (page >= 1 || hasPosition(u))
                    && ("0".equals(sex) || sex.equals(Json.str(u, "sex")))
                    && (city.isEmpty() || sameCity(city, cityOf(u))));
            if (hasPosition(viewer)) {
                users.sort(Comparator.comparingDouble(u -> hasPosition(u) ? distance(viewer, u) : Double.MAX_VALUE));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : users) {
                rows.add(nearby(store, viewer, user));
            }
            return page < 1 ? Json.page(rows, 1, Math.max(1, rows.size())) : Json.page(rows, page, 10);
        });

        // the certified users of the city, paged with "page", with their count and whether the viewer is certified
        server.route("index.php?s=/home/userInfo/identify_user", request -> {
            JsonObject viewer = Users.get(store, request.need("user_id"));
            String viewerId = Json.str(viewer, "id");
            String city = request.str("city", "");
            List<JsonObject> users = Users.table(store).where(u -> Users.registered(u) && Json.num(u, "is_identify") == 1
                    && (city.isEmpty() || sameCity(city, cityOf(u))));
            JsonObject counts = Json.obj("identify_num", String.valueOf(users.size()),
                    "is_identify", Json.num(viewer, "is_identify") == 1 ? 1 : 0);
            // 婚恋级别 (the marry_level page): the list opens once the viewer's 资料完善度 reaches half
            if (MyselfRoutes.degree(viewer) < 50) {
                throw new Server.ApiError("300", "当前用户还没达到婚恋级别，资料完善度达到50%后可查看", counts);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : users) {
                if (!viewerId.equals(Json.str(user, "id"))) {
                    rows.add(nearby(store, viewer, user));
                }
            }
            JsonObject answer = Json.page(rows, request.num("page", 1), 10);
            answer.add("identify_num", counts.get("identify_num"));
            answer.add("is_identify", counts.get("is_identify"));
            return answer;
        });

        // the users of the viewer's city certified last (all cities when the viewer has none), up to ten
        server.route("index.php?s=/home/userInfo/near_identify", request -> {
            JsonObject viewer = Users.get(store, request.need("user_id"));
            String viewerId = Json.str(viewer, "id");
            String city = cityOf(viewer);
            List<JsonObject> users = Users.table(store).where(u -> Users.registered(u) && Json.num(u, "is_identify") == 1
                    && !viewerId.equals(Json.str(u, "id")) && (city.isEmpty() || sameCity(city, cityOf(u))));
            users.sort(Comparator.comparing((JsonObject u) -> Json.str(u, "do_identify_time") == null ? ""
                    : Json.str(u, "do_identify_time")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : users.subList(0, Math.min(10, users.size()))) {
                rows.add(nearby(store, viewer, user));
            }
            return Json.array(rows);
        });

        // a real-name application and its unpaid order
        server.route("index.php?s=/home/userInfo/do_identify", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            String name = request.need("name").trim();
            String identity = request.need("identity").trim();
            if (Json.num(user, "is_identify") == 1) {
                throw new Server.ApiError("您已通过实名认证");
            }
            String userId = Json.str(user, "id");
            if (Json.num(user, "is_identify") == 2) {
                throw new Server.ApiError("您的实名认证正在审核中");
            }
            JsonObject item = paidItem(store, "identify", null);
            JsonObject apply = store.table("identifies").insert(Json.obj("user_id", userId, "name", name,
                    "identity", identity, "status", 0, "time", AccountRoutes.now()));
            JsonObject order = order(store, userId, "identify", Json.str(apply, "id"), Json.str(item, "goods"),
                    Double.parseDouble(Json.str(item, "price")), 1);
            apply.addProperty("order_id", Json.str(order, "id"));
            return new Server.Reply("订单已生成，请支付", order);
        });

        // ---------------------------------------------------------------- chooser lists

        server.route("index.php?s=/home/userInfo/get_province", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement province : store.list("regions")) {
                answer.add(Json.obj("id", Json.str(province.getAsJsonObject(), "id"), "name",
                        Json.str(province.getAsJsonObject(), "name")));
            }
            return answer;
        });

        server.route("index.php?s=/home/userInfo/get_province_childs", request -> {
            JsonObject province = Json.byId(store.list("regions"), request.str("id", ""));
            return province == null ? new JsonArray() : province.getAsJsonArray("cities");
        });

        // type: 1 from the profile form (leads with 未填写), -99 from the search and sign-up forms (leads with 不限)
        server.route("index.php?s=/home/userInfo/get_nation", request -> {
            JsonArray answer = new JsonArray();
            String blank = blank(request.num("type", 0));
            if (blank != null) {
                answer.add(Json.obj("id", -1, "nation", blank));
            }
            answer.addAll(store.list("nations"));
            return answer;
        });

        server.route("index.php?s=/home/userInfo/get_industry", request -> categories(store, "industries", request.num("type", 0)));
        server.route("index.php?s=/home/userInfo/get_industry_childs", request -> children(store, "industries", request.str("id", "")));
        server.route("index.php?s=/home/userInfo/get_major", request -> categories(store, "majors", request.num("type", 0)));
        server.route("index.php?s=/home/userInfo/get_major_childs", request -> children(store, "majors", request.str("id", "")));

        // the majors whose name holds the word
        server.route("index.php?s=/home/userInfo/search_major", request -> {
            String word = request.str("major", "").trim();
            JsonArray answer = new JsonArray();
            for (JsonElement category : store.list("majors")) {
                for (JsonElement major : category.getAsJsonObject().getAsJsonArray("children")) {
                    if (Json.str(major.getAsJsonObject(), "name").contains(word)) {
                        answer.add(major);
                    }
                }
            }
            return answer;
        });

        // the schools whose name holds the word, paged with "page"; type as for get_nation
        server.route("index.php?s=/home/userInfo/get_schools", request -> {
            String word = request.str("name", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            String blank = blank(request.num("type", 0));
            if (blank != null) {
                rows.add(Json.obj("id", "-1", "name", blank));
            }
            for (JsonElement school : store.list("schools")) {
                if (Json.str(school.getAsJsonObject(), "name").contains(word)) {
                    rows.add(school.getAsJsonObject());
                }
            }
            return Json.page(rows, request.num("page", 1), 10);
        });

        // ---------------------------------------------------------------- flowers and support

        // num flowers for view_user_id (balloons for a man): an unpaid order
        server.route("index.php?s=/home/userInfo/buy_flowers", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            JsonObject receiver = Users.get(store, request.need("view_user_id"));
            int num = request.num("num", 0);
            if (num < 1 || num > 999) {
                throw new Server.ApiError("一次赠送的鲜花最低1朵,最高999朵");
            }
            JsonObject item = paidItem(store, "flowers", "2".equals(Json.str(receiver, "sex")) ? "2" : "1");
            JsonObject order = order(store, userId, "flowers", Json.str(receiver, "id"),
                    Json.str(item, "goods") + "×" + num, Double.parseDouble(Json.str(item, "price")) * num, num);
            return new Server.Reply("订单已生成，请支付", order);
        });

        // the paid flowers that watch_id received, the newest first; paged with "page"
        server.route("index.php?s=/home/userInfo/report_list", request -> {
            String watchId = Json.str(Users.get(store, request.need("watch_id")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : supports(store, watchId)) {
                JsonObject giver = Users.table(store).get(Json.str(order, "user_id"));
                rows.add(Json.obj("nick", giver == null ? "" : Json.str(giver, "nick"),
                        "head", giver == null ? "" : Json.str(giver, "head"), "num", String.valueOf(Json.num(order, "num")),
                        "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(new Date(Long.parseLong(Json.str(order, "order_time")) * 1000))));
            }
            return Json.page(rows, request.num("page", 1), 10);
        });

        // ---------------------------------------------------------------- referrers

        server.route("index.php?s=/home/userInfo/intro_info", request -> {
            JsonElement intro = MyselfRoutes.profile(store, Users.get(store, request.need("user_id"))).get("intro");
            if (intro == null || !intro.isJsonObject()) {
                throw new Server.ApiError("您还没有推荐人");
            }
            return intro;
        });

        // the users who may be chosen as referrer: nick, 喜合号 or mobile holding the word; paged with "now_page"
        server.route("index.php?s=/home/userInfo/all_user", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String word = request.str("name", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : Users.table(store).where(u -> Users.registered(u) && !userId.equals(Json.str(u, "id"))
                    && Json.num(u, "role") != 3 && Json.num(u, "all_info") == 1
                    && (word.isEmpty() || contains(u, "nick", word) || contains(u, "xh_num", word) || contains(u, "mobile", word)))) {
                rows.add(introducer(store, user));
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // user_id asks intro_id to be the referrer; intro_id answers through pass_request
        server.route("index.php?s=/home/userInfo/add_intro", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            String userId = Json.str(user, "id");
            String introId = Json.str(Users.get(store, request.need("intro_id")), "id");
            if (userId.equals(introId)) {
                throw new Server.ApiError("不能选择自己为推荐人");
            }
            if (Json.str(user, "intro_id") != null) {
                throw new Server.ApiError("您已有推荐人");
            }
            Table requests = store.table("intro_requests");
            if (requests.first(r -> userId.equals(Json.str(r, "user_id")) && introId.equals(Json.str(r, "intro_id"))
                    && Json.num(r, "status") == 0) != null) {
                throw new Server.ApiError("已申请，请等待对方通过");
            }
            requests.insert(Json.obj("user_id", userId, "intro_id", introId, "status", 0, "time", AccountRoutes.now()));
            return new Server.Reply("申请已发送，等待对方通过", null);
        });

        // the requests to be user_id's referee, the newest first
        server.route("index.php?s=Home/UserInfo/request_list", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            JsonArray answer = new JsonArray();
            for (JsonObject apply : store.table("intro_requests").where(r -> userId.equals(Json.str(r, "intro_id")))) {
                JsonObject applicant = Users.table(store).get(Json.str(apply, "user_id"));
                if (applicant != null) {
                    String applicantId = Json.str(applicant, "id");
                    answer.add(Json.obj("id", Json.str(apply, "id"), "user_id", applicantId,
                            "nick", Json.str(applicant, "nick"), "head", Json.str(applicant, "head"),
                            "role", Json.num(applicant, "role"), "status", Json.num(apply, "status"),
                            "friends_type", FriendRoutes.areFriends(store, userId, applicantId) ? 1 : 0));
                }
            }
            return answer;
        });

        // user_id answers the pending request of request_id (the applicant): flag 1 通过, 2 拒绝
        server.route("index.php?s=Home/UserInfo/pass_request", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String applicantId = request.need("request_id");
            JsonObject apply = store.table("intro_requests").first(r -> applicantId.equals(Json.str(r, "user_id"))
                    && userId.equals(Json.str(r, "intro_id")) && Json.num(r, "status") == 0);
            if (apply == null) {
                throw new Server.ApiError("该申请已处理");
            }
            int flag = request.num("flag", 0);
            if (flag != 1 && flag != 2) {
                throw new Server.ApiError("参数错误: flag");
            }
            JsonObject applicant = Users.get(store, applicantId);
            if (flag == 1 && Json.str(applicant, "intro_id") != null) {
                apply.addProperty("status", 2);
                throw new Server.ApiError("对方已有推荐人");
            }
            apply.addProperty("status", flag);
            if (flag == 1) {
                applicant.addProperty("intro_id", userId);
                applicant.remove("intro_comment");
            }
            return new Server.Reply(flag == 1 ? "已通过" : "已拒绝", null);
        });

        // user_id evaluates intro_id, whose referrer they are
        server.route("index.php?s=/home/userInfo/intro_comment", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            JsonObject user = Users.get(store, request.need("intro_id"));
            String content = request.need("content").trim();
            if (!userId.equals(Json.str(user, "intro_id"))) {
                throw new Server.ApiError("只能评价您推荐的用户");
            }
            user.addProperty("intro_comment", content);
            return new Server.Reply("评价成功", null);
        });

        // ---------------------------------------------------------------- QR code, invitations, contacts

        // the user with code, the URL of a QR code picture of the user's id (made once)
        server.route("index.php?s=/home/userInfo/my_code", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            if (Json.str(user, "code") == null) {
                byte[] png = QrCode.png("user_id:" + Json.str(user, "id"));
                user.addProperty("code", store.saveFile(request, new Request.Upload("code", "qrcode-" + Json.str(user, "id") + ".png", png)));
            }
            return MyselfRoutes.profile(store, user);
        });

        server.route("index.php?s=/home/UserInfo/get_msg_temp", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            JsonArray templates = store.list("invite_templates");
            String nick = Json.str(user, "nick");
            String name = nick == null || nick.isEmpty() ? Json.str(user, "mobile") : nick;
            return Json.obj("content", templates.size() == 0 ? ""
                    : Json.str(templates.get(0).getAsJsonObject(), "content").replace("{nick}", String.valueOf(name)));
        });

        // phone_list: the contacts' numbers joined with ","; answers the registered ones
        // (status 1 平台用户, 2 已是好友)
        server.route("index.php?s=/home/userInfo/phone_list", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            JsonArray answer = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (String mobile : request.str("phone_list", "").split(",")) {
                String number = mobile.trim();
                if (number.isEmpty() || !seen.add(number)) {
                    continue;
                }
                JsonObject user = Users.byMobile(store, number);
                if (user != null && !userId.equals(Json.str(user, "id"))) {
                    boolean friends = FriendRoutes.areFriends(store, userId, Json.str(user, "id"));
                    answer.add(Json.obj("mobile", number, "status", friends ? 2 : 1,
                            "info", MyselfRoutes.profile(store, user)));
                }
            }
            return new Server.Reply("通讯录中有" + answer.size() + "位平台用户", answer);
        });
    }

    // -------------------------------------------------------------------- helpers

    private static boolean follows(Store store, String userId, String followId) {
        return userId != null && store.table("follows").first(f -> followId.equals(Json.str(f, "follow_id"))
                && userId.equals(Json.str(f, "user_id"))) != null;
    }

    /** The paid flowers orders the user received, the newest first. */
    private static List<JsonObject> supports(Store store, String userId) {
        return store.table("orders").where(o -> "flowers".equals(Json.str(o, "kind"))
                && userId.equals(Json.str(o, "target_id")) && Json.num(o, "status") == 1);
    }

    /** How many flowers the user received, counting paid orders only. */
    private static int supportNum(Store store, String userId) {
        int sum = 0;
        for (JsonObject order : supports(store, userId)) {
            sum += Json.num(order, "num");
        }
        return sum;
    }

    /** The base conditions (what the VIP page shows first) in one line. */
    private static String condition(JsonObject profile) {
        List<String> parts = new ArrayList<>();
        for (String field : new String[]{"address", "marr_text", "child_text", "house_text", "car_text"}) {
            String value = Json.str(profile, field);
            if (value != null && !value.isEmpty() && !"-1".equals(value)) {
                parts.add(value);
            }
        }
        return String.join(" · ", parts);
    }

    /** 认证度: the share of the eight certifications passed (real name and the seven certificates). */
    private static String identifyDegree(Store store, JsonObject user) {
        String userId = Json.str(user, "id");
        int passed = store.table("certificates").where(c -> userId.equals(Json.str(c, "user_id"))
                && Json.num(c, "status") == 1).size() + (Json.num(user, "is_identify") == 1 ? 1 : 0);
        return passed * 100 / 8 + "%";
    }

    /** The friends the two users have in common, as MutualFriend reads them. */
    private static JsonArray mutualFriends(Store store, String viewerId, String userId) {
        JsonArray answer = new JsonArray();
        if (viewerId == null || viewerId.equals(userId)) {
            return answer;
        }
        Set<String> mine = new LinkedHashSet<>();
        for (JsonObject friend : store.table("friends").where(f -> viewerId.equals(Json.str(f, "user_id")))) {
            mine.add(Json.str(friend, "friend_id"));
        }
        for (JsonObject friend : store.table("friends").where(f -> userId.equals(Json.str(f, "user_id")))) {
            JsonObject user = Users.table(store).get(Json.str(friend, "friend_id"));
            if (user != null && mine.contains(Json.str(user, "id"))) {
                answer.add(Json.obj("head", Json.str(user, "head")));
            }
        }
        return answer;
    }

    /** The tags others gave the user, the most given first, each once. */
    private static JsonArray tagsOf(Store store, String userId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject given : store.table("given_tags").where(t -> userId.equals(Json.str(t, "view_user_id")))) {
            counts.merge(Json.str(given, "tag_id"), 1, Integer::sum);
        }
        List<String> ids = new ArrayList<>(counts.keySet());
        ids.sort(Comparator.comparing(counts::get).reversed());
        JsonArray answer = new JsonArray();
        for (String id : ids) {
            JsonObject tag = Json.byId(store.list("user_tags"), id);
            if (tag != null) {
                answer.add(tag);
            }
        }
        return answer;
    }

    /** A user as UserNearby reads it, seen by the viewer. */
    private static JsonObject nearby(Store store, JsonObject viewer, JsonObject user) {
        JsonObject profile = MyselfRoutes.profile(store, user);
        String nick = Json.str(user, "nick");
        String name = Json.str(user, "name");
        return Json.obj("user_id", Json.str(user, "id"), "nick", nick, "name", name == null || name.isEmpty() ? nick : name,
                "head", Json.str(user, "head"), "sex", Json.str(user, "sex"), "age", Json.str(user, "age"),
                "sign", Json.str(user, "sign"), "height", Json.str(user, "height"),
                "education", wording(profile, user, "education"), "salary", wording(profile, user, "salary"),
                "loginitude", Json.str(user, "loginitude"), "latitude", Json.str(user, "latitude"),
                "distance", hasPosition(viewer) && hasPosition(user) ? String.valueOf(distance(viewer, user)) : "",
                "is_vip", Json.num(user, "is_vip"), "role", Json.num(user, "role"),
                "is_identify", Json.num(user, "is_identify"), "identify_status", Json.num(user, "identify_status"),
                "do_identify_time", Json.str(user, "do_identify_time"),
                "last_login_time", seconds(Json.str(user, "last_login_time")),
                "time_info", timeInfo(Json.str(user, "last_login_time")),
                "compatibility", compatibility(viewer, user));
    }

    /** A user as Introducer reads it, for choosing a referrer. */
    private static JsonObject introducer(Store store, JsonObject user) {
        JsonObject profile = MyselfRoutes.profile(store, user);
        String id = Json.str(user, "id");
        return Json.obj("id", id, "intro_id", id, "nick", Json.str(user, "nick"), "head", Json.str(user, "head"),
                "check_head", Json.str(user, "check_head"), "is_identity_head", Json.num(user, "is_identity_head"),
                "sex", Json.str(user, "sex"), "age", Json.str(user, "age"), "sign", Json.str(user, "sign"),
                "height", Json.str(user, "height"), "education", wording(profile, user, "education"),
                "salary", wording(profile, user, "salary"), "role", Json.num(user, "role"),
                "is_vip", Json.num(user, "is_vip"), "is_identify", Json.num(user, "is_identify"));
    }

    /** The wording of a coded field: the profile's, else the one kept on the row (the operator's users). */
    static String wording(JsonObject profile, JsonObject user, String field) {
        String text = Json.str(profile, field + "_text");
        return text != null ? text : Json.str(user, field + "_text");
    }

    private static boolean contains(JsonObject user, String field, String word) {
        String value = Json.str(user, field);
        return value != null && value.contains(word);
    }

    /** The distance between the two users' last positions in km, to 0.1 km; 0 when one is unknown. */
    private static double distance(JsonObject one, JsonObject two) {
        if (!hasPosition(one) || !hasPosition(two)) {
            return 0;
        }
        return Math.round(Places.distance(one, two) * 10) / 10.0;
    }

    private static Date parseTime(String time) {
        try {
            return time == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A row time in unix seconds, as the map reads last_login_time. */
    private static String seconds(String time) {
        Date date = parseTime(time);
        return date == null ? null : String.valueOf(date.getTime() / 1000);
    }

    /** How long ago the user was last seen: 刚刚, N分钟前, N小时前, N天前. */
    private static String timeInfo(String time) {
        Date date = parseTime(time);
        if (date == null) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    /**
     * 匹配度: the share of the viewer's mate criteria (those set, "-1" being 不限) that the user
     * meets: age and height within "from-to", the same code for the others, the same city for the
     * address; null when the viewer set none.
     */
    private static String compatibility(JsonObject viewer, JsonObject user) {
        JsonElement mateElement = viewer.get("mate");
        if (mateElement == null || !mateElement.isJsonObject()) {
            return null;
        }
        JsonObject mate = mateElement.getAsJsonObject();
        JsonElement moreElement = user.get("more");
        JsonObject more = moreElement != null && moreElement.isJsonObject() ? moreElement.getAsJsonObject() : new JsonObject();
        int set = 0;
        int met = 0;
        for (String field : new String[]{"age", "height"}) {
            String range = Json.str(mate, field);
            if (isCriterion(range)) {
                set++;
                String[] bounds = range.split("-");
                double value = number(Json.str(user, field));
                if (bounds.length == 2 && value >= number(bounds[0]) && value <= number(bounds[1])) {
                    met++;
                }
            }
        }
        for (String field : MATE_CODES) {
            String wanted = Json.str(mate, field);
            if (isCriterion(wanted)) {
                set++;
                boolean detail = "star".equals(field) || "blood".equals(field) || "national".equals(field);
                if (wanted.equals(Json.str(detail ? more : user, field))) {
                    met++;
                }
            }
        }
        String address = Json.str(mate, "address");
        if (isCriterion(address)) {
            set++;
            if (sameCity(address, cityOf(user))) {
                met++;
            }
        }
        return set == 0 ? null : met * 100 / set + "%";
    }

    private static boolean isCriterion(String value) {
        return value != null && !value.isEmpty() && !"-1".equals(value) && !"0".equals(value);
    }

    /** The entry that leads a chooser list for its type: 未填写 on the profile form, 不限 on the search forms. */
    private static String blank(int type) {
        return type == 1 ? "未填写" : type == -99 ? "不限" : null;
    }

    /** The categories of a two-level chooser list as SearchBean, led by the blank entry of the type. */
    private static JsonArray categories(Store store, String key, int type) {
        JsonArray answer = new JsonArray();
        String blank = blank(type);
        if (blank != null) {
            answer.add(Json.obj("id", "-1", "name", blank));
        }
        for (JsonElement category : store.list(key)) {
            answer.add(Json.obj("id", Json.str(category.getAsJsonObject(), "id"), "name",
                    Json.str(category.getAsJsonObject(), "name")));
        }
        return answer;
    }

    private static JsonArray children(Store store, String key, String categoryId) {
        JsonObject category = Json.byId(store.list(key), categoryId);
        return category == null ? new JsonArray() : category.getAsJsonArray("children");
    }

    /** The paid_items entry of the kind (and, for flowers, the receiver's sex). */
    private static JsonObject paidItem(Store store, String kind, String sex) {
        for (JsonElement element : store.list("paid_items")) {
            JsonObject item = element.getAsJsonObject();
            if (kind.equals(Json.str(item, "kind")) && (sex == null || sex.equals(Json.str(item, "sex")))) {
                return item;
            }
        }
        throw new Server.ApiError("暂不支持该服务");
    }

    /** An unpaid order in the Order bean's shape: order_time in unix seconds, no VIP time. */
    private static JsonObject order(Store store, String userId, String kind, String targetId, String goods, double price,
                                    int num) {
        JsonObject order = FoundRoutes.order(store, userId, kind, targetId, goods, String.valueOf(price), 0);
        order.addProperty("num", num);
        return order;
    }
}
