// Stand-in for the betting platform's data (used by StandInServer): the data set loaded from
// standin/server/data.json plus everything requests change (tokens, balances, coupons, bets,
// PINs, sent codes, Smart-ID sessions). Kept in memory; one instance per running server.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {
    static final long TOKEN_LIFETIME_SEC = 8 * 3600;

    final JsonObject data;
    final long startMillis = System.currentTimeMillis();
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> sports = new LinkedHashMap<>();
    final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    final Map<Long, JsonObject> leagues = new LinkedHashMap<>();
    final Map<Long, JsonObject> competitors = new LinkedHashMap<>();
    final Map<Long, JsonObject> events = new LinkedHashMap<>();
    final Map<Long, JsonObject> games = new LinkedHashMap<>();
    /** "u"+userId (or "d"+device id for guests) to the coupon's selections (CouponAddRequestData fields). */
    final Map<String, List<JsonObject>> coupons = new HashMap<>();
    /** Every placed bet (MyBetDataModel fields plus userId, items). */
    final List<JsonObject> bets = new ArrayList<>();
    final List<JsonObject> payments = new ArrayList<>();
    final List<JsonObject> documents = new ArrayList<>();
    /** base64 public key to {userId, pincode, secret, attempts}. */
    final Map<String, JsonObject> pins = new HashMap<>();
    /** e-mail or phone to the last confirmation code "sent" to it. */
    final Map<String, String> sentCodes = new HashMap<>();
    /** Smart-ID session id to {personalCode, code, token, started}. */
    final Map<String, JsonObject> smartIdSessions = new HashMap<>();
    final Map<String, JsonObject> shared = new HashMap<>();
    final Set<String> revokedTokens = new HashSet<>();
    final AtomicLong ids = new AtomicLong(700000);
    private final byte[] secret = new byte[32];
    private final SecureRandom random = new SecureRandom();

    Store(String resource) {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
        random.nextBytes(secret);
        index("users", users);
        index("sports", sports);
        index("sportCategories", categories);
        index("leagues", leagues);
        index("competitors", competitors);
        index("events", events);
        for (JsonElement g : data.getAsJsonObject("casino").getAsJsonArray("games")) {
            games.put(g.getAsJsonObject().get("id").getAsLong(), g.getAsJsonObject());
        }
        for (JsonElement p : data.getAsJsonArray("payments")) {
            JsonObject o = p.getAsJsonObject().deepCopy();
            o.addProperty("time", time(-o.get("minutesAgo").getAsLong()));
            payments.add(o);
        }
        for (JsonElement d : data.getAsJsonArray("documents")) {
            JsonObject o = d.getAsJsonObject().deepCopy();
            o.addProperty("updatedAt", time(-o.get("minutesAgo").getAsLong()));
            documents.add(o);
        }
    }

    private void index(String key, Map<Long, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            into.put(o.get("id").getAsLong(), o);
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    String code() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** "yyyy-MM-dd HH:mm:ss" (UTC) of the server start plus the given minutes. */
    String time(long minutesFromStart) {
        return fmt().format(new Date(startMillis + minutesFromStart * 60_000L));
    }

    static SimpleDateFormat fmt() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    /** Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or epoch seconds; null when absent or unreadable. */
    static Long parseTime(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            if (s.matches("\\d{9,11}")) return Long.parseLong(s) * 1000;
            if (s.length() == 10) s = s + " 00:00:00";
            return fmt().parse(s.replace('T', ' ')).getTime();
        } catch (Exception e) {
            return null;
        }
    }

    long eventMillis(JsonObject e) {
        return startMillis + e.get("start").getAsLong() * 60_000L;
    }

    /** EventStatus id: 2 live, 4 ended, 0 pre-match. */
    static int eventStatus(JsonObject e) {
        if (e.has("ended") && e.get("ended").getAsBoolean()) return 4;
        return e.has("live") && e.get("live").getAsBoolean() ? 2 : 0;
    }

    JsonObject user(String login) {
        if (login == null) return null;
        for (JsonObject u : users.values()) {
            if (login.equalsIgnoreCase(str(u, "email")) || login.equals(str(u, "phone"))
                    || login.equals(str(u, "prefix") + str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByPersonalCode(String code) {
        for (JsonObject u : users.values()) if (code != null && code.equals(str(u, "personalCode"))) return u;
        return null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Finds the outcome of a selection on the event's current markets, or null. */
    JsonObject outcome(long eventId, long marketId, long outcomeId, String specifiers) {
        JsonObject e = events.get(eventId);
        if (e == null) return null;
        for (JsonElement m : e.getAsJsonArray("markets")) {
            JsonObject mo = m.getAsJsonObject();
            String spec = mo.has("specifiers") ? mo.get("specifiers").getAsString() : "";
            if (mo.get("id").getAsLong() != marketId) continue;
            if (specifiers != null && !specifiers.isEmpty() && !specifiers.equals(spec)) continue;
            for (JsonElement oc : mo.getAsJsonArray("outcomes")) {
                JsonArray pair = oc.getAsJsonArray();
                if (pair.get(0).getAsLong() == outcomeId) {
                    JsonObject r = new JsonObject();
                    r.addProperty("odds", pair.get(1).getAsDouble());
                    r.addProperty("specifiers", spec);
                    return r;
                }
            }
        }
        return null;
    }

    // ---- tokens: HS256 JWTs with user_id, iat and exp (the app reads these claims) ----

    String issueToken(long userId) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("user_id", userId);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + TOKEN_LIFETIME_SEC);
        payload.addProperty("jti", randomHex(8));
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64(payload.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64(hmac(head + "." + body));
    }

    /** The user of a valid, unexpired, not revoked token; null otherwise. */
    JsonObject userOfToken(String token) {
        if (token == null || revokedTokens.contains(token)) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        if (!b64(hmac(parts[0] + "." + parts[1])).equals(parts[2])) return null;
        JsonObject payload = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        return users.get(payload.get("user_id").getAsLong());
    }

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
