/*
 * Part of the server replacement (see Server.java): the Found tab (home/found/*: articles, topics
 * and their posts, activities, organisations and matchmakers, VIP packages, like histories), the
 * matchmaker ranking (home/matchmaker), paying any order (home/pay) and the invitation link
 * (home/share).
 *
 * Reference lists of data.json:
 *   article_categories {id, name}; articles {id, category_id, title, img, content (plain text, one
 *   paragraph a line), is_up, is_great, time}, each shared as the page "article-<id>";
 *   topic_categories {id, topic, img} (the hot topics: each one opens its list of topics);
 *   topics {id, category_id, topic, img};
 *   activities {id, title, img, proportion, money, start_time, end_time (the state follows them),
 *   can_sign, must_fill, rule (HTML), page (an outside page that the list opens instead)};
 *   vip_packages {id, name, intro, money, days};
 *   enterprises {id, type (MatchmaketEnum: 1 企业红娘, 2 公益红娘), name, head, intro, city, province,
 *   members (profiles)}; matchmakers (personal matchmakers' profiles with success, the couples they
 *   brought together).
 * At start the enterprises' members and the personal matchmakers become rows of "users" (no mobile
 * and no password, so nobody logs in as them): members with role 5, company_id and company;
 * matchmakers with matchmaker 1 and success.
 *
 * Table "signups" (defined here): {activity_id, user_id, name, mobile, sex, height, education,
 * salary, position, time, order_id (null for a free activity)}; a sign-up counts once it is free or
 * its order is paid.
 * Shared tables: comments (kind "article" and "activity" here; comment_time in unix seconds, as the
 * Comments bean reads it), likes (kind "activity" written here; "article" and "dynamic" by
 * home/dymanic), dynamics (a topic's posts carry its topic_id), follows, and orders (kind "vip" and
 * "activity" made here; every order, whoever made it, is paid through home/pay/order_pay).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FoundRoutes {

    /** The app's own placeholder (WxPayUtils.APP_ID): no merchant account exists here, so nothing is signed. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_PARTNER_ID = "YOUR_WECHAT_MCH_ID";
    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";

    /** ActivityDetail.must_fill's codes, the sign-up field each asks for and the refusal when it is missing. */
    private static final String[][] MUST_FILL = {
            {"1", "name", "请输入姓名"}, {"2", "mobile", "请输入手机号码"}, {"3", "education", "请选择学历"},
            {"4", "position", "请选择职业"}, {"5", "sex", "请选择性别"}, {"6", "height", "请选择身高"},
            {"7", "salary", "请选择月薪收入"}};

    /** The author's fields that a topic post shows. */
    private static final SecureRandom RANDOM = new SecureRandom();

    private FoundRoutes() {
    }

    static void register(Server server) {
        Store store = server.store();
        addMembers(store);

        // ---------------------------------------------------------------- 文章

        server.route("index.php?s=Home/Found/article_classify", request -> store.list("article_categories"));

        // category 0 is the app's own "全部资讯"; pinned articles first, then the newest
        server.route("index.php?s=Home/Found/article", request -> {
            String category = request.str("id", "0");
            String userId = request.str("user_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject article : objects(store.list("articles"))) {
                if ("0".equals(category) || category.equals(Json.str(article, "category_id"))) {
                    JsonObject view = article(store, request, article, userId);
                    view.addProperty("content", summary(Json.str(article, "content")));
                    rows.add(view);
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject a) -> -Json.num(a, "is_up"))
                    .thenComparing(a -> Json.str(a, "time"), Comparator.reverseOrder()));
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        server.route("index.php?s=Home/Found/article_details", request ->
                article(store, request, findArticle(store, request.need("id")), request.str("user_id")));

        server.route("index.php?s=Home/Found/article_comments_list", request -> {
            String articleId = Json.str(findArticle(store, request.need("id")), "id");
            return Json.page(comments(store, "article", articleId, request.str("user_id")), request.num("now_page", 1), 10);
        });

        // the data is the article's new comment count, as a string
        server.route("index.php?s=Home/Found/article_comment", request -> {
            String articleId = Json.str(findArticle(store, request.need("id")), "id");
            addComment(store, request, "article", articleId);
            return new Server.Reply("评论成功", String.valueOf(commentCount(store, "article", articleId)));
        });

        server.route("index.php?s=Home/Found/del_article_comments", request -> {
            String articleId = request.need("article_id");
            deleteComment(store, "article", articleId, request.need("id"), request.need("user_id"));
            return new Server.Reply("删除成功", Json.obj("comment_num", commentCount(store, "article", articleId)));
        });

        // ---------------------------------------------------------------- 话题

        server.route("index.php?s=Home/Found/hot_topic", request -> store.list("topic_categories"));

        // the topics of one hot topic, or all of them when no id is sent
        server.route("index.php?s=Home/Found/topic_list", request -> {
            String category = request.str("id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject topic : objects(store.list("topics"))) {
                if (category == null || category.isEmpty() || category.equals(Json.str(topic, "category_id"))) {
                    rows.add(topic(store, topic));
                }
            }
            return Json.array(rows);
        });

        // the topic's posts, the newest first; paged with "page"
        server.route("index.php?s=Home/Found/topic_details", request -> {
            String topicId = request.need("id");
            String userId = request.str("user_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject dynamic : store.table("dynamics").where(d -> topicId.equals(Json.str(d, "topic_id")))) {
                rows.add(DynamicRoutes.dynamic(store, dynamic, userId));
            }
            return Json.page(rows, request.num("page", 1), 10);
        });

        // a post's counts, the viewer's like and its latest comments, after a like or a comment
        server.route("index.php?s=Home/Found/update_comment", request -> {
            String id = request.need("id");
            String userId = request.str("user_id");
            if (store.table("dynamics").get(id) == null) {
                throw new Server.ApiError("该动态已删除");
            }
            return Json.obj("dynamic_id", Integer.parseInt(id),
                    "comments_content", latestComments(store, "dynamic", id, userId),
                    "comment_num", String.valueOf(commentCount(store, "dynamic", id)),
                    "good_num", String.valueOf(likeCount(store, "dynamic", id)),
                    "is_good", liked(store, "dynamic", id, userId) ? 1 : 0);
        });

        // ---------------------------------------------------------------- 活动

        server.route("index.php?s=Home/Found/activity", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject activity : objects(store.list("activities"))) {
                String page = Json.str(activity, "page");
                list.add(Json.obj("id", Json.str(activity, "id"), "img", Json.str(activity, "img"),
                        "show_url", page == null ? "" : request.base + "pages/" + page, "type", state(activity)));
            }
            return list;
        });

        server.route("index.php?s=Home/Found/activity_detail", request -> {
            JsonObject activity = findActivity(store, request.need("id"));
            String id = Json.str(activity, "id");
            String userId = request.str("user_id");
            JsonArray signed = new JsonArray();
            for (JsonObject signup : store.table("signups").where(s -> id.equals(Json.str(s, "activity_id"))
                    && Json.str(s, "user_id").equals(userId) && counts(store, s))) {
                signed.add(applyInfo(signup));
            }
            return Json.obj("id", id, "title", Json.str(activity, "title"), "img", Json.str(activity, "img"),
                    "proportion", activity.get("proportion"), "rule", Json.str(activity, "rule"),
                    "money", Json.str(activity, "money"), "type", state(activity),
                    "can_sign", Json.num(activity, "can_sign"), "must_fill", Json.str(activity, "must_fill"),
                    "is_good", liked(store, "activity", id, userId) ? 1 : 0,
                    "good_num", likeCount(store, "activity", id),
                    "comment_num", commentCount(store, "activity", id), "sign_user", signed);
        });

        // no flag is sent: each call turns the user's like over
        server.route("index.php?s=Home/Found/activity_good", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String id = Json.str(findActivity(store, request.need("id")), "id");
            boolean good = !liked(store, "activity", id, userId);
            if (good) {
                store.table("likes").insert(Json.obj("user_id", userId, "kind", "activity", "target_id", id,
                        "time", AccountRoutes.now()));
            } else {
                store.table("likes").remove(l -> isOn(l, "activity", id) && userId.equals(Json.str(l, "user_id")));
            }
            return new Server.Reply(good ? "点赞成功" : "已取消点赞",
                    Json.obj("is_good", good ? 1 : 0, "good_num", likeCount(store, "activity", id)));
        });

        // the ActivityApplyInfo fields; a charged activity answers the unpaid order, a free one nothing
        server.route("index.php?s=Home/Found/sign_up", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            JsonObject activity = findActivity(store, request.need("id"));
            String id = Json.str(activity, "id");
            int state = state(activity);
            if (state == 0) {
                throw new Server.ApiError("600", "该活动已结束");
            }
            if (state == 2 || Json.num(activity, "can_sign") != 1) {
                throw new Server.ApiError("600", "该活动暂未开放报名");
            }
            String mustFill = Json.str(activity, "must_fill");
            for (String[] field : MUST_FILL) {
                if (mustFill != null && ("," + mustFill + ",").contains("," + field[0] + ",")
                        && request.str(field[1], "").trim().isEmpty()) {
                    throw new Server.ApiError(field[2]);
                }
            }
            String mobile = request.str("mobile", "");
            if (!mobile.isEmpty()) {
                for (JsonObject signup : store.table("signups").where(s -> id.equals(Json.str(s, "activity_id"))
                        && mobile.equals(Json.str(s, "mobile")))) {
                    if (counts(store, signup)) {
                        throw new Server.ApiError("该手机号已报名此活动");
                    }
                    if (userId.equals(Json.str(signup, "user_id"))) {
                        return new Server.Reply("请完成支付", store.table("orders").get(Json.str(signup, "order_id")));
                    }
                }
            }
            JsonObject signup = Json.obj("activity_id", id, "user_id", userId, "time", AccountRoutes.now(), "order_id", null);
            for (String[] field : MUST_FILL) {
                signup.addProperty(field[1], request.str(field[1], ""));
            }
            String money = Json.str(activity, "money");
            if (money == null || money.isEmpty() || Double.parseDouble(money) <= 0) {
                store.table("signups").insert(signup);
                return new Server.Reply("报名成功", null);
            }
            JsonObject order = order(store, userId, "activity", id, "活动报名：" + Json.str(activity, "title"), money, 0);
            signup.addProperty("order_id", Json.str(order, "id"));
            store.table("signups").insert(signup);
            return new Server.Reply("报名信息已提交，请完成支付", order);
        });

        server.route("index.php?s=Home/Found/activity_comment", request -> {
            String id = Json.str(findActivity(store, request.need("id")), "id");
            addComment(store, request, "activity", id);
            return new Server.Reply("评论成功", Json.obj("comment_num", commentCount(store, "activity", id)));
        });

        server.route("index.php?s=Home/Found/act_com_list", request -> {
            String id = Json.str(findActivity(store, request.need("id")), "id");
            return Json.page(comments(store, "activity", id, request.str("user_id")), request.num("now_page", 1), 10);
        });

        // the activity goes under id, the comment under content_id
        server.route("index.php?s=Home/Found/de_act_com", request -> {
            String id = request.need("id");
            deleteComment(store, "activity", id, request.need("content_id"), request.need("user_id"));
            return new Server.Reply("删除成功", Json.obj("comment_num", commentCount(store, "activity", id)));
        });

        // ---------------------------------------------------------------- 红娘与机构

        // MatchmaketEnum's type; a city, when sent, keeps the organisations of that city
        server.route("index.php?s=Home/Found/enterprise", request -> {
            String type = request.need("type");
            String city = request.str("city", "");
            JsonArray list = new JsonArray();
            for (JsonObject enterprise : objects(store.list("enterprises"))) {
                String where = Json.str(enterprise, "city");
                if (type.equals(Json.str(enterprise, "type"))
                        && (city.isEmpty() || where != null && (where.contains(city) || city.contains(where)))) {
                    list.add(enterprise(store, enterprise));
                }
            }
            return list;
        });

        server.route("index.php?s=Home/Found/company_details", request ->
                enterprise(store, findEnterprise(store, request.need("id"))));

        server.route("index.php?s=Home/Found/employees_list", request -> {
            String id = Json.str(findEnterprise(store, request.need("id")), "id");
            return Json.page(members(store, id, ""), request.num("now_page", 1), 10);
        });

        // the members whose nick (or name) holds the text; all of them when none is sent
        server.route("index.php?s=Home/Found/search_employees_list", request -> {
            String id = Json.str(findEnterprise(store, request.need("id")), "id");
            return Json.array(members(store, id, request.str("nickname", "").trim()));
        });

        // the personal matchmakers, the most successful first
        server.route("index.php?s=Home/Found/personal", request ->
                Json.page(matchmakers(store), request.num("now_page", 1), 10));

        // 红娘榜: the ten most successful matchmakers, for users of a sufficient 婚恋级别 (identified)
        server.route("index.php?s=Home/Matchmaker/matchmaker_list", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            if (Json.num(user, "identify_status") != 1) {
                throw new Server.ApiError("2222", "当前用户还没达到婚恋级别，无法查看红娘榜");
            }
            JsonArray top3 = new JsonArray();
            JsonArray top7 = new JsonArray();
            for (JsonObject matchmaker : matchmakers(store)) {
                JsonArray into = top3.size() < 3 ? top3 : top7.size() < 7 ? top7 : null;
                if (into != null) {
                    into.add(Json.obj("nick", Json.str(matchmaker, "nick"), "head", Json.str(matchmaker, "head"),
                            "success", Json.num(matchmaker, "success")));
                }
            }
            return Json.obj("top_3", top3, "top_7", top7);
        });

        // ---------------------------------------------------------------- 点赞记录

        // those who liked the user's posts, comments or the user, the latest first, each once
        server.route("index.php?s=/home/Found/goods_me", request -> {
            String userId = request.need("user_id");
            Map<String, String> likers = new LinkedHashMap<>();
            for (JsonObject like : store.table("likes").where(l -> userId.equals(owner(store, l)))) {
                String liker = Json.str(like, "user_id");
                if (!userId.equals(liker)) {
                    likers.putIfAbsent(liker, Json.str(like, "time"));
                }
            }
            return Json.page(users(store, likers), request.num("now_page", 1), 10);
        });

        // those whose posts, comments or profile the user liked, the latest first, each once
        server.route("index.php?s=Home/Found/good_record", request -> {
            String userId = request.need("user_id");
            Map<String, String> liked = new LinkedHashMap<>();
            for (JsonObject like : store.table("likes").where(l -> userId.equals(Json.str(l, "user_id")))) {
                String owner = owner(store, like);
                if (owner != null && !userId.equals(owner)) {
                    liked.putIfAbsent(owner, Json.str(like, "time"));
                }
            }
            return Json.page(users(store, liked), request.num("now_page", 1), 10);
        });

        // ---------------------------------------------------------------- VIP 与支付

        server.route("index.php?s=Home/Found/service", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            return Json.obj("is_vip", Json.num(user, "is_vip"), "end_vip", Json.str(user, "end_vip"),
                    "data", store.list("vip_packages"));
        });

        server.route("index.php?s=Home/Found/buy_service", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            JsonObject vip = Json.byId(store.list("vip_packages"), request.need("id"));
            if (vip == null) {
                throw new Server.ApiError("该套餐不存在");
            }
            return new Server.Reply("订单已生成", order(store, userId, "vip", Json.str(vip, "id"),
                    "VIP" + Json.str(vip, "name"), Json.str(vip, "money"), Json.num(vip, "days")));
        });

        // PayTypeEnum: 2 answers Alipay's order string, 1 a WxPayBean; both unsigned, and the order stays unpaid
        server.route("index.php?s=/home/pay/order_pay", request -> {
            JsonObject order = store.table("orders").get(request.need("order_id"));
            if (order == null) {
                throw new Server.ApiError("订单不存在");
            }
            if (Json.num(order, "status") != 0) {
                throw new Server.ApiError("该订单已支付");
            }
            String type = request.need("type");
            String tradeNo = Json.str(order, "out_trade_no");
            String price = Json.str(order, "price");
            if ("2".equals(type)) {
                order.addProperty("pay_type", 2);
                JsonObject biz = Json.obj("timeout_express", "30m", "product_code", "QUICK_MSECURITY_PAY",
                        "total_amount", price, "subject", Json.str(order, "goods"), "out_trade_no", tradeNo);
                return "app_id=" + ALIPAY_APP_ID + "&biz_content=" + biz + "&charset=utf-8&format=json"
                        + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + AccountRoutes.now()
                        + "&version=1.0&sign=unsigned";
            }
            if ("1".equals(type)) {
                order.addProperty("pay_type", 1);
                return Json.obj("appid", WECHAT_APP_ID, "partnerid", WECHAT_PARTNER_ID, "prepayid", "wx" + tradeNo,
                        "package", "Sign=WXPay", "noncestr", String.format("%032x", new java.math.BigInteger(128, RANDOM)),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
            }
            throw new Server.ApiError("请选择支付方式");
        });

        // ---------------------------------------------------------------- 邀请

        server.route("index.php?s=Home/Share/get_invite_friends", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            return Json.obj("show_url", request.base + "pages/invite?code=" + userId);
        });
    }

    /** Makes the organisations' members and the personal matchmakers of data.json users. */
    private static void addMembers(Store store) {
        for (JsonObject enterprise : objects(store.list("enterprises"))) {
            JsonArray members = enterprise.getAsJsonArray("members");
            JsonObject company = Json.obj("id", Json.str(enterprise, "id"), "name", Json.str(enterprise, "name"),
                    "head", Json.str(enterprise, "head"), "intro", Json.str(enterprise, "intro"), "member", members.size());
            for (JsonObject profile : objects(members)) {
                JsonObject user = addUser(store, profile, enterprise, 5);
                user.addProperty("company_id", Json.str(enterprise, "id"));
                user.add("company", company);
            }
        }
        for (JsonObject profile : objects(store.list("matchmakers"))) {
            addUser(store, profile, profile, 1).addProperty("matchmaker", 1);
        }
    }

    private static JsonObject addUser(Store store, JsonObject profile, JsonObject place, int role) {
        JsonObject user = profile.deepCopy();
        String sex = Json.str(profile, "sex");
        user.addProperty("sex_text", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
        if (profile.has("education")) {
            user.addProperty("education_text", Json.str(profile, "education"));
            user.addProperty("salary_text", Json.str(profile, "salary"));
        }
        user.addProperty("city", Json.str(place, "city"));
        user.addProperty("province", Json.str(place, "province"));
        user.addProperty("head", "");
        user.addProperty("bg_img", "");
        user.addProperty("role", role);
        user.addProperty("is_vip", 0);
        user.addProperty("all_info", 1);
        // members and matchmakers are vetted by the operator who enters them
        user.addProperty("is_identify", 1);
        user.addProperty("identify_status", 1);
        Users.table(store).insert(user);
        String id = Json.str(user, "id");
        user.addProperty("user_id", id);
        user.add("yunxin", Json.obj("userId", id, "token", "token-" + id));
        return user;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : array) {
            rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    private static JsonObject findArticle(Store store, String id) {
        JsonObject article = Json.byId(store.list("articles"), id);
        if (article == null) {
            throw new Server.ApiError("该文章不存在");
        }
        return article;
    }

    private static JsonObject findActivity(Store store, String id) {
        JsonObject activity = Json.byId(store.list("activities"), id);
        if (activity == null) {
            throw new Server.ApiError("活动详情不存在");
        }
        return activity;
    }

    private static JsonObject findEnterprise(Store store, String id) {
        JsonObject enterprise = Json.byId(store.list("enterprises"), id);
        if (enterprise == null) {
            throw new Server.ApiError("该机构不存在");
        }
        return enterprise;
    }

    /** The article as the Article bean reads it, with the viewer's like, the counts and its page. */
    static JsonObject article(Store store, Request request, JsonObject article, String userId) {
        String id = Json.str(article, "id");
        JsonObject category = Json.byId(store.list("article_categories"), Json.str(article, "category_id"));
        JsonObject view = article.deepCopy();
        view.addProperty("name", category == null ? "" : Json.str(category, "name"));
        view.addProperty("share_url", request.base + "pages/article-" + id);
        view.addProperty("good_num", likeCount(store, "article", id));
        view.addProperty("is_good", liked(store, "article", id, userId) ? 1 : 0);
        view.addProperty("comment_num", commentCount(store, "article", id));
        return view;
    }

    /** The first 60 characters of the text, for the list. */
    static String summary(String content) {
        String text = content == null ? "" : content.replace("\n", "");
        return text.length() > 60 ? text.substring(0, 60) + "…" : text;
    }

    /** The topic with how many people posted in it and the heads of the first five. */
    private static JsonObject topic(Store store, JsonObject topic) {
        String id = Json.str(topic, "id");
        Set<String> people = new LinkedHashSet<>();
        for (JsonObject dynamic : store.table("dynamics").where(d -> id.equals(Json.str(d, "topic_id")))) {
            people.add(Json.str(dynamic, "user_id"));
        }
        JsonArray heads = new JsonArray();
        for (String person : people) {
            JsonObject user = person == null ? null : Users.table(store).get(person);
            if (user != null && heads.size() < 5) {
                heads.add(Json.obj("head", Json.str(user, "head")));
            }
        }
        JsonObject view = topic.deepCopy();
        view.addProperty("participation", people.size());
        view.add("head", heads);
        return view;
    }

    /** The state that Activity and ActivityDetail read: 0 已结束, 1 进行中, 2 未开始. */
    private static int state(JsonObject activity) {
        String now = AccountRoutes.now();
        if (now.compareTo(Json.str(activity, "start_time")) < 0) {
            return 2;
        }
        return now.compareTo(Json.str(activity, "end_time")) > 0 ? 0 : 1;
    }

    /** A sign-up counts when it needs no payment or its order is paid. */
    private static boolean counts(Store store, JsonObject signup) {
        String orderId = Json.str(signup, "order_id");
        if (orderId == null) {
            return true;
        }
        JsonObject order = store.table("orders").get(orderId);
        return order != null && Json.num(order, "status") == 1;
    }

    private static JsonObject applyInfo(JsonObject signup) {
        JsonObject info = Json.obj("id", Json.str(signup, "activity_id"), "user_id", Json.str(signup, "user_id"));
        for (String[] field : MUST_FILL) {
            info.addProperty(field[1], Json.str(signup, field[1]));
        }
        return info;
    }

    /** An unpaid order in the Order bean's shape: order_time in unix seconds, vip_time in days. */
    static JsonObject order(Store store, String userId, String kind, String targetId, String goods, String money,
                                    int vipDays) {
        long now = System.currentTimeMillis();
        JsonObject order = store.table("orders").insert(Json.obj("goods", goods,
                "price", String.format("%.2f", Double.parseDouble(money)), "order_time", now / 1000, "vip_time", vipDays,
                "user_id", userId, "kind", kind, "target_id", targetId, "status", 0));
        order.addProperty("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now))
                + String.format("%06d", Integer.parseInt(Json.str(order, "id"))));
        return order;
    }

    private static JsonObject enterprise(Store store, JsonObject enterprise) {
        String id = Json.str(enterprise, "id");
        return Json.obj("id", id, "name", Json.str(enterprise, "name"), "head", Json.str(enterprise, "head"),
                "intro", Json.str(enterprise, "intro"), "member", members(store, id, "").size());
    }

    /** The organisation's members whose nick or name holds the text. */
    private static List<JsonObject> members(Store store, String enterpriseId, String text) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : Users.table(store).where(u -> enterpriseId.equals(Json.str(u, "company_id")))) {
            String nick = Json.str(user, "nick");
            String name = Json.str(user, "name");
            if (text.isEmpty() || nick != null && nick.contains(text) || name != null && name.contains(text)) {
                rows.add(0, Users.view(user));
            }
        }
        return rows;
    }

    private static List<JsonObject> matchmakers(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : Users.table(store).where(u -> Json.num(u, "matchmaker") == 1)) {
            rows.add(Users.view(user));
        }
        rows.sort(Comparator.comparingInt((JsonObject u) -> -Json.num(u, "success")));
        return rows;
    }

    /** The users of these ids, in order, each with the time (time_info) of the like that brought them. */
    private static List<JsonObject> users(Store store, Map<String, String> times) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, String> entry : times.entrySet()) {
            JsonObject user = entry.getKey() == null ? null : Users.table(store).get(entry.getKey());
            if (user != null) {
                JsonObject view = Users.view(user);
                view.addProperty("time_info", entry.getValue());
                rows.add(view);
            }
        }
        return rows;
    }

    /** The user whose post, comment or profile the like is on. */
    private static String owner(Store store, JsonObject like) {
        String kind = Json.str(like, "kind");
        String target = Json.str(like, "target_id");
        if ("user".equals(kind)) {
            return target;
        }
        JsonObject row = "dynamic".equals(kind) ? store.table("dynamics").get(target)
                : "comment".equals(kind) ? store.table("comments").get(target) : null;
        return row == null ? null : Json.str(row, "user_id");
    }

    static int likeCount(Store store, String kind, String targetId) {
        return store.table("likes").where(l -> isOn(l, kind, targetId)).size();
    }

    static boolean liked(Store store, String kind, String targetId, String userId) {
        return userId != null && store.table("likes").first(l -> isOn(l, kind, targetId)
                && userId.equals(Json.str(l, "user_id"))) != null;
    }

    /** A like or comment row on that target. */
    static boolean isOn(JsonObject row, String kind, String targetId) {
        return kind.equals(Json.str(row, "kind")) && targetId.equals(Json.str(row, "target_id"));
    }

    static int commentCount(Store store, String kind, String targetId) {
        return store.table("comments").where(c -> isOn(c, kind, targetId)).size();
    }

    /** The comments on the target, the newest first, as the Comments bean reads them. */
    static List<JsonObject> comments(Store store, String kind, String targetId, String viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : store.table("comments").where(c -> isOn(c, kind, targetId))) {
            JsonObject author = Users.table(store).get(Json.str(comment, "user_id"));
            JsonObject view = comment.deepCopy();
            view.addProperty("nick", author == null ? "" : Json.str(author, "nick"));
            view.addProperty("head", author == null ? "" : Json.str(author, "head"));
            view.addProperty("is_me", Json.str(comment, "user_id").equals(viewer) ? 1 : 0);
            rows.add(view);
        }
        return rows;
    }

    /** The three newest comments on the target. */
    private static JsonArray latestComments(Store store, String kind, String targetId, String viewer) {
        List<JsonObject> rows = comments(store, kind, targetId, viewer);
        return Json.array(rows.subList(0, Math.min(3, rows.size())));
    }

    private static void addComment(Store store, Request request, String kind, String targetId) {
        String userId = Json.str(Users.get(store, request.need("user_id")), "id");
        String content = request.str("content", "").trim();
        if (content.isEmpty()) {
            throw new Server.ApiError("请输入评论内容");
        }
        store.table("comments").insert(Json.obj("kind", kind, "target_id", targetId, "user_id", userId,
                "content", content, "comment_time", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** Removes the user's own comment on the target. */
    private static void deleteComment(Store store, String kind, String targetId, String commentId, String userId) {
        JsonObject comment = store.table("comments").get(commentId);
        if (comment == null || !isOn(comment, kind, targetId)) {
            throw new Server.ApiError("该评论已删除");
        }
        if (!userId.equals(Json.str(comment, "user_id"))) {
            throw new Server.ApiError("只能删除自己的评论");
        }
        store.table("comments").remove(c -> commentId.equals(Json.str(c, "id")));
    }
}
