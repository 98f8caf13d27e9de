// Request/response helpers of the stand-in platform server (standin.server): a parsed request
// (query, form, JSON body, path parts, caller) and the platform's response envelope
// {"status","hash","code","message","messages","data"} that the app's BaseApiResponse parses.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Builds Gson trees from loose key/value arguments and wraps each MockWebServer request as a Req,
 * which splits a url-encoded form on arrival, parses a JSON body only when first asked and reads
 * the bearer token. Handlers either answer through ok or throw a Fail. error turns a Fail into the
 * same status/code/message/messages/data envelope, sent with the Fail's own HTTP status.
 */
final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Http() {}

    /** Builds a JSON object from key/value pairs; values go through Gson. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray a(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(json(x));
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static final class Req {
        final RecordedRequest raw;
        final String method;
        final String path;
        final HttpUrl url;
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final String bodyText;
        String[] parts = new String[0];
        JsonObject user;
        private JsonObject json;

        Req(RecordedRequest raw, String path) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.path = path;
            this.url = raw.getRequestUrl();
            this.bodyText = raw.getBody().readUtf8();
            String type = raw.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : bodyText.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    form.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String q(String name) {
            String v = url.queryParameter(name);
            return v == null || v.isEmpty() ? null : v;
        }

        Integer qi(String name) {
            String v = q(name);
            return v == null ? null : Integer.valueOf(v);
        }

        Long ql(String name) {
            String v = q(name);
            return v == null ? null : Long.valueOf(v);
        }

        /** Values of a list parameter (`name[]` or `name`). */
        List<String> qs(String name) {
            List<String> v = new ArrayList<>(url.queryParameterValues(name + "[]"));
            v.addAll(url.queryParameterValues(name));
            v.removeIf(s -> s == null || s.isEmpty());
            return v;
        }

        String f(String name) {
            List<String> v = form.get(name);
            return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
        }

        JsonObject body() {
            if (json == null) {
                json = bodyText.isEmpty() ? new JsonObject() : JsonParser.parseString(bodyText).getAsJsonObject();
            }
            return json;
        }

        String b(String name) {
            return Store.str(body(), name);
        }

        String header(String name) {
            return raw.getHeader(name);
        }

        String bearer() {
            String h = raw.getHeader("Authorization");
            if (h == null || !h.startsWith("Bearer ")) return null;
            String t = h.substring(7).trim();
            return t.isEmpty() || t.equals("null") ? null : t;
        }

        long uid() {
            return user.get("id").getAsLong();
        }
    }

    /** A failure answered in the envelope: HTTP status, envelope code, message and data. */
    static final class Fail extends RuntimeException {
        final int http;
        final int code;
        final JsonObject data;

        Fail(int http, int code, String message, JsonObject data) {
            super(message);
            this.http = http;
            this.code = code;
            this.data = data;
        }
    }

    /** Error with the same HTTP status as its envelope code. */
    static Fail fail(int code, String message, Object... data) {
        return new Fail(code, code, message, o(data));
    }

    /** Error the app reads from the envelope of an HTTP 200 answer (auth and bet calls). */
    static Fail failInBody(int code, String message, Object... data) {
        return new Fail(200, code, message, o(data));
    }

    static MockResponse ok(Object data) {
        return envelope(200, "ok", 200, null, data);
    }

    static MockResponse error(Fail f) {
        JsonObject body = envelopeBody("error", f.code, f.getMessage(), f.data);
        // Parsers that read apiErrorCode beside the envelope (ForbiddenError, CasinoException).
        if (f.data != null && f.data.has("apiErrorCode")) body.add("apiErrorCode", f.data.get("apiErrorCode"));
        return raw(f.http, body);
    }

    static MockResponse envelope(int http, String status, int code, String message, Object data) {
        return raw(http, envelopeBody(status, code, message, data));
    }

    static JsonObject envelopeBody(String status, int code, String message, Object data) {
        JsonArray messages = new JsonArray();
        if (message != null) messages.add(message);
        return o("status", status, "hash", null, "code", code, "message", message, "messages", messages, "data", data);
    }

    static MockResponse raw(int http, Object body) {
        return new MockResponse().setResponseCode(http)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(json(body)));
    }
}
