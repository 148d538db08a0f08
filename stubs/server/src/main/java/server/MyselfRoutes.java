/*
 * Part of the server replacement (see Server.java): the user's own centre (home/myself/*): the
 * profile forms and their option lists, interests and mate criteria, relatives, partners and their
 * match requests, the follow lists, coins, credit and certification status, 牵线, the role change
 * and the deletion of the account.
 *
 * On a users row, besides the UserInfo fields by their JSON names (base_info writes nick, head,
 * sex, born, age, height, education, salary, marr, child, house, car, address, sign, relation,
 * mobile, xh_num and all_info):
 *   more      {UserInfoMore's fields by their JSON names, codes only}: kept apart because UserInfo's
 *             own company (an Enterprise) and distance (a number) would clash with them
 *   mate      {MateCriteria's fields by their JSON names, codes only; "-1" is 不限}
 *   interests {life, sports, leisure, diet, music, pet: arrays of interest_tags ids as strings}
 *   intro_id, intro_comment: the user's referrer and the referrer's evaluation of them (as
 *             home/userInfo's add_intro and intro_comment keep them); a relative added by
 *             add_relatives gets its creator as referrer
 *   pid, p_nick, p_head: the creator of a relative (role 3)
 * The answers add the *_text wording of each code, age from born, degree (资料完善度), credit,
 * money (the coin balance), family_num, request_intro_num and intro; profile(), moreInfo(), mateCriteria() and
 * interestNames() give these shapes to the other groups.
 *
 * Tables defined here:
 *   matches            {user_id (asks), obj_id (asked), status (0 申请中, 1 已同意, 2 已拒绝,
 *                      3 已牵手), img (亲密照 URL), time, result_time}
 *   coins              {user_id, message, money (int, negative for spending), create_time}: the
 *                      喜喜币 history, whose sum is the balance; no route here adds any
 *   wire_pulls         {user_id, obj_id, status (0 待红娘处理), time}: 牵线 requests
 *   offline_identifies {user_id, status (IdentifyStatusEnum: 2 审核中 until an operator decides), time}
 * Reads the shared follows table, AccountRoutes' certificates and UserInfoRoutes' intro_requests.
 * data.json: profile_options [{id, name, list [{key, value}]}] (the column ids the screens switch
 * on), interest_tags [{id, kind, interest}], merchants [{title, img, intro, role, roles}]; the
 * chooser lists nations [{id, nation}], schools, majors and industries [{id, name}] name the
 * national, school, direction and industry codes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MyselfRoutes {

    /** The base-profile fields that base_info and add_relatives store as sent. */
    private static final String[] BASE_FIELDS = {"nick", "head", "sex", "born", "height", "education", "salary",
            "marr", "child", "house", "car", "address", "sign", "relation"};
    /** Required of every profile (InputPersonalInfoFragment); "0" and "0000-00-00" count as unset. */
    private static final String[] REQUIRED = {"nick", "sex", "born", "height", "education", "salary", "address"};
    /** Required too, except of relatives-group accounts. */
    private static final String[] REQUIRED_MEMBER = {"marr", "child", "house", "car"};
    private static final String[] MORE_FIELDS = {"place", "resid", "national", "attri", "star", "blood", "weight",
            "faith", "smoke", "drink", "habits", "distance", "school", "direction", "position", "company", "industry",
            "line", "parents_situation", "parents_economic", "marr_time", "live_together", "have_child"};
    private static final String[] MATE_FIELDS = {"age", "height", "education", "salary", "marr", "child", "house",
            "car", "star", "blood", "national", "address"};
    private static final String[] INTEREST_KINDS = {"life", "sports", "leisure", "diet", "music", "pet"};
    /** The fields that make up 资料完善度. */
    private static final String[] DEGREE_FIELDS = {"head", "nick", "sex", "born", "height", "education", "salary",
            "address", "marr", "child", "house", "car", "sign"};
    private static final String[] DEGREE_MORE_FIELDS = {"national", "place", "resid", "weight", "school", "position",
            "industry", "faith", "smoke", "drink"};

    /** The profile_options column that words each coded field. */
    private static final Map<String, Integer> COLUMNS = Map.ofEntries(
            Map.entry("education", 1), Map.entry("salary", 2), Map.entry("marr", 3), Map.entry("child", 4),
            Map.entry("house", 5), Map.entry("car", 6), Map.entry("relation", 7), Map.entry("faith", 8),
            Map.entry("smoke", 9), Map.entry("drink", 10), Map.entry("attri", 11), Map.entry("star", 12),
            Map.entry("blood", 13), Map.entry("habits", 14), Map.entry("distance", 15), Map.entry("company", 16),
            Map.entry("position", 17), Map.entry("line", 18), Map.entry("parents_situation", 19),
            Map.entry("marr_time", 20), Map.entry("parents_economic", 21), Map.entry("live_together", 22),
            Map.entry("have_child", 23));
    /** The chooser list that names each chosen code: data.json key and the entry's name field. */
    private static final Map<String, String[]> REFERENCES = Map.of(
            "national", new String[]{"nations", "nation"}, "school", new String[]{"schools", "name"},
            "direction", new String[]{"majors", "name"}, "industry", new String[]{"industries", "name"});

    private MyselfRoutes() {
    }

    static void register(Server server) {
        Store store = server.store();

        server.route("index.php?s=Home/Myself/my_info", request -> profile(store, Users.get(store, request.need("user_id"))));

        // the value is sent under "id"
        server.route("index.php?s=Home/Myself/relatives_personal", request -> profile(store, Users.get(store, request.need("id"))));

        // user_id is the user shown, view_id the one looking
        server.route("index.php?s=Home/Myself/relation_base", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            JsonObject answer = profile(store, user);
            JsonObject names = interestNames(store, user);
            names.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            JsonObject identify = AccountRoutes.identifyInfo(store, user);
            identify.entrySet().stream().filter(e -> e.getKey().startsWith("is_identity_"))
                    .forEach(e -> answer.add(e.getKey(), e.getValue()));
            return answer;
        });

        server.route("index.php?s=Home/Myself/get_base_data", request -> options(store, null, 1, 2, 3, 4, 5, 6, 7));
        server.route("index.php?s=Home/Myself/get_zeou_data", request -> options(store, "不限", 1, 2, 3, 4, 5, 6, 12, 13));
        server.route("index.php?s=Home/Myself/get_details_data", request -> options(store, "未填写",
                8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23));
        server.route("index.php?s=Home/Myself/get_activity_data", request -> options(store, null, 1, 2));

        // the whole form (InputPersonalInfoFragment) or one field at a time (UserInfoBaseFragment)
        server.route("index.php?s=Home/Myself/base_info", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            String mobile = request.str("mobile");
            if (mobile != null && !mobile.isEmpty() && !mobile.equals(Json.str(user, "mobile"))) {
                if (Users.byMobile(store, mobile) != null) {
                    throw new Server.ApiError("该手机号已被使用");
                }
                user.addProperty("mobile", mobile);
            }
            String xhNum = request.str("xh_num");
            if (xhNum != null && !xhNum.isEmpty() && !xhNum.equals(Json.str(user, "xh_num"))) {
                if (Json.num(user, "is_xh") > 0) {
                    throw new Server.ApiError("喜合号只能修改一次");
                }
                if (Users.table(store).first(u -> xhNum.equals(Json.str(u, "xh_num"))) != null) {
                    throw new Server.ApiError("该喜合号已被使用");
                }
                user.addProperty("xh_num", xhNum);
                user.addProperty("is_xh", 1);
            }
            storeBase(request, user);
            return profile(store, user);
        });

        // user_id is the relatives-group account that adds the relative
        server.route("index.php?s=Home/Myself/add_relatives", request -> {
            JsonObject creator = Users.get(store, request.need("user_id"));
            if (Json.num(creator, "role") != 2) {
                throw new Server.ApiError("只有亲友团角色可以添加亲友");
            }
            String mobile = request.str("mobile");
            if (mobile != null && !mobile.isEmpty() && Users.byMobile(store, mobile) != null) {
                throw new Server.ApiError("该手机号已被使用");
            }
            String creatorId = Json.str(creator, "id");
            JsonObject child = Users.table(store).insert(Json.obj(
                    "mobile", mobile, "nick", "", "head", "", "sex", "0", "age", "", "born", "", "height", "",
                    "role", 3, "is_vip", 0, "all_info", 0, "city", "", "province", "", "sign", "", "bg_img", "",
                    "pid", creatorId, "p_nick", Json.str(creator, "nick"), "p_head", Json.str(creator, "head"),
                    "intro_id", creatorId, "reg_time", AccountRoutes.now()));
            child.addProperty("user_id", Json.str(child, "id"));
            storeBase(request, child);
            return profile(store, child);
        });

        // the picture comes before the relative exists: it is kept and its URL handed back for add_relatives
        server.route("index.php?s=Home/Myself/add_relatives_head", request -> {
            JsonObject creator = Users.get(store, request.need("user_id"));
            for (Request.Upload upload : request.uploads) {
                if ("head".equals(upload.field)) {
                    return Json.obj("user_id", Json.str(creator, "id"), "head", store.saveFile(request, upload));
                }
            }
            throw new Server.ApiError("请选择上传的图片");
        });

        server.route("index.php?s=Home/Myself/criteria", request -> {
            JsonObject mate = section(Users.get(store, request.need("user_id")), "mate");
            for (String field : MATE_FIELDS) {
                String value = request.str(field);
                if (value != null) {
                    mate.addProperty(field, value);
                }
            }
            return null;
        });

        server.route("index.php?s=Home/Myself/get_criteria", request -> mateCriteria(store, Users.get(store, request.need("user_id"))));

        // "-1" (未填写) clears a field
        server.route("index.php?s=Home/Myself/detailed_info", request -> {
            JsonObject more = section(Users.get(store, request.need("user_id")), "more");
            for (String field : MORE_FIELDS) {
                String value = request.str(field);
                if (value == null) {
                    continue;
                }
                if (value.isEmpty() || "-1".equals(value)) {
                    more.remove(field);
                } else {
                    more.addProperty(field, value);
                }
            }
            return null;
        });

        server.route("index.php?s=Home/Myself/get_detailed_info", request -> moreInfo(store, Users.get(store, request.need("user_id"))));

        server.route("index.php?s=Home/Myself/get_interest_info", request -> {
            JsonObject answer = new JsonObject();
            for (String kind : INTEREST_KINDS) {
                JsonArray tags = new JsonArray();
                for (JsonElement tag : store.list("interest_tags")) {
                    JsonObject t = tag.getAsJsonObject();
                    if (kind.equals(Json.str(t, "kind"))) {
                        tags.add(Json.obj("id", Json.num(t, "id"), "interest", Json.str(t, "interest")));
                    }
                }
                answer.add(kind, tags);
            }
            return answer;
        });

        server.route("index.php?s=Home/Myself/get_interest", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            JsonObject interests = section(user, "interests");
            JsonObject answer = Json.obj("user_id", Json.str(user, "id"));
            for (String kind : INTEREST_KINDS) {
                answer.add(kind, interests.has(kind) ? interests.get(kind).deepCopy() : new JsonArray());
            }
            return answer;
        });

        // each kind as one comma-separated field of tag ids; only the tags of that kind are kept
        server.route("index.php?s=Home/Myself/dei_interest", request -> {
            JsonObject interests = section(Users.get(store, request.need("user_id")), "interests");
            for (String kind : INTEREST_KINDS) {
                String value = request.str(kind);
                if (value == null) {
                    continue;
                }
                JsonArray ids = new JsonArray();
                for (String id : value.split(",")) {
                    JsonPrimitive tagId = new JsonPrimitive(id.trim());
                    if (interestTag(store, kind, id.trim()) != null && !ids.contains(tagId)) {
                        ids.add(tagId);
                    }
                }
                interests.add(kind, ids);
            }
            return null;
        });

        server.route("index.php?s=Home/Myself/money", request -> String.valueOf(money(store, Json.str(Users.get(store, request.need("user_id")), "id"))));

        server.route("index.php?s=Home/Myself/my_money", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            return Json.page(store.table("coins").where(c -> userId.equals(Json.str(c, "user_id"))), request.num("now_page", 1), 10);
        });

        // a 牵线 request to the platform's matchmakers: user_id asks to be introduced to obj_id
        server.route("index.php?s=Home/Myself/wire_pull", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String objId = Json.str(Users.get(store, request.need("obj_id")), "id");
            if (userId.equals(objId)) {
                throw new Server.ApiError("不能为自己牵线");
            }
            Table pulls = store.table("wire_pulls");
            if (pulls.first(p -> userId.equals(Json.str(p, "user_id")) && objId.equals(Json.str(p, "obj_id"))
                    && Json.num(p, "status") == 0) != null) {
                throw new Server.ApiError("已提交牵线申请，请等待红娘联系");
            }
            pulls.insert(Json.obj("user_id", userId, "obj_id", objId, "status", 0, "time", AccountRoutes.now()));
            return new Server.Reply("牵线申请已提交，请等待红娘联系", null);
        });

        server.route("index.php?s=Home/Myself/who_like_me", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            return Json.page(cards(store, followers(store, userId)), request.num("now_page", 1), 10);
        });

        server.route("index.php?s=Home/Myself/me_like_who", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            return Json.page(cards(store, following(store, userId)), request.num("now_page", 1), 10);
        });

        server.route("index.php?s=Home/Myself/each_other", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            List<String> mutual = following(store, userId);
            mutual.retainAll(followers(store, userId));
            return Json.page(cards(store, mutual), request.num("now_page", 1), 10);
        });

        // 我的对象: the users liked both ways and those in a match request with this user
        server.route("index.php?s=Home/Myself/choose_match", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject match : matchesOf(store, userId)) {
                ids.add(userId.equals(Json.str(match, "user_id")) ? Json.str(match, "obj_id") : Json.str(match, "user_id"));
            }
            List<String> mutual = following(store, userId);
            mutual.retainAll(followers(store, userId));
            ids.addAll(mutual);
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids) {
                JsonObject other = Users.table(store).get(id);
                if (other != null) {
                    rows.add(lover(store, userId, other));
                }
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // type 1: ask for a match (status 1; agrees when obj_id asked first) or refuse / withdraw
        // it (status 2); type 2: the 亲密照 of an agreed match, as the part "img", makes them a pair
        server.route("index.php?s=Home/Myself/sure_choose", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String objId = Json.str(Users.get(store, request.need("obj_id")), "id");
            if (userId.equals(objId)) {
                throw new Server.ApiError("不能向自己发起牵手申请");
            }
            JsonObject match = store.table("matches").first(m -> between(m, userId, objId));
            int status = match == null ? -1 : Json.num(match, "status");
            int type = request.num("type", 0);
            if (type == 1 && request.num("status", 0) == 1) {
                if (status == 3) {
                    throw new Server.ApiError("你们已经牵手了");
                }
                if (status == 1) {
                    throw new Server.ApiError("对方已同意，请上传亲密照");
                }
                if (status == 0 && userId.equals(Json.str(match, "user_id"))) {
                    throw new Server.ApiError("已发出牵手申请，请等待对方同意");
                }
                if (paired(store, userId)) {
                    throw new Server.ApiError("你已有牵手对象");
                }
                if (paired(store, objId)) {
                    throw new Server.ApiError("对方已有牵手对象");
                }
                if (status == 0) {
                    match.addProperty("status", 1);
                    match.addProperty("result_time", AccountRoutes.now());
                    return null;
                }
                String now = AccountRoutes.now();
                store.table("matches").insert(Json.obj("user_id", userId, "obj_id", objId, "status", 0, "img", null,
                        "time", now, "result_time", now));
                return null;
            }
            if (type == 1) {
                if (status != 0) {
                    throw new Server.ApiError("没有待处理的牵手申请");
                }
                match.addProperty("status", 2);
                match.addProperty("result_time", AccountRoutes.now());
                return null;
            }
            if (type == 2) {
                if (status == 3) {
                    throw new Server.ApiError("你们已经牵手了");
                }
                if (status != 1) {
                    throw new Server.ApiError("对方尚未同意牵手");
                }
                for (Request.Upload upload : request.uploads) {
                    if ("img".equals(upload.field)) {
                        match.addProperty("img", store.saveFile(request, upload));
                        match.addProperty("status", 3);
                        match.addProperty("result_time", AccountRoutes.now());
                        return null;
                    }
                }
                throw new Server.ApiError("请选择上传亲密照");
            }
            throw new Server.ApiError("6001", "参数错误: type");
        });

        server.route("index.php?s=Home/Myself/history_record", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject match : matchesOf(store, userId)) {
                boolean asked = userId.equals(Json.str(match, "user_id"));
                JsonObject other = Users.table(store).get(Json.str(match, asked ? "obj_id" : "user_id"));
                if (other != null) {
                    rows.add(Json.obj("obj_head", Json.str(other, "head"), "obj_nick", Json.str(other, "nick"),
                            "status", recordStatus(Json.num(match, "status"), asked), "result_time", Json.str(match, "result_time")));
                }
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // the pairs (已牵手) of this user and of the relatives that this user added
        server.route("index.php?s=Home/Myself/my_match", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            Set<String> ids = new LinkedHashSet<>();
            ids.add(userId);
            for (JsonObject child : children(store, userId)) {
                ids.add(Json.str(child, "id"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject match : store.table("matches").where(m -> Json.num(m, "status") == 3
                    && (ids.contains(Json.str(m, "user_id")) || ids.contains(Json.str(m, "obj_id"))))) {
                JsonObject one = Users.table(store).get(Json.str(match, "user_id"));
                JsonObject two = Users.table(store).get(Json.str(match, "obj_id"));
                if (one != null && two != null) {
                    rows.add(Json.obj("user_id", Json.str(one, "id"), "nick", Json.str(one, "nick"), "head", Json.str(one, "head"),
                            "sex", Json.str(one, "sex"), "role", Json.num(one, "role"),
                            "obj_id", Json.str(two, "id"), "obj_nick", Json.str(two, "nick"), "obj_head", Json.str(two, "head"),
                            "obj_sex", Json.str(two, "sex"), "obj_role", Json.num(two, "role")));
                }
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // the merchants whose offer is open to this user's role
        server.route("index.php?s=Home/Myself/business", request -> {
            int role = Json.num(Users.get(store, request.need("user_id")), "role");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : store.list("merchants")) {
                JsonObject merchant = element.getAsJsonObject();
                for (JsonElement open : merchant.getAsJsonArray("roles")) {
                    if (open.getAsInt() == role) {
                        rows.add(Json.obj("title", Json.str(merchant, "title"), "img", Json.str(merchant, "img"),
                                "intro", Json.str(merchant, "intro"), "role", Json.str(merchant, "role")));
                        break;
                    }
                }
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // the users whose referrer this user is
        server.route("index.php?s=Home/Myself/recom", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : Users.table(store).where(u -> userId.equals(Json.str(u, "intro_id")))) {
                rows.add(card(store, user));
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        server.route("index.php?s=Home/Myself/my_credit", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            return Json.obj("all_identity", identifyStatus(store, user), "credit_rating", creditRating(store, user));
        });

        server.route("index.php?s=Home/Myself/prove", request -> identifyStatus(store, Users.get(store, request.need("user_id"))));

        server.route("index.php?s=Home/Myself/offline_identify", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            int status = offlineStatus(store, userId);
            if (status == 2) {
                throw new Server.ApiError("正在审核中...");
            }
            if (status == 1) {
                throw new Server.ApiError("已认证通过");
            }
            store.table("offline_identifies").insert(Json.obj("user_id", userId, "status", 2, "time", AccountRoutes.now()));
            return new Server.Reply("已提交线下认证申请，请等待审核", null);
        });

        server.route("index.php?s=Home/Myself/my_relatives", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            JsonArray list = new JsonArray();
            for (JsonObject child : children(store, userId)) {
                list.add(card(store, child));
            }
            if (list.size() == 0) {
                throw new Server.ApiError("暂无亲友");
            }
            return list;
        });

        // user_id is the relative to delete
        server.route("index.php?s=Home/Myself/del_relatives", request -> {
            JsonObject child = Users.get(store, request.need("user_id"));
            if (Json.num(child, "role") != 3) {
                throw new Server.ApiError("该用户不是亲友");
            }
            removeUser(store, Json.str(child, "id"));
            return null;
        });

        server.route("index.php?s=Home/Myself/change_role", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            int role = Json.num(user, "role");
            if (role == 2) {
                throw new Server.ApiError("您已是亲友团角色");
            }
            if (role != 0 && role != 1) {
                throw new Server.ApiError("当前角色不能转换为亲友团角色");
            }
            user.addProperty("role", 2);
            return null;
        });

        // the account goes with the relatives it added
        server.route("index.php?s=Home/Myself/cancel_account", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            for (JsonObject child : children(store, userId)) {
                removeUser(store, Json.str(child, "id"));
            }
            removeUser(store, userId);
            return null;
        });
    }

    /** The user in the UserInfo shape: the row, the wording of its codes, age, 资料完善度, credit, coins and referrer. */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject answer = Users.view(user);
        answer.remove("more");
        answer.remove("mate");
        answer.remove("interests");
        String sex = Json.str(user, "sex");
        answer.addProperty("sex_text", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : null);
        for (String field : new String[]{"education", "salary", "marr", "child", "house", "car", "relation"}) {
            answer.addProperty(field + "_text", text(store, field, Json.str(user, field)));
        }
        String id = Json.str(user, "id");
        answer.addProperty("degree", degree(user) + "%");
        answer.addProperty("credit", String.valueOf(credit(store, user)));
        answer.addProperty("money", String.valueOf(money(store, id)));
        answer.addProperty("family_num", children(store, id).size());
        // the applications to make this user a referrer that wait for an answer (the 我的推荐 badge)
        answer.addProperty("request_intro_num", store.table("intro_requests").where(r -> id.equals(Json.str(r, "intro_id"))
                && Json.num(r, "status") == 0).size());
        answer.add("intro", introducer(store, user));
        return answer;
    }

    /** The user's detail fields in the UserInfoMore shape, each code with its wording. */
    static JsonObject moreInfo(Store store, JsonObject user) {
        JsonObject more = section(user, "more");
        JsonObject answer = Json.obj("user_id", Json.str(user, "id"));
        for (String field : MORE_FIELDS) {
            String value = Json.str(more, field);
            answer.addProperty(field, value);
            if (COLUMNS.containsKey(field) || REFERENCES.containsKey(field)) {
                answer.addProperty(field + "_text", text(store, field, value));
            }
        }
        return answer;
    }

    /** The user's mate criteria in the MateCriteria shape; "-1" reads 不限. */
    static JsonObject mateCriteria(Store store, JsonObject user) {
        JsonObject mate = section(user, "mate");
        JsonObject answer = new JsonObject();
        for (String field : MATE_FIELDS) {
            String value = Json.str(mate, field);
            answer.addProperty(field, value);
            if (!"address".equals(field)) {
                answer.addProperty(field + "_text", "-1".equals(value) ? "不限"
                        : "age".equals(field) || "height".equals(field) ? value : text(store, field, value));
            }
        }
        return answer;
    }

    /** The names of the user's interests by kind, in the HabitsStringArrayResponse shape. */
    static JsonObject interestNames(Store store, JsonObject user) {
        JsonObject interests = section(user, "interests");
        JsonObject answer = new JsonObject();
        for (String kind : INTEREST_KINDS) {
            JsonArray names = new JsonArray();
            if (interests.has(kind)) {
                for (JsonElement id : interests.getAsJsonArray(kind)) {
                    JsonObject tag = interestTag(store, kind, id.getAsString());
                    if (tag != null) {
                        names.add(Json.str(tag, "interest"));
                    }
                }
            }
            answer.add(kind, names);
        }
        return answer;
    }

    /** Stores the base-profile fields sent, age from born, and whether the base profile is complete. */
    private static void storeBase(Request request, JsonObject user) {
        for (String field : BASE_FIELDS) {
            String value = request.str(field);
            if (value != null) {
                user.addProperty(field, value);
            }
        }
        String born = Json.str(user, "born");
        if (isSet(born)) {
            try {
                user.addProperty("age", String.valueOf(Period.between(LocalDate.parse(born), LocalDate.now()).getYears()));
            } catch (DateTimeParseException e) {
                user.addProperty("age", "");
            }
        }
        boolean complete = true;
        for (String field : REQUIRED) {
            complete &= isSet(Json.str(user, field));
        }
        if (Json.num(user, "role") != 2) {
            for (String field : REQUIRED_MEMBER) {
                complete &= isSet(Json.str(user, field));
            }
        }
        user.addProperty("all_info", complete ? 1 : 0);
    }

    /** An empty value, "0" and "0000-00-00" count as not chosen, as on the profile forms. */
    private static boolean isSet(String value) {
        return value != null && !value.isEmpty() && !"0".equals(value) && !"0000-00-00".equals(value);
    }

    /** The nested object of that name on the user row, made empty on first use. */
    private static JsonObject section(JsonObject user, String name) {
        if (!user.has(name) || !user.get(name).isJsonObject()) {
            user.add(name, new JsonObject());
        }
        return user.getAsJsonObject(name);
    }

    /** The wording of a code: the option of its profile_options column or the entry of its chooser list. */
    private static String text(Store store, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        Integer column = COLUMNS.get(field);
        if (column != null) {
            for (JsonElement element : store.list("profile_options")) {
                JsonObject options = element.getAsJsonObject();
                if (Json.num(options, "id") == column) {
                    for (JsonElement option : options.getAsJsonArray("list")) {
                        if (value.equals(Json.str(option.getAsJsonObject(), "key"))) {
                            return Json.str(option.getAsJsonObject(), "value");
                        }
                    }
                }
            }
            return null;
        }
        String[] reference = REFERENCES.get(field);
        if (reference != null) {
            JsonObject entry = find(store.list(reference[0]), value);
            return entry == null ? null : Json.str(entry, reference[1]);
        }
        return value;
    }

    /** The entry of that id in a chooser list, looking into the lists nested in its entries too. */
    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject entry = element.getAsJsonObject();
            if (id.equals(Json.str(entry, "id"))) {
                return entry;
            }
            for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
                if (field.getValue().isJsonArray()) {
                    JsonObject found = find(field.getValue().getAsJsonArray(), id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** The profile_options columns of those ids as ColumnSelectItems, each led by an entry -1 when blank is given. */
    private static JsonArray options(Store store, String blank, int... ids) {
        JsonArray answer = new JsonArray();
        for (int id : ids) {
            for (JsonElement element : store.list("profile_options")) {
                JsonObject options = element.getAsJsonObject();
                if (Json.num(options, "id") == id) {
                    JsonArray list = new JsonArray();
                    if (blank != null) {
                        list.add(Json.obj("key", -1, "value", blank));
                    }
                    list.addAll(options.getAsJsonArray("list"));
                    answer.add(Json.obj("id", id, "list", list));
                }
            }
        }
        return answer;
    }

    private static JsonObject interestTag(Store store, String kind, String id) {
        for (JsonElement element : store.list("interest_tags")) {
            JsonObject tag = element.getAsJsonObject();
            if (kind.equals(Json.str(tag, "kind")) && id.equals(Json.str(tag, "id"))) {
                return tag;
            }
        }
        return null;
    }

    /** 资料完善度 in percent: the share of the profile fields filled in. */
    static int degree(JsonObject user) {
        JsonObject more = user.has("more") && user.get("more").isJsonObject() ? user.getAsJsonObject("more") : new JsonObject();
        int filled = 0;
        for (String field : DEGREE_FIELDS) {
            filled += isSet(Json.str(user, field)) ? 1 : 0;
        }
        for (String field : DEGREE_MORE_FIELDS) {
            filled += isSet(Json.str(more, field)) ? 1 : 0;
        }
        return filled * 100 / (DEGREE_FIELDS.length + DEGREE_MORE_FIELDS.length);
    }

    private static int passedCertificates(Store store, String userId) {
        return store.table("certificates").where(c -> userId.equals(Json.str(c, "user_id")) && Json.num(c, "status") == 1).size();
    }

    /** The status of the user's latest 线下认证 application, 0 when none. */
    private static int offlineStatus(Store store, String userId) {
        JsonObject apply = store.table("offline_identifies").first(o -> userId.equals(Json.str(o, "user_id")));
        return apply == null ? 0 : Json.num(apply, "status");
    }

    /**
     * 信用级别 1 低 to 4 极高: 中 once the profile is 70% complete with a head picture, 高 with real-name
     * certification and three certificates passed besides, 极高 with the offline certification too.
     */
    static int creditRating(Store store, JsonObject user) {
        String userId = Json.str(user, "id");
        int rating = 1;
        if (degree(user) >= 70 && isSet(Json.str(user, "head"))) {
            rating = 2;
        }
        if (rating == 2 && Json.num(user, "is_identify") == 1 && passedCertificates(store, userId) >= 3) {
            rating = 3;
        }
        if (rating == 3 && offlineStatus(store, userId) == 1) {
            rating = 4;
        }
        return rating;
    }

    /** 信用值 out of 100: 30 for a complete profile, 8 a passed certificate, 7 each for the real-name and offline certification. */
    private static int credit(Store store, JsonObject user) {
        String userId = Json.str(user, "id");
        return degree(user) * 30 / 100 + passedCertificates(store, userId) * 8
                + (Json.num(user, "is_identify") == 1 ? 7 : 0) + (offlineStatus(store, userId) == 1 ? 7 : 0);
    }

    /** The IdentifyListStatus of the user, with the offline certification and the profile's progress. */
    private static JsonObject identifyStatus(Store store, JsonObject user) {
        JsonObject status = AccountRoutes.identifyInfo(store, user);
        int degree = degree(user);
        status.addProperty("offline_identify", offlineStatus(store, Json.str(user, "id")));
        status.addProperty("now_degree", degree + "%");
        status.addProperty("next_degree", degree < 70 ? "70%" : degree < 90 ? "90%" : "100%");
        return status;
    }

    private static int money(Store store, String userId) {
        int sum = 0;
        for (JsonObject coin : store.table("coins").where(c -> userId.equals(Json.str(c, "user_id")))) {
            sum += Json.num(coin, "money");
        }
        return sum;
    }

    /** The user's referrer in the Introducer shape, with the referrer's evaluation; null without one. */
    private static JsonObject introducer(Store store, JsonObject user) {
        String introId = Json.str(user, "intro_id");
        JsonObject intro = introId == null ? null : Users.table(store).get(introId);
        if (intro == null) {
            return null;
        }
        return Json.obj("id", introId, "intro_id", introId, "nick", Json.str(intro, "nick"), "head", Json.str(intro, "head"),
                "check_head", Json.str(intro, "check_head"), "is_identity_head", Json.num(intro, "is_identity_head"),
                "sex", Json.str(intro, "sex"), "age", Json.str(intro, "age"), "sign", Json.str(intro, "sign"),
                "height", Json.str(intro, "height"), "education", text(store, "education", Json.str(intro, "education")),
                "salary", text(store, "salary", Json.str(intro, "salary")), "role", Json.num(intro, "role"),
                "is_vip", Json.num(intro, "is_vip"), "is_identify", Json.num(intro, "is_identify"),
                "intro_comment", Json.str(user, "intro_comment"));
    }

    /** A user as a list row: joinTogetherIntro shows education and salary as they are, so they carry their wording. */
    private static JsonObject card(Store store, JsonObject user) {
        JsonObject row = profile(store, user);
        row.addProperty("education", Json.str(row, "education_text"));
        row.addProperty("salary", Json.str(row, "salary_text"));
        return row;
    }

    private static List<JsonObject> cards(Store store, List<String> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject user = Users.table(store).get(id);
            if (user != null) {
                rows.add(card(store, user));
            }
        }
        return rows;
    }

    /** Who follows the user, the latest first, each once. */
    private static List<String> followers(Store store, String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject follow : store.table("follows").where(f -> userId.equals(Json.str(f, "follow_id")))) {
            ids.add(Json.str(follow, "user_id"));
        }
        return new ArrayList<>(ids);
    }

    /** Whom the user follows, the latest first, each once. */
    private static List<String> following(Store store, String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject follow : store.table("follows").where(f -> userId.equals(Json.str(f, "user_id")))) {
            ids.add(Json.str(follow, "follow_id"));
        }
        return new ArrayList<>(ids);
    }

    /** The relatives (role 3) that the user added. */
    private static List<JsonObject> children(Store store, String userId) {
        return Users.table(store).where(u -> userId.equals(Json.str(u, "pid")) && Json.num(u, "role") == 3);
    }

    private static boolean between(JsonObject match, String one, String two) {
        String asker = Json.str(match, "user_id");
        String asked = Json.str(match, "obj_id");
        return one.equals(asker) && two.equals(asked) || two.equals(asker) && one.equals(asked);
    }

    private static boolean paired(Store store, String userId) {
        return matchesOf(store, userId).stream().anyMatch(m -> Json.num(m, "status") == 3);
    }

    private static List<JsonObject> matchesOf(Store store, String userId) {
        return store.table("matches").where(m -> userId.equals(Json.str(m, "user_id")) || userId.equals(Json.str(m, "obj_id")));
    }

    /** A candidate of 我的对象 in the MineLover shape; a relatives-group account lists its relatives. */
    private static JsonObject lover(Store store, String userId, JsonObject other) {
        String otherId = Json.str(other, "id");
        JsonObject match = store.table("matches").first(m -> between(m, userId, otherId));
        int status = match == null ? 2 : Json.num(match, "status");
        // is_have: 0 申请中 (asked by this user), 1 申请牵手, 2 上传证书, 3 已牵手
        int isHave = status == 0 ? (userId.equals(Json.str(match, "user_id")) ? 0 : 1) : status == 2 ? 1 : status == 1 ? 2 : 3;
        JsonObject row = Json.obj("user_id", otherId, "nick", Json.str(other, "nick"), "name", Json.str(other, "name"),
                "head", Json.str(other, "head"), "sign", Json.str(other, "sign"), "sex", Json.str(other, "sex"),
                "age", Json.str(other, "age"), "height", Json.str(other, "height"),
                "education", text(store, "education", Json.str(other, "education")),
                "salary", text(store, "salary", Json.str(other, "salary")), "role", Json.num(other, "role"),
                "is_vip", Json.num(other, "is_vip"), "is_identify", Json.num(other, "is_identify"),
                "identify_status", Json.num(other, "identify_status"), "is_have", isHave);
        if (Json.num(other, "role") == 2) {
            JsonArray relation = new JsonArray();
            for (JsonObject child : children(store, otherId)) {
                relation.add(lover(store, userId, child));
            }
            row.add("relation", relation);
        }
        return row;
    }

    /** MineLoverRecord's status: how the match stands, seen by the one who asked or was asked. */
    private static String recordStatus(int status, boolean asked) {
        switch (status) {
            case 0:
                return asked ? "等待对方同意" : "对方向你发起牵手申请";
            case 1:
                return asked ? "对方已同意" : "已同意对方的申请";
            case 2:
                return "已拒绝";
            default:
                return "已牵手";
        }
    }

    /** Removes a user with the follows, friendships, friend requests, blacklist entries and matches that name them. */
    private static void removeUser(Store store, String userId) {
        Users.table(store).remove(u -> userId.equals(Json.str(u, "id")));
        store.table("follows").remove(f -> userId.equals(Json.str(f, "user_id")) || userId.equals(Json.str(f, "follow_id")));
        store.table("friends").remove(f -> userId.equals(Json.str(f, "user_id")) || userId.equals(Json.str(f, "friend_id")));
        store.table("friend_applies").remove(a -> userId.equals(Json.str(a, "user_id")) || userId.equals(Json.str(a, "friend_id")));
        store.table("blacklist").remove(b -> userId.equals(Json.str(b, "user_id")) || userId.equals(Json.str(b, "black_id")));
        store.table("matches").remove(m -> userId.equals(Json.str(m, "user_id")) || userId.equals(Json.str(m, "obj_id")));
    }
}
