/* Part of the server replacement (see Server.java): the users table, shared by every group of routes. */
package server;

import com.google.gson.JsonObject;

final class Users {

    private Users() {
    }

    static Table table(Store store) {
        return store.table("users");
    }

    /** The user of that id; an unknown one is refused with the message the app shows. */
    static JsonObject get(Store store, String id) {
        JsonObject user = id == null ? null : table(store).get(id);
        if (user == null) {
            throw new Server.ApiError("用户不存在");
        }
        // a paid VIP order (status 1) makes the user VIP for its days, counted from when it was ordered
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject order : store.table("orders").where(o -> id.equals(Json.str(o, "user_id"))
                && "vip".equals(Json.str(o, "kind")) && Json.num(o, "status") == 1)) {
            long end = order.get("order_time").getAsLong() + Json.num(order, "vip_time") * 86400L;
            if (end > now) {
                user.addProperty("is_vip", 1);
                user.addProperty("end_vip", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end * 1000)));
            }
        }
        // a paid real-name order puts its application under review (审核中) until an operator decides
        if (Json.num(user, "is_identify") != 1 && store.table("identifies").first(a -> id.equals(Json.str(a, "user_id"))
                && Json.num(a, "status") == 0 && Json.num(store.table("orders").get(Json.str(a, "order_id")), "status") == 1) != null) {
            user.addProperty("is_identify", 2);
        }
        return user;
    }

    /** A user who registered (the operator's matchmakers and organisation members did not, and nobody logs in as them). */
    static boolean registered(JsonObject user) {
        return Json.str(user, "reg_time") != null;
    }

    static JsonObject byMobile(Store store, String mobile) {
        return table(store).first(u -> mobile.equals(Json.str(u, "mobile")));
    }

    /** What the app may see of a user: the row without its password. */
    static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
