/* Part of the server replacement (see Server.java): one request's query, form, multipart and JSON fields. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Request {

    /** A file part of a multipart request. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private final Map<String, String> query = new HashMap<>();
    private final Map<String, String> fields = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    /** "http://host:port/" as the client reached it, for URLs of stored files and pages. */
    final String base;
    JsonObject json;

    private Request(String base) {
        this.base = base;
    }

    static Request parse(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        Request request = new Request("http://" + (host != null ? host : "127.0.0.1") + "/");
        decodeForm(exchange.getRequestURI().getRawQuery(), request.query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return request;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), request.fields);
        } else if (type.startsWith("multipart/form-data")) {
            request.parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        } else if (type.startsWith("application/json")) {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                request.json = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : request.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        request.fields.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
        return request;
    }

    String query(String name) {
        return query.get(name);
    }

    /** A form, multipart or JSON field, or the query parameter of that name; null when absent. */
    String str(String name) {
        String value = fields.get(name);
        return value != null ? value : query.get(name);
    }

    String str(String name, String fallback) {
        String value = str(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    int num(String name, int fallback) {
        String value = str(name);
        try {
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field the call can't do without: its absence is refused with the app's own wording. */
    String need(String name) {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            throw new Server.ApiError("6001", "参数错误: " + name);
        }
        return value;
    }

    Map<String, String> fields() {
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                uploads.add(new Upload(name, fileName, content));
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + name + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
