/*
 * Part of the server replacement (see Server.java): dynamics (home/dymanic/*: the follow feed, a
 * dynamic's detail, posting and deleting, comments, likes of dynamics and articles, following), the
 * home tab's nearby dynamics, popularity rank and banners (home/index/*) and search (home/search/*).
 *
 * Table "dynamics" (defined here; FoundRoutes and UserInfoRoutes read it):
 *   {user_id, content, img (JSON array of the pictures' URLs), face_img (the first picture, "" when
 *    none), proportion (its width / height, 0 when unknown), create_time (unix seconds as a string,
 *    as Dynamic reads it), city (the poster's when posting), topic_id ("" for a plain dynamic)}
 *   The author's profile, the counts and the viewer's like and follow are added when answering.
 * Shared tables: follows (atte_status writes it), likes (kind "dynamic" and "article", set_good
 * writes them), comments (kind "dynamic"; comment_time in unix seconds, as the Comments bean reads
 * it), friends, orders (a paid "flowers" order counts toward the rank, with its num), and for the
 * credit level AccountRoutes' certificates and MyselfRoutes' offline_identifies.
 * data.json: banners [{location (1 首页动态, 2 交友), city ("" for every city), img_url, page (the
 * page of "pages" that the banner opens)}]; search_conditions [{id, name, list [{key, value}]}]
 * (the profile_options codes with -1 不限 first; 212 the credit levels); reads FoundRoutes'
 * articles, article_categories and enterprises and the topics.
 */
package server;

