/* Part of the server replacement (see Server.java): its in-memory data and the reference lists of data.json. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Store {

    /** Reference lists that an operator would enter: regions, industries, packages, articles … */
    final JsonObject data;
    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The last SMS code sent to each phone number. */
    final Map<String, String> smsCodes = new HashMap<>();

    Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/server/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The table of that name, made empty on first use. */
    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    /** A reference list of data.json; an absent one is empty. */
    JsonArray list(String name) {
        JsonElement list = data.get(name);
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** Keeps an uploaded file and answers the URL it is served under. */
    String saveFile(Request request, Request.Upload upload) {
        String name = (files.size() + 1) + "-" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.bytes);
        return request.base + "files/" + name;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    /** The last SMS code sent to that number, as the log shows it; null when none was sent. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The HTML of a rule or help page of data.json's "pages". */
    String page(String name) {
        JsonObject pages = data.getAsJsonObject("pages");
        return pages != null && pages.has(name) ? pages.get(name).getAsString() : null;
    }
}
