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
        return user;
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