import static server.FoundRoutes.commentCount;
import static server.FoundRoutes.comments;
import static server.FoundRoutes.isOn;
import static server.FoundRoutes.likeCount;
import static server.FoundRoutes.liked;
import static server.Places.cityOf;
import static server.Places.distance;
import static server.Places.hasPosition;
import static server.Places.sameCity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class DynamicRoutes {

    /** The author's fields that a dynamic shows as they stand on the users row. */
    private static final String[] AUTHOR_FIELDS = {"nick", "head", "sex", "age", "height", "role", "is_vip",
            "is_identify", "identify_status"};

    /** Search conditions compared with the code of the same name on the users row. */
    private static final String[] BASE_CODES = {"education", "salary", "marr"};
    /** Search conditions compared with the code of the same name in the row's "more" (UserInfoMore) fields. */
    private static final String[] MORE_CODES = {"national", "attri", "star", "blood", "faith", "smoke", "drink", "habits"};
    /** The conditions that SearchConditionsFragment offers to VIP members only, with where each code lives. */
    private static final String[] VIP_BASE_CODES = {"child", "house", "car"};
    private static final String[] VIP_MORE_CODES = {"distance", "school", "direction", "marr_time", "live_together",
            "have_child"};

    private DynamicRoutes() {
    }

    static void register(Server server) {
        Store store = server.store();

        // ---------------------------------------------------------------- 首页

        // the dynamics of the users I follow, the newest first, with their latest comments; paged with "page"
        server.route("index.php?s=home/dymanic/atte_dymanic", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            Set<String> followed = new HashSet<>();
            for (JsonObject follow : store.table("follows").where(f -> userId.equals(Json.str(f, "user_id")))) {
                followed.add(Json.str(follow, "follow_id"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject dynamic : store.table("dynamics").where(d -> followed.contains(Json.str(d, "user_id")))) {
                rows.add(dynamic(store, dynamic, userId));
            }
            return Json.page(rows, request.num("page", 1), 10);
        });

        // everyone's dynamics, filtered by the poster's sex (SexEnum: 0 全部), the nearest posters
        // first when the viewer's position is known (else the newest first); max a page
        server.route("index.php?s=Home/Index/dynamic", request -> {
            JsonObject viewer = Users.get(store, request.need("user_id"));
            String viewerId = Json.str(viewer, "id");
            int sex = request.num("sex", 0);
            int sexTag = sex == 1 || sex == 2 ? sex : 0;
            List<JsonObject> dynamics = store.table("dynamics").where(d -> {
                JsonObject author = Users.table(store).get(Json.str(d, "user_id"));
                return author != null && (sexTag == 0 || String.valueOf(sexTag).equals(Json.str(author, "sex")));
            });
            if (hasPosition(viewer)) {
                dynamics.sort(Comparator.comparingDouble(d -> {
                    JsonObject author = Users.table(store).get(Json.str(d, "user_id"));
                    return hasPosition(author) ? distance(viewer, author) : Double.MAX_VALUE;
                }));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject dynamic : dynamics) {
                JsonObject view = dynamic(store, dynamic, viewerId);
                JsonObject author = Users.table(store).get(Json.str(dynamic, "user_id"));
                view.addProperty("distance", hasPosition(viewer) && hasPosition(author) ? distanceText(distance(viewer, author)) : "");
                rows.add(view);
            }
            int max = request.num("max", 10);
            JsonObject page = Json.page(rows, request.num("now_page", 1), max > 0 ? max : 10);
            page.addProperty("view_sex_tag", sexTag);
            return page;
        });

        // 人气榜: the registered users with a complete profile (of the city when one is sent), the most liked
        // (their profile and their dynamics) and the most given roses first
        server.route("index.php?s=Home/Index/sentiment", request -> {
            Users.get(store, request.need("user_id"));
            String city = request.str("city", "");
            List<JsonObject> users = Users.table(store).where(u -> Users.registered(u) && Json.num(u, "all_info") == 1
                    && (city.isEmpty() || sameCity(city, cityOf(u))));
            List<int[]> scores = new ArrayList<>();
            for (int i = 0; i < users.size(); i++) {
                scores.add(new int[]{i, popularity(store, Json.str(users.get(i), "id"))});
            }
            scores.sort(Comparator.comparingInt((int[] s) -> -s[1]));
            List<JsonObject> rows = new ArrayList<>();
            for (int[] score : scores) {
                rows.add(MyselfRoutes.profile(store, users.get(score[0])));
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // the banners of the place (1 首页动态, 2 交友) for the city sent, those of every city included
        server.route("index.php?s=Home/Index/get_adver", request -> {
            int location = request.num("location", 1);
            String city = request.str("city", "");
            JsonArray banners = new JsonArray();
            for (JsonElement element : store.list("banners")) {
                JsonObject banner = element.getAsJsonObject();
                String bannerCity = Json.str(banner, "city");
                if (Json.num(banner, "location") == location
                        && (bannerCity == null || bannerCity.isEmpty() || sameCity(bannerCity, city))) {
                    String page = Json.str(banner, "page");
                    banners.add(Json.obj("img_url", Json.str(banner, "img_url"),
                            "show_url", page == null || page.isEmpty() ? "" : request.base + "pages/" + page));
                }
            }
            return banners;
        });

        // ---------------------------------------------------------------- 动态

        server.route("index.php?s=home/dymanic/dymanic_msg", request ->
                dynamic(store, find(store, request.need("id")), request.str("user_id")));

        // flag 1 关注, 0 取消关注; the answer's attention_num is the followed user's number of followers
        server.route("index.php?s=home/dymanic/atte_status", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String followId = Json.str(Users.get(store, request.need("atte_user_id")), "id");
            if (userId.equals(followId)) {
                throw new Server.ApiError("不能关注自己");
            }
            int flag = request.num("flag", 1) == 1 ? 1 : 0;
            Table follows = store.table("follows");
            boolean following = follows.first(f -> userId.equals(Json.str(f, "user_id"))
                    && followId.equals(Json.str(f, "follow_id"))) != null;
            if (flag == 1 && !following) {
                follows.insert(Json.obj("user_id", userId, "follow_id", followId, "time", AccountRoutes.now()));
            } else if (flag == 0) {
                follows.remove(f -> userId.equals(Json.str(f, "user_id")) && followId.equals(Json.str(f, "follow_id")));
            }
            int followers = follows.where(f -> followId.equals(Json.str(f, "follow_id"))).size();
            return new Server.Reply(flag == 1 ? "关注成功" : "已取消关注", Json.obj("flag", flag, "attention_num", followers));
        });

        // flag 1 点赞, 0 取消; type 2 names an article, no type a dynamic
        server.route("index.php?s=home/dymanic/set_good", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String id = request.need("id");
            String kind = request.num("type", 0) == 2 ? "article" : "dynamic";
            if ("article".equals(kind)) {
                if (Json.byId(store.list("articles"), id) == null) {
                    throw new Server.ApiError("该文章不存在");
                }
            } else {
                find(store, id);
            }
            int flag = request.num("flag", 1) == 1 ? 1 : 0;
            Table likes = store.table("likes");
            if (flag == 1 && !liked(store, kind, id, userId)) {
                likes.insert(Json.obj("user_id", userId, "kind", kind, "target_id", id, "time", AccountRoutes.now()));
            } else if (flag == 0) {
                likes.remove(l -> isOn(l, kind, id) && userId.equals(Json.str(l, "user_id")));
            }
            return new Server.Reply(flag == 1 ? "点赞成功" : "已取消点赞", Json.obj("flag", flag, "goods_num", likeCount(store, kind, id)));
        });

        server.route("index.php?s=home/dymanic/comment", request -> {
            String id = Json.str(find(store, request.need("id")), "id");
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String content = request.str("content", "").trim();
            if (content.isEmpty()) {
                throw new Server.ApiError("评论内容不能为空");
            }
            store.table("comments").insert(Json.obj("kind", "dynamic", "target_id", id, "user_id", userId,
                    "content", content, "comment_time", String.valueOf(System.currentTimeMillis() / 1000)));
            return new Server.Reply("评论成功", Json.obj("comment_num", commentCount(store, "dynamic", id)));
        });

        // the comments, the newest first; paged with "page"
        server.route("index.php?s=home/dymanic/get_comment", request -> {
            String id = Json.str(find(store, request.need("id")), "id");
            return Json.page(comments(store, "dynamic", id, request.str("user_id")), request.num("page", 1), 10);
        });

        server.route("index.php?s=Home/Dymanic/del_comment", request -> {
            String userId = request.need("user_id");
            String commentId = request.need("id");
            JsonObject comment = store.table("comments").get(commentId);
            if (comment == null || !"dynamic".equals(Json.str(comment, "kind"))) {
                throw new Server.ApiError("该评论已删除");
            }
            if (!userId.equals(Json.str(comment, "user_id"))) {
                throw new Server.ApiError("只能删除自己的评论");
            }
            store.table("comments").remove(c -> commentId.equals(Json.str(c, "id")));
            store.table("likes").remove(l -> isOn(l, "comment", commentId));
            return new Server.Reply("删除成功", Json.obj("comment_num", commentCount(store, "dynamic", Json.str(comment, "target_id"))));
        });

        // the author's own dynamic, with its likes and comments
        server.route("index.php?s=Home/Dymanic/del_dynamic", request -> {
            String userId = request.need("user_id");
            JsonObject dynamic = find(store, request.need("id"));
            String id = Json.str(dynamic, "id");
            if (!userId.equals(Json.str(dynamic, "user_id"))) {
                throw new Server.ApiError("只能删除自己的动态");
            }
            Set<String> commentIds = new HashSet<>();
            for (JsonObject comment : store.table("comments").where(c -> isOn(c, "dynamic", id))) {
                commentIds.add(Json.str(comment, "id"));
            }
            store.table("likes").remove(l -> isOn(l, "dynamic", id)
                    || "comment".equals(Json.str(l, "kind")) && commentIds.contains(Json.str(l, "target_id")));
            store.table("comments").remove(c -> isOn(c, "dynamic", id));
            store.table("dynamics").remove(d -> id.equals(Json.str(d, "id")));
            return new Server.Reply("删除成功", null);
        });

        // pictures as "img[]" parts, user_id, content and (for a topic post) topic_id
        server.route("index.php?s=/home/dymanic/report_dymanic", request -> {
            JsonObject user = Users.get(store, request.need("user_id"));
            String content = request.str("content", "").trim();
            String topicId = request.str("topic_id", "");
            List<Request.Upload> pictures = new ArrayList<>();
            for (Request.Upload upload : request.uploads) {
                if ("img[]".equals(upload.field) && upload.bytes.length > 0) {
                    pictures.add(upload);
                }
            }
            if (content.isEmpty() && pictures.isEmpty()) {
                throw new Server.ApiError(topicId.isEmpty() ? "动态内容或图片不能为空！" : "话题内容或图片不能为空！");
            }
            if (!topicId.isEmpty() && Json.byId(store.list("topics"), topicId) == null) {
                throw new Server.ApiError("该话题不存在");
            }
            JsonArray images = new JsonArray();
            for (Request.Upload picture : pictures) {
                images.add(store.saveFile(request, picture));
            }
            JsonObject dynamic = Json.obj("user_id", Json.str(user, "id"), "content", content,
                    "face_img", pictures.isEmpty() ? "" : images.get(0).getAsString(),
                    "proportion", pictures.isEmpty() ? 0 : proportion(pictures.get(0).bytes),
                    "create_time", String.valueOf(System.currentTimeMillis() / 1000),
                    "city", cityOf(user), "topic_id", topicId);
            dynamic.add("img", images);
            store.table("dynamics").insert(dynamic);
            return new Server.Reply("发布成功", null);
        });

        // ---------------------------------------------------------------- 搜索

        // registered users whose mobile is the text or whose nick holds it, with whether they are my friends
        server.route("index.php?s=Home/Search/search_friend", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String name = request.str("name", "").trim();
            JsonArray list = new JsonArray();
            if (name.isEmpty()) {
                return list;
            }
            for (JsonObject user : Users.table(store).where(u -> !userId.equals(Json.str(u, "id")) && Users.registered(u)
                    && Json.str(u, "mobile") != null && !Json.str(u, "mobile").isEmpty()
                    && (name.equals(Json.str(u, "mobile")) || contains(Json.str(u, "nick"), name)))) {
                String id = Json.str(user, "id");
                int friends = FriendRoutes.areFriends(store, userId, id) ? 1 : 0;
                list.add(Json.obj("id", id, "user_id", id, "nick", Json.str(user, "nick"), "head", Json.str(user, "head"),
                        "role", Json.num(user, "role"), "status", friends, "friends_type", friends));
            }
            return list;
        });

        server.route("index.php?s=Home/Search/cond_list", request -> store.list("search_conditions"));

        server.route("index.php?s=Home/Search/is_vip", request ->
                Json.num(Users.get(store, request.need("user_id")), "is_vip") == 1 ? 1 : 0);

        // the registered users with a complete profile who meet every condition sent ("-1" or nothing: 不限);
        // the conditions that the app keeps for VIP members count only for a VIP viewer
        server.route("index.php?s=Home/Search/conditions", request -> {
            JsonObject viewer = Users.get(store, request.need("user_id"));
            String viewerId = Json.str(viewer, "id");
            boolean vip = Json.num(viewer, "is_vip") == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : Users.table(store).where(u -> !viewerId.equals(Json.str(u, "id")) && Users.registered(u)
                    && Json.num(u, "all_info") == 1)) {
                if (matches(store, request, user, vip)) {
                    rows.add(MyselfRoutes.profile(store, user));
                }
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // the organisations whose name holds the text; paged with "now_page"
        server.route("index.php?s=Home/Search/firm", request -> {
            String name = request.str("name", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : store.list("enterprises")) {
                JsonObject enterprise = element.getAsJsonObject();
                if (contains(Json.str(enterprise, "name"), name)) {
                    String id = Json.str(enterprise, "id");
                    rows.add(Json.obj("id", id, "name", Json.str(enterprise, "name"), "head", Json.str(enterprise, "head"),
                            "intro", Json.str(enterprise, "intro"),
                            "member", Users.table(store).where(u -> id.equals(Json.str(u, "company_id"))).size()));
                }
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // the registered users whose nick holds the text, all at once
        server.route("index.php?s=Home/Search/accurate", request -> {
            String userId = request.str("user_id", "");
            String nick = request.str("nick", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            if (!nick.isEmpty()) {
                for (JsonObject user : Users.table(store).where(u -> !userId.equals(Json.str(u, "id")) && Users.registered(u)
                        && contains(Json.str(u, "nick"), nick))) {
                    rows.add(MyselfRoutes.profile(store, user));
                }
            }
            return Json.array(rows);
        });

        // the articles whose title or text holds the words, pinned first, then the newest; paged with "now_page"
        server.route("index.php?s=Home/Search/post", request -> {
            String find = request.str("find", "").trim();
            String userId = request.str("user_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : store.list("articles")) {
                JsonObject article = element.getAsJsonObject();
                if (contains(Json.str(article, "title"), find) || contains(Json.str(article, "content"), find)) {
                    JsonObject view = FoundRoutes.article(store, request, article, userId);
                    view.addProperty("content", FoundRoutes.summary(Json.str(article, "content")));
                    rows.add(view);
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject a) -> -Json.num(a, "is_up"))
                    .thenComparing(a -> Json.str(a, "time"), Comparator.reverseOrder()));
            return Json.page(rows, request.num("now_page", 1), 10);
        });
    }

    /** The dynamic of that id; a deleted one is refused. */
    private static JsonObject find(Store store, String id) {
        JsonObject dynamic = store.table("dynamics").get(id);
        if (dynamic == null) {
            throw new Server.ApiError("该动态已删除");
        }
        return dynamic;
    }

    /** A dynamic as the Dynamic bean reads it: its author's current profile, the viewer's like and follow, the counts. */
    static JsonObject dynamic(Store store, JsonObject dynamic, String viewer) {
        String id = Json.str(dynamic, "id");
        String authorId = Json.str(dynamic, "user_id");
        JsonObject view = dynamic.deepCopy();
        JsonObject author = Users.table(store).get(authorId);
        if (author != null) {
            for (String field : AUTHOR_FIELDS) {
                if (author.has(field)) {
                    view.add(field, author.get(field));
                }
            }
            JsonObject profile = MyselfRoutes.profile(store, author);
            view.addProperty("education", UserInfoRoutes.wording(profile, author, "education"));
            view.addProperty("salary", UserInfoRoutes.wording(profile, author, "salary"));
        }
        int good = liked(store, "dynamic", id, viewer) ? 1 : 0;
        boolean follows = viewer != null && store.table("follows").first(f -> viewer.equals(Json.str(f, "user_id"))
                && authorId.equals(Json.str(f, "follow_id"))) != null;
        view.addProperty("flag", good);
        view.addProperty("is_good", good);
        view.addProperty("attention", follows ? 1 : 0);
        view.addProperty("is_me", authorId.equals(viewer) ? 1 : 0);
        view.addProperty("good_num", String.valueOf(likeCount(store, "dynamic", id)));
        view.addProperty("comment_num", String.valueOf(commentCount(store, "dynamic", id)));
        List<JsonObject> comments = comments(store, "dynamic", id, viewer);
        view.add("comments_content", Json.array(comments.subList(0, Math.min(3, comments.size()))));
        return view;
    }

    /** Whether the user meets every condition of the search form. */
    private static boolean matches(Store store, Request request, JsonObject user, boolean vip) {
        JsonObject more = user.has("more") && user.get("more").isJsonObject() ? user.getAsJsonObject("more") : new JsonObject();
        String sex = condition(request, "sex");
        if (sex != null && !sex.equals(Json.str(user, "sex"))) {
            return false;
        }
        if (!inRange(condition(request, "age"), Json.str(user, "age"))
                || !inRange(condition(request, "height"), Json.str(user, "height"))) {
            return false;
        }
        String address = condition(request, "address");
        if (address != null && !sameCity(address, cityOf(user)) && !sameCity(address, Json.str(user, "province"))
                && !contains(Json.str(user, "address"), address)) {
            return false;
        }
        String place = condition(request, "place");
        String resid = condition(request, "resid");
        if (place != null && !contains(Json.str(more, "place"), place) || resid != null && !contains(Json.str(more, "resid"), resid)) {
            return false;
        }
        if (!sameCodes(request, BASE_CODES, user) || !sameCodes(request, MORE_CODES, more)) {
            return false;
        }
        if (vip) {
            if (!sameCodes(request, VIP_BASE_CODES, user) || !sameCodes(request, VIP_MORE_CODES, more)) {
                return false;
            }
            String lev = condition(request, "lev");
            if (lev != null && MyselfRoutes.creditRating(store, user) < Integer.parseInt(lev)) {
                return false;
            }
        }
        return true;
    }

    /** A condition of the form, or null for 不限 ("-1", "" or not sent). */
    private static String condition(Request request, String name) {
        String value = request.str(name);
        return value == null || value.isEmpty() || "-1".equals(value) ? null : value;
    }

    private static boolean sameCodes(Request request, String[] fields, JsonObject row) {
        for (String field : fields) {
            String value = condition(request, field);
            if (value != null && !value.equals(Json.str(row, field))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the number lies in the range "low-high" (a null range is 不限). */
    private static boolean inRange(String range, String value) {
        if (range == null) {
            return true;
        }
        String[] bounds = range.split("-");
        try {
            double number = Double.parseDouble(value);
            return number >= Double.parseDouble(bounds[0]) && number <= Double.parseDouble(bounds[bounds.length - 1]);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /** The likes the user received (on the profile and the dynamics) and the roses of paid flowers orders. */
    private static int popularity(Store store, String userId) {
        int score = 0;
        for (JsonObject like : store.table("likes").where(l -> true)) {
            String kind = Json.str(like, "kind");
            String target = Json.str(like, "target_id");
            if ("user".equals(kind) && userId.equals(target)) {
                score++;
            } else if ("dynamic".equals(kind)) {
                JsonObject dynamic = store.table("dynamics").get(target);
                score += dynamic != null && userId.equals(Json.str(dynamic, "user_id")) ? 1 : 0;
            }
        }
        for (JsonObject order : store.table("orders").where(o -> "flowers".equals(Json.str(o, "kind"))
                && userId.equals(Json.str(o, "target_id")) && Json.num(o, "status") == 1)) {
            score += Json.num(order, "num");
        }
        return score;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    /** The picture's width / height, 0 when it can't be read. */
    private static float proportion(byte[] bytes) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null || image.getHeight() == 0 ? 0 : (float) image.getWidth() / image.getHeight();
        } catch (IOException e) {
            return 0;
        }
    }

    /** "350m" under a kilometre, else "12.5km". */
    private static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }
}
