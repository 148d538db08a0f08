/*
 * Part of the server replacement (see Server.java): friends (home/friends/*) and the IM lists
 * (home/rongyun/*) that HttpMethods calls.
 *
 * Uses the shared tables friends {user_id, friend_id, time} (both directions), friend_applies
 * {user_id applicant, friend_id asked, apply_reason, status (FriendApplyEnum: 0 待处理, 1 已添加,
 * 2 已拒绝), time} and blacklist {user_id, black_id, time}.
 * Table "groups" (defined here): {id, group_name, group_img, master_id, members (JSON array of user
 * ids, the master included)}, made by memberGroup and paged for each member by group_list.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FriendRoutes {

    private FriendRoutes() {
    }

    static void register(Server server) {
        Store store = server.store();

        server.route("index.php?s=Home/friends/make_friends", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String friendId = Json.str(Users.get(store, request.need("friends")), "id");
            if (userId.equals(friendId)) {
                throw new Server.ApiError("不能添加自己为好友");
            }
            if (areFriends(store, userId, friendId)) {
                throw new Server.ApiError("对方已是你的好友");
            }
            Table applies = store.table("friend_applies");
            // a new request replaces one still waiting for an answer
            applies.remove(a -> userId.equals(Json.str(a, "user_id")) && friendId.equals(Json.str(a, "friend_id"))
                    && Json.num(a, "status") == 0);
            applies.insert(Json.obj("user_id", userId, "friend_id", friendId,
                    "apply_reason", request.str("apply_reason", ""), "status", 0, "time", AccountRoutes.now()));
            return new Server.Reply("好友申请已发送", null);
        });

        // user_id answers the request of friends: result 1 同意, 2 拒绝 (FriendReplyEnum)
        server.route("index.php?s=Home/friends/apply_reply", request -> {
            String userId = request.need("user_id");
            String applicant = request.need("friends");
            JsonObject apply = store.table("friend_applies").first(a -> applicant.equals(Json.str(a, "user_id"))
                    && userId.equals(Json.str(a, "friend_id")) && Json.num(a, "status") == 0);
            if (apply == null) {
                throw new Server.ApiError("该好友申请已处理");
            }
            if (request.num("result", 0) == 1) {
                apply.addProperty("status", 1);
                if (!areFriends(store, userId, applicant)) {
                    String time = AccountRoutes.now();
                    store.table("friends").insert(Json.obj("user_id", userId, "friend_id", applicant, "time", time));
                    store.table("friends").insert(Json.obj("user_id", applicant, "friend_id", userId, "time", time));
                }
            } else {
                apply.addProperty("status", 2);
            }
            return null;
        });

        // the requests made to this user, newest first, all on one page (the call sends no page); id
        // is the applicant too, whom NewFriendListActivity adds as a friend by it
        server.route("index.php?s=Home/Friends/apply_list", request -> {
            String userId = request.need("user_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject apply : store.table("friend_applies").where(a -> userId.equals(Json.str(a, "friend_id")))) {
                JsonObject applicant = Users.table(store).get(Json.str(apply, "user_id"));
                if (applicant != null) {
                    rows.add(Json.obj("id", Json.str(applicant, "id"), "apply_user", Json.str(applicant, "id"),
                            "nick", Json.str(applicant, "nick"), "head", Json.str(applicant, "head"),
                            "status", Json.num(apply, "status")));
                }
            }
            return Json.page(rows, 1, Math.max(1, rows.size()));
        });

        // status (FriendReplyEnum): 1 移出黑名单, 3 删除好友, 4 拉黑
        server.route("index.php?s=Home/friends/friends_break", request -> {
            String userId = request.need("user_id");
            String other = request.need("friends");
            int status = request.num("status", 0);
            if (status == 1) {
                store.table("blacklist").remove(b -> userId.equals(Json.str(b, "user_id")) && other.equals(Json.str(b, "black_id")));
            } else if (status == 3) {
                store.table("friends").remove(f -> userId.equals(Json.str(f, "user_id")) && other.equals(Json.str(f, "friend_id"))
                        || other.equals(Json.str(f, "user_id")) && userId.equals(Json.str(f, "friend_id")));
            } else if (status == 4) {
                Users.get(store, other);
                if (store.table("blacklist").first(b -> userId.equals(Json.str(b, "user_id")) && other.equals(Json.str(b, "black_id"))) == null) {
                    store.table("blacklist").insert(Json.obj("user_id", userId, "black_id", other, "time", AccountRoutes.now()));
                }
            }
            return null;
        });

        server.route("index.php?s=Home/friends/friends_list", request -> {
            String userId = request.need("user_id");
            JsonArray list = new JsonArray();
            for (JsonObject friend : store.table("friends").where(f -> userId.equals(Json.str(f, "user_id")))) {
                JsonObject row = imFriend(store, Json.str(friend, "friend_id"), userId);
                if (row != null) {
                    list.add(row);
                }
            }
            return list;
        });

        server.route("index.php?s=Home/Rongyun/queryBlacklist", request -> {
            String userId = request.need("user_id");
            JsonArray list = new JsonArray();
            for (JsonObject black : store.table("blacklist").where(b -> userId.equals(Json.str(b, "user_id")))) {
                JsonObject row = imFriend(store, Json.str(black, "black_id"), userId);
                if (row != null) {
                    list.add(row);
                }
            }
            return list;
        });

        // the chains of friends that link user_id to view_user_id: each row holds the people between
        // the two along one shortest chain (none when they are friends themselves)
        server.route("index.php?s=/home/friends/friends_relation", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            String viewId = Json.str(Users.get(store, request.need("view_user_id")), "id");
            JsonArray relation = new JsonArray();
            for (List<String> chain : shortestChains(store, userId, viewId)) {
                JsonArray row = new JsonArray();
                for (String id : chain.subList(1, chain.size() - 1)) {
                    JsonObject friend = imFriend(store, id, userId);
                    if (friend != null) {
                        row.add(friend);
                    }
                }
                if (row.size() > 0) {
                    relation.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("user", imFriend(store, userId, userId));
            answer.add("view_user", imFriend(store, viewId, userId));
            answer.add("relation", relation);
            return answer;
        });

        server.route("index.php?s=Home/Rongyun/group_list", request -> {
            String userId = request.need("user_id");
            List<JsonObject> rows = new ArrayList<>();
            JsonPrimitive member = new JsonPrimitive(userId);
            for (JsonObject group : store.table("groups").where(g -> g.getAsJsonArray("members").contains(member))) {
                rows.add(imGroup(group, userId));
            }
            return Json.page(rows, request.num("now_page", 1), 10);
        });

        // user_id makes the group groupName of all_id (comma-separated user ids) and is its master
        server.route("index.php?s=Home/Rongyun/memberGroup", request -> {
            String userId = Json.str(Users.get(store, request.need("user_id")), "id");
            JsonArray members = new JsonArray();
            members.add(userId);
            for (String id : request.need("all_id").split(",")) {
                JsonPrimitive member = new JsonPrimitive(Json.str(Users.get(store, id), "id"));
                if (!members.contains(member)) {
                    members.add(member);
                }
            }
            return imGroup(store.table("groups").insert(Json.obj("group_name", request.need("groupName"), "group_img", "",
                    "master_id", userId, "members", members)), userId);
        });
    }

    /** A group in the ImGroup shape as seen by me. */
    private static JsonObject imGroup(JsonObject group, String me) {
        return Json.obj("group_id", Json.str(group, "id"), "group_name", Json.str(group, "group_name"),
                "group_img", Json.str(group, "group_img"), "master", me.equals(Json.str(group, "master_id")) ? 1 : 0);
    }

    static boolean areFriends(Store store, String userId, String otherId) {
        return store.table("friends").first(f -> Json.str(f, "user_id").equals(userId)
                && Json.str(f, "friend_id").equals(otherId)) != null;
    }

    /** A user in the ImFriend shape as seen by me; null for an unknown id. */
    private static JsonObject imFriend(Store store, String id, String me) {
        JsonObject user = Users.table(store).get(id);
        if (user == null) {
            return null;
        }
        int friends = areFriends(store, me, id) ? 1 : 0;
        return Json.obj("id", id, "user_id", id, "nick", Json.str(user, "nick"), "head", Json.str(user, "head"),
                "role", Json.num(user, "role"), "status", friends, "friends_type", friends);
    }

    /** Every shortest chain of friends from one user to the other, both ends included; none if unlinked. */
    private static List<List<String>> shortestChains(Store store, String from, String to) {
        Map<String, List<String>> links = new HashMap<>();
        for (JsonObject friend : store.table("friends").where(f -> true)) {
            links.computeIfAbsent(Json.str(friend, "user_id"), k -> new ArrayList<>()).add(Json.str(friend, "friend_id"));
        }
        // breadth-first from "from", keeping for each user every neighbour one step nearer to "from"
        Map<String, Integer> depth = new HashMap<>();
        Map<String, List<String>> previous = new HashMap<>();
        Deque<String> queue = new ArrayDeque<>();
        depth.put(from, 0);
        queue.add(from);
        while (!queue.isEmpty() && !depth.containsKey(to)) {
            int size = queue.size();
            for (int i = 0; i < size; i++) {
                String user = queue.poll();
                for (String next : links.getOrDefault(user, new ArrayList<>())) {
                    if (!depth.containsKey(next)) {
                        depth.put(next, depth.get(user) + 1);
                        queue.add(next);
                    }
                    if (depth.get(next) == depth.get(user) + 1) {
                        previous.computeIfAbsent(next, k -> new ArrayList<>()).add(user);
                    }
                }
            }
        }
        List<List<String>> chains = new ArrayList<>();
        if (depth.containsKey(to) && !from.equals(to)) {
            collect(to, from, previous, new ArrayDeque<>(), chains);
        }
        return chains;
    }

    private static void collect(String user, String from, Map<String, List<String>> previous, Deque<String> tail,
                                List<List<String>> chains) {
        tail.push(user);
        if (user.equals(from)) {
            chains.add(new ArrayList<>(tail));
        } else {
            for (String before : previous.get(user)) {
                collect(before, from, previous, tail, chains);
            }
        }
        tail.pop();
    }
}
