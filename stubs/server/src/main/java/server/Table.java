/* Part of the server replacement (see Server.java): one table of rows, each a JSON object with a string "id". */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Table {

    private final List<JsonObject> rows = new ArrayList<>();
    private int nextId = 1;

    /** Adds the row under the next free id, which it also writes into the row's "id". */
    public JsonObject insert(JsonObject row) {
        row.addProperty("id", String.valueOf(nextId++));
        rows.add(row);
        return row;
    }

    public JsonObject get(String id) {
        for (JsonObject row : rows) {
            if (row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The rows that match, newest first. */
    public List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (test.test(rows.get(i))) {
                found.add(rows.get(i));
            }
        }
        return found;
    }

    public JsonObject first(Predicate<JsonObject> test) {
        List<JsonObject> found = where(test);
        return found.isEmpty() ? null : found.get(0);
    }

    public boolean remove(Predicate<JsonObject> test) {
        return rows.removeIf(test);
    }
}
