/* Part of the server replacement (see Server.java): building answers. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Json {

    private Json() {
    }

    /** An object from name, value pairs; values are strings, numbers, booleans or JSON. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], Server.GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    static String str(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int num(JsonObject row, String name) {
        String value = str(row, name);
        try {
            return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** The entry of that id in a data.json list, or null. */
    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (id.equals(str(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page (counted from 1) of the rows, in the shape ResponsePage reads. */
    static JsonObject page(List<? extends JsonElement> rows, int page, int size) {
        int all = Math.max(1, (rows.size() + size - 1) / size);
        int now = Math.max(1, page);
        int from = Math.min(rows.size(), (now - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return obj("data", array(rows.subList(from, to)), "all_page", all, "now_page", now, "curr_page", now);
    }
}
