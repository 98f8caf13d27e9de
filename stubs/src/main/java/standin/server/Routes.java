// Stand-in for the betting platform's REST API (platform.<domain>/api/..., <domain>/api/...):
// one MockWebServer Dispatcher with a route table. Every answer is computed from the request and
// the Store; errors carry the codes the app handles (23 wrong credentials, 34 code expected, 35
// code expired, ban codes, 69 no payment permission, 401 without a valid token).
package standin.server;

import static standin.server.Http.a;
import static standin.server.Http.fail;
import static standin.server.Http.failInBody;
import static standin.server.Http.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import standin.server.Http.Fail;
import standin.server.Http.Req;

/**
 * Dispatches every HTTP request the app sends to MockWebServer. A websocket upgrade is answered at
 * once. Every other path is matched against the route table that the constructor builds, and at
 * most one handler runs for it. Each handler runs while holding the Store's monitor, so no two
 * handlers touch the Store at the same time. A handler returns either a MockResponse, which is
 * sent unchanged, or any other object, null included, which goes through Http.ok. A thrown Fail
 * becomes Http.error, and any other exception becomes a 400.
 */
final class Routes extends Dispatcher {
    /**
     * Handler result contract: a MockResponse goes out as built; anything else, null included, is
     * handed to Http.ok by dispatch. A thrown Fail picks the error answer. Any other exception,
     * such as a NullPointerException from a missing body field or a NumberFormatException from a
     * bad number, becomes a 400 whose message carries the exception text.
     */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /**
     * One row of the route table. A request matches a row when the whole stripped path matches the
     * compiled pattern. It runs the handler only when the method also matches. When auth is set, a
     * request without a known token is refused first.
     */
    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            // Builds the path pattern. Brackets are escaped so they match themselves. Each {name}
            // becomes a group that takes one path segment, and an optional trailing slash is
            // allowed. For example, "bet/cashout/{betId}/submit" becomes
            // "bet/cashout/([^/]+)/submit/?". It matches "bet/cashout/42/submit/", and group 1 is
            // "42".
            this.pattern = Pattern.compile(path.replace("[", "\\[").replace("]", "\\]")
                    .replaceAll("\\{\\w+}", "([^/]+)") + "/?");
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final boolean AUTH = true;
    private static final boolean OPEN = false;
    /**
     * disabledStatusCode values that refuse sign-in, betting and game sessions. A user without the
     * field counts as 0, so they are let through. Any value outside 1 to 7 is also let through.
     */
    private static final Set<Integer> BAN_CODES = Set.of(1, 2, 3, 4, 5, 6, 7);

    /**
     * Gives access to the websocket hub, the base URL, the watched-event map and delayed tasks.
     * The Store is taken from it.
     */
    private final StandInServer server;
    /**
     * The server's Store. It holds all mutable state, and it is also the lock that dispatch and
     * accept synchronize on.
     */
    private final Store s;
    /**
     * Routes in table order. dispatch takes the first row whose pattern and method both match, so
     * the order in table() decides between overlapping patterns.
     */
    private final List<Route> routes = new ArrayList<>();

    Routes(StandInServer server) {
        this.server = server;
        this.s = server.store;
        // Fills the table once, before the server can call dispatch. Handlers read s only when
        // they run, so the order of the two assignments above does not matter to the lambdas.
        table();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Uses the encoded path, so percent-escapes in segments reach the handlers exactly as
        // sent. A captured {token} or {id} is therefore still escaped.
        String path = request.getRequestUrl().encodedPath();
        // The websocket endpoint is checked before the table, so no route can shadow it. Each
        // upgrade gets a fresh client from the hub.
        if (path.equals("/connection/websocket")) {
            return new MockResponse().withWebSocketUpgrade(server.hub.newClient());
        }
        // Removes "/api/" or just the leading slash, so both hosts share one table. For example,
        // "/api/auth" and "/auth" both become "auth", and "/api/v2/coupon/add" becomes
        // "v2/coupon/add".
        String p = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
        Req r = new Req(request, p);
        // Set once any pattern matches, whatever the method. It lets the final answer tell 405
        // (path known, wrong method) apart from 404.
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(p);
            if (!m.matches()) continue;
            pathKnown = true;
            // Order matters for overlapping patterns. For example, "v2/menu/calendar/en" matches
            // both "v2/menu/calendar/{lang}" and "v2/menu/{type}/{lang}". The calendar row comes
            // first in the table, so it wins.
            if (!route.method.equals(r.method)) continue;
            // Captured segments in left-to-right order. Handlers read them as r.parts[0],
            // r.parts[1] and so on.
            r.parts = new String[m.groupCount()];
            for (int i = 0; i < r.parts.length; i++) r.parts[i] = m.group(i + 1);
            // The bearer token is resolved on every route, open ones too. Handlers such as coupon
            // and forecast/get then see the signed-in user when there is one, and null otherwise.
            r.user = s.userOfToken(r.bearer());
            try {
                // Handlers run one at a time under the Store's monitor, so a read-check-write in a
                // handler cannot interleave with another request. completedSmartId waits on this
                // same monitor, which releases it while it waits.
                synchronized (s) {
                    // The auth check runs inside the lock, just before the handler. An auth route
                    // therefore always gets a non-null r.user.
                    if (route.auth && r.user == null) throw fail(401, "Unauthorized");
                    Object out = route.handler.handle(r);
                    return out instanceof MockResponse ? (MockResponse) out : Http.ok(out);
                }
            } catch (Fail f) {
                // A Fail carries its own status, code and extra fields, and Http.error turns it
                // into the error answer.
                return Http.error(f);
            } catch (Exception e) {
                // Any other exception, such as a missing field, a bad number or bad base64, is
                // reported as 400. The exception text goes into the message.
                return Http.error(fail(400, "Bad request: " + e));
            }
        }
        // Reached only when no row both matched and had this method. If any pattern matched, the
        // answer is 405; if none did, it is 404.
        return Http.error(fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found"));
    }

    /**
     * Appends a row. Rows added earlier take priority in dispatch.
     */
    private void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, path, auth, h));
    }

    // ------------------------------------------------------------------ the route table

    private void table() {
        // ---- site (main URL) ----
        // The latest version is the data set's app.latest unless -Dstandin.latest names another.
        route("GET", "mobile-app/android.json", OPEN, r -> Http.raw(200, o("latest", System.getProperty("standin.latest",
                s.data.getAsJsonObject("app").get("latest").getAsString()), "url_app", server.mainUrl() + "mobile-app/app.apk")));
        // This route and the translation, sportsbook-session, websocket-token and cashout answers
        // are built with Http.raw, not left to Http.ok in dispatch.
        route("GET", "supported-languages/list", OPEN, r -> Http.raw(200, s.data.get("languages")));
        route("GET", "translation/get", OPEN, this::translations);
        route("GET", "promotion/list", OPEN, this::promotions);
        route("GET", "cashier", OPEN, this::cashierPage);
        route("GET", "promotions/{landing}", OPEN, this::promotionPage);
        // The game launch URL made by gameSession points here. The page only echoes the game
        // identifier and the session query value.
        route("GET", "games/{id}", OPEN, r -> new MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><body><h1>" + r.parts[0] + "</h1><p>session " + r.q("session") + "</p></body></html>"));
        // An event's broadcast: an empty, finished HLS playlist (no video is served).
        route("GET", "streams/{file}", OPEN, r -> new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl")
                .setBody("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-ENDLIST\n"));
        route("GET", "eparaksts/authorize", OPEN, this::eparakstsAuthorize);
        // The btag joins pid, bid and lpid with underscores. For example, pid=5, bid=7 and lpid=9
        // give "5_7_9". A missing parameter is concatenated as the text "null".
        route("GET", "redirect.aspx", OPEN, r -> Http.raw(200, o("btag", r.q("pid") + "_" + r.q("bid") + "_" + r.q("lpid"))));

        // ---- auth ----
        route("POST", "auth", OPEN, this::login);
        // Login by a signed message over the key registered with createPin. Any second factor goes
        // through issueAfterChecks with inBody false, so errors come back as HTTP 403.
        route("POST", "auth/login/signature", OPEN, this::loginBySignature);
        // Open route: the PIN entry is found by the public key in the body, not by a token.
        route("POST", "v2/user/check-auth-pincode", OPEN, this::checkPin);
        route("POST", "v2/user/create-auth-pincode", AUTH, this::createPin);
        // The bearer is added to s.revokedTokens. The route needs auth, so only a token that
        // currently resolves to a user gets here.
        route("POST", "auth/logout", AUTH, r -> {
            s.revokedTokens.add(r.bearer());
            return null;
        });
        // A refresh does not revoke the token it was given: it stays good until it expires.
        route("GET", "auth/refresh", AUTH, r -> {
            // Issues a new token for the same user id, with the login envelope's apiErrorCode and
            // wrongAttempts both at 0.
            return o("token", s.issueToken(r.uid()), "apiErrorCode", 0, "wrongAttempts", 0);
        });
        // {type} "2" sends the code to the account's phone, and any other value sends it to the
        // e-mail. The password must be right first.
        route("POST", "v2/user/confirmation/{type}", OPEN, this::sendLoginCode);
        route("POST", "id-auth/get-smart-id-session", OPEN, this::smartIdSession);
        route("POST", "id-auth/smart-id-auth", OPEN, this::smartIdData);
        route("POST", "auth/smart-id", OPEN, this::smartIdLogin);
        route("GET", "v2/lvrtc/oauth/start-auth-session", OPEN, this::eparakstsStart);
        route("POST", "auth/eparaksts", OPEN, this::eparakstsLogin);
        route("POST", "v2/user/password/reset", OPEN, this::passwordReset);
        // Only validates the reset token: resetUser throws 400 for an unknown token. The token is
        // not consumed, so password/change can use it afterwards.
        route("POST", "v2/user/password/checkToken", OPEN, r -> {
            resetUser(r.f("token"));
            return null;
        });
        route("POST", "v2/user/password/change", OPEN, this::passwordResetChange);
        route("POST", "v2/user/change-password", AUTH, this::changePassword);
        // The token in the path is the confirmToken that register created. A second use fails
        // because confirmEmail removes it.
        route("POST", "user/confirm/{token}", OPEN, this::confirmEmail);

        // ---- registration and migration ----
        route("GET", "v2/registration-configurations", OPEN, this::registrationConfig);
        route("POST", "v2/registration/confirmation-request", OPEN, this::registrationCode);
        route("POST", "v2/registration", OPEN, this::register);
        route("GET", "data/provinces", OPEN, r -> o("items", s.data.get("provinces")));
        route("GET", "v2/registration-document-types/list", OPEN, r -> o("other", s.data.get("documentTypes")));
        // Needs auth. It clears the user's mustMigrate flag once the submitted fields pass
        // validation.
        route("POST", "v2/user/complete-migration", AUTH, this::completeMigration);

        // ---- user ----
        route("GET", "v2/user/get-info", AUTH, r -> o("user", userJson(r.user), "apiErrorCode", 0));
        route("GET", "v2/ip-data", OPEN, this::ipData);
        route("GET", "data/get-countries", OPEN, r -> o("countries", countries()));
        route("GET", "data/get-currencies", OPEN, r -> o("currencies", s.data.get("currencies")));
        // Lists each KYC field with isSet. paySession uses the same list to allow or refuse
        // withdrawals.
        route("GET", "v2/user-info-configuration", AUTH, r -> o("withdrawalRequiredFields", requiredFields(r.user)));
        route("POST", "v2/user/details/save", AUTH, this::saveDetails);
        route("GET", "user/preferences/get", AUTH, r -> prefs(r.user));
        route("POST", "user/preferences/save", AUTH, this::savePrefs);
        // Uses the same paySession as GET, so the withdrawal check applies here too. Only the
        // session id string is answered.
        route("POST", "user/pay-session", AUTH, r -> paySession(r).get("session_id"));
        route("GET", "user/pay-session", AUTH, this::paySession);
        route("POST", "v2/user/{userId}/comp-points/exchange", AUTH, this::exchange);
        route("GET", "v2/vip-program/get-progress", AUTH, this::vip);
        // The {userId} in the path must be the signed-in user's own id, or the answer is 403. The
        // session id is built as "lb-", the user id, "-" and random hex.
        route("GET", "sb-api/v1/integrations/latrobet/getSessionId/{userId}", AUTH, r -> { // the app's sportsbook API (createRetrofitSb: platform host + "sb-api/")
            if (!r.parts[0].equals(String.valueOf(r.uid()))) throw fail(403, "Forbidden");
            return Http.raw(200, o("sessionId", "lb-" + r.uid() + "-" + s.randomHex(6)));
        });
        route("GET", "v2/configurations", OPEN, this::configurations);
        // Advertises login types 1, 2, 3 and 5, plus the same country list that registration uses.
        route("GET", "v2/login-configuration", OPEN, r -> o("loginType", a(List.of(1, 2, 3, 5)), "countries", countries()));
        route("GET", "v2/limit-configurations", OPEN, r -> o("limits", o("deposit", true, "loss", true,
                "session", true, "balance", false, "singleBet", true, "wagerPerPeriod", true)));
        route("GET", "v2/user/limits/periods", OPEN, this::limitPeriods);
        // The body must carry a metric field. The metric itself is neither stored nor checked
        // further.
        route("POST", "v2/metrics", OPEN, r -> {
            if (r.b("metric") == null) throw fail(400, "metric is required");
            return null;
        });
        route("GET", "status", OPEN, r -> o("feedIsUp", 1, "liveBetsEnabled", 1, "liveOddsEnabled", 1));
        // The token comes from the hub, not the REST token store. The hub is what checks it when
        // the socket connects.
        route("GET", "web-sockets/get-token", AUTH, r -> Http.raw(200, o("token", server.hub.issueToken(r.uid()))));
        // Both subscribe routes accept and do nothing. The socket delivers updates on the user's
        // channel anyway.
        route("POST", "web-socket/subscribe/combo-boost", AUTH, r -> null);
        route("POST", "web-socket/subscribe/cashouts", AUTH, r -> null);

        // ---- sports ----
        route("GET", "event/list", OPEN, this::eventList);
        // variantId_in values are parsed as longs; a value that is not a number makes dispatch
        // answer 400. With no variantId_in, the empty set matches no description, so the list is
        // empty.
        route("GET", "variant/list", OPEN, r -> o("items", variants(r.qs("variantId_in").stream()
                .map(Long::valueOf).collect(Collectors.toSet()))));
        // The {status}, {period} and {lang} segments are ignored. Counts cover every event that is
        // not closed.
        route("GET", "sport/list/{status}/{period}/{lang}", OPEN, r -> o("sports", a(sportsJson(e -> isOpen(e)))));
        route("GET", "v2/menu/calendar/{lang}", OPEN, this::calendarV2);
        route("GET", "v3/menu/calendar/{lang}", OPEN, this::calendar);
        // Keeps open prematch events, and then only leagues marked isTop 1.
        route("GET", "v2/menu/leagues/top-line/{lang}", OPEN, r -> menu(e -> isOpen(e) && !isLive(e),
                l -> l.get("isTop").getAsInt() == 1));
        route("GET", "v3/menu/outrights/{lang}", OPEN, r -> outrightMenu());
        route("GET", "v3/menu/line/{lang}", OPEN, r -> menu(e -> isOpen(e) && !isLive(e), l -> true));
        // A {type} of "live" keeps live events only. Any other value keeps events that are not
        // live. The period query limits events to those starting within that many hours.
        route("GET", "v2/menu/{type}/{lang}", OPEN, r -> {
            Integer period = r.qi("period");
            boolean live = r.parts[0].equals("live");
            return menu(e -> isOpen(e) && isLive(e) == live && inPeriod(e, period), l -> true);
        });
        route("GET", "outright/list", OPEN, this::outrights);
        // A null id set makes variants return every market description.
        route("GET", "market-descriptions/get-all-markets/{lang}", OPEN, r -> o("items", variants(null)));
        route("GET", "market-descriptions/get-all-outcomes/{lang}", OPEN, r -> o("items", outcomeDescriptions()));
        route("GET", "match-statuses/get-all/{lang}", OPEN, r -> o("items", s.data.get("matchStatuses")));
        route("GET", "market-group-sorting/get-all", OPEN, this::marketGroups);
        // Keys each group's markets by the group id. marketGroups instead repeats the groups, by
        // name, under every sport id.
        route("GET", "market-group-sorting/get-all-ordered", OPEN, r -> {
            JsonObject rows = new JsonObject();
            for (JsonElement g : s.data.getAsJsonArray("marketGroups")) {
                rows.add(g.getAsJsonObject().get("id").getAsString(), o("markets", g.getAsJsonObject().get("markets")));
            }
            return o("rows", rows);
        });

        // ---- coupon and bets ----
        route("GET", "v4/coupon/get", OPEN, r -> coupon(r));
        route("POST", "v2/coupon/add", OPEN, this::couponAdd);
        // Removes every selection of that event. A missing eventId cannot be unboxed to long, so
        // dispatch answers 400.
        route("GET", "v3/coupon/del", OPEN, r -> {
            long eventId = r.ql("eventId");
            selections(r).removeIf(x -> x.get("eventId").getAsLong() == eventId);
            return coupon(r);
        });
        // Empties the coupon of the caller, which is the signed-in user or else the device.
        route("GET", "coupon/clear", OPEN, r -> {
            selections(r).clear();
            return null;
        });
        route("POST", "coupon/replace-by-shared", OPEN, this::replaceByShared);
        // Shares the bets array from the body as sent. share refuses an empty or missing array.
        route("POST", "coupon/generate-share-link", OPEN, r -> share(r.body().getAsJsonArray("bets")));
        // A fixed combo-boost description with constant numbers. It does not read comboBoost(),
        // which the coupon answer embeds.
        route("GET", "v2/coupon/combo-boost/status", OPEN, r -> o("id", 1, "minSelections", 3, "maxSelections", 10,
                "minOdd", 1.2, "maxOdd", 10.0, "odds", o("3", 5, "5", 10, "8", 20), "dateFrom", null, "dateTill", null));
        // Singles: each entry of bets carries its own stake. A multi: the whole request carries
        // one amount.
        route("POST", "bet/make-single", AUTH, r -> makeBet(r, true));
        route("POST", "bet/make-multi", AUTH, r -> makeBet(r, false));
        route("GET", "coupon/status/{couponId}", AUTH, this::couponStatus);
        route("GET", "v2/user/freebets/active-list", AUTH, r -> o("items", a(freebets(r.user))));
        // Answers the stored riskfreebets array as it is, or an empty array.
        route("GET", "v2/user/riskfreebets/active-list", AUTH, r -> o("items", r.user.has("riskfreebets") ? r.user.get("riskfreebets") : a(List.of())));
        route("GET", "v2/bet/history", AUTH, this::betHistory);
        route("POST", "bet/generate-share-link", AUTH, this::shareBet);
        route("POST", "bet/cashout/{betId}/submit", AUTH, this::cashout);

        // ---- casino ----
        route("GET", "v2/casino/category", OPEN, this::casinoCategories);
        route("GET", "v3/casino/game", OPEN, this::casinoGames);
        route("GET", "v2/casino/games-by-categories", OPEN, this::gamesByCategories);
        route("GET", "v2/casino/producer", OPEN, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement p : s.data.getAsJsonObject("casino").getAsJsonArray("producers")) {
                long id = p.getAsJsonObject().get("id").getAsLong();
                // A producer counts as live when any of its games has live set to true.
                boolean live = s.games.values().stream().anyMatch(g -> g.get("producer").getAsLong() == id && isLiveGame(g));
                // With is_live=1, only producers with a live game are listed. Otherwise every
                // producer is listed.
                if (!"1".equals(r.q("is_live")) || live) {
                    // Copies the producer before adding logoUrl, so the data set's producer object
                    // stays unchanged.
                    JsonObject x = p.getAsJsonObject().deepCopy();
                    x.add("logoUrl", null);
                    out.add(x);
                }
            }
            return a(out);
        });
        route("POST", "casino/create-game-session", AUTH, this::gameSession);

        // ---- promotions, stories, forecast, tournaments ----
        route("GET", "v2/stories", OPEN, r -> o("stories", s.data.get("stories")));
        // An open route, so r.user is null for anonymous callers. forecastActive then answers
        // user_forecast as null.
        route("GET", "forecast/get", OPEN, r -> forecastActive(r.user));
        route("POST", "v2/forecast/make", AUTH, this::makeForecast);
        route("GET", "forecast/get-by-user", AUTH, this::forecastHistory);
        route("GET", "tournaments/bet-tournament/get-active", OPEN, this::tournaments);
        // Empty tournamentIds reports every tournament. Integer.valueOf needs numeric ids in the
        // data set.
        route("GET", "tournaments/bet-tournament/participation-info", AUTH, r -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> ids = r.qs("tournamentIds");
            for (JsonElement t : s.data.getAsJsonArray("tournaments")) {
                String id = t.getAsJsonObject().get("id").getAsString();
                if (!ids.isEmpty() && !ids.contains(id)) continue;
                out.add(o("tournamentId", Integer.valueOf(id), "value", participates(r.user, id) ? 1 : 0));
            }
            return a(out);
        });
        // Stores the boolean value under the tournament id in the user's participations. Unknown
        // ids get 404, and the request body is echoed back.
        route("POST", "tournaments/bet-tournament/change-participation-status", AUTH, r -> {
            String id = r.b("tournamentId");
            if (tournament(id) == null) throw fail(404, "Tournament not found");
            participations(r.user).addProperty(id, r.body().get("value").getAsBoolean());
            return r.body();
        });

        // ---- payments and documents ----
        route("GET", "v2/payment/history", AUTH, this::paymentHistory);
        route("POST", "v2/user/payment/cancel/{id}", AUTH, this::cancelPayment);
        route("GET", "user/documents/list/v2", AUTH, r -> o("items", a(documents(r.user))));
        // One file per request; upload checks its name, base64 data and size.
        route("POST", "user/documents/upload/v2", AUTH, r -> o("item", upload(r.user, r.body().getAsJsonObject("file"))));
        route("POST", "user/documents/upload-multiple/v2", AUTH, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement f : r.body().getAsJsonArray("files")) items.add(upload(r.user, f.getAsJsonObject()));
            return o("items", a(items));
        });
        // Marks every document of the user as watched, so unwatched-changes then counts 0.
        route("PUT", "user/documents/last-seen-unwatched-changes", AUTH, r -> {
            for (JsonObject d : documents(r.user)) d.addProperty("unwatched", false);
            return null;
        });
        route("GET", "user/documents/unwatched-changes", AUTH, r -> o("item", o("changedDocumentCount",
                documents(r.user).stream().filter(d -> d.has("unwatched") && d.get("unwatched").getAsBoolean()).count())));
    }

    // ------------------------------------------------------------------ auth

    private Object login(Req r) {
        // An absent type means 1, login by e-mail. A type that is not a number makes dispatch
        // answer 400.
        Integer type = r.f("type") == null ? 1 : Integer.valueOf(r.f("type"));
        JsonObject u = type == 2 ? s.user(nz(r.f("prefix")) + nz(r.f("phone"))) : s.user(r.f("email"));
        if (u == null && type == 2) u = s.user(r.f("phone"));
        // Fails for an unknown login, for an account that has no password field, or for a wrong
        // password.
        if (u == null || !u.has("password") || !u.get("password").getAsString().equals(r.f("password"))) {
            // Counts wrong tries per known account. An unknown login always reports 1. The count
            // never blocks a login, and a successful login sets it back to 0.
            int attempts = 1;
            if (u != null) {
                attempts = (u.has("wrongAttempts") ? u.get("wrongAttempts").getAsInt() : 0) + 1;
                u.addProperty("wrongAttempts", attempts);
            }
            throw failInBody(403, "Wrong credentials", "apiErrorCode", 23, "wrongAttempts", attempts);
        }
        // Passes the confirmation code from the form. inBody true means errors from the checks are
        // sent with HTTP status 200 and read from the envelope.
        return issueAfterChecks(u, r.f("confirmationCode"), true);
    }

    /**
     * Ban and second-factor checks shared by every login; answers the app's auth envelope.
     * inBody: the caller reads the envelope of an HTTP 200 answer.
     */
    private Object issueAfterChecks(JsonObject u, String confirmationCode, boolean inBody) {
        // An account without disabledStatusCode counts as 0, which is not in BAN_CODES.
        int ban = u.has("disabledStatusCode") ? u.get("disabledStatusCode").getAsInt() : 0;
        if (BAN_CODES.contains(ban)) {
            // The Fail gets HTTP status 200 when inBody, otherwise 403, and always 403 as its
            // second value. The ban code goes out as apiErrorCode.
            throw new Fail(inBody ? 200 : 403, 403, "Account suspended", o("apiErrorCode", ban));
        }
        // The second factor applies only to accounts with confirmationType. Others skip straight
        // to issuing a token.
        if (u.has("confirmationType")) {
            int authType = u.get("confirmationType").getAsInt();
            // The key under which the code was recorded. Type 2 uses "+", prefix and phone; any
            // other type uses the e-mail. sendLoginCode and passwordReset build the same keys.
            String target = authType == 2 ? "+" + Store.str(u, "prefix") + Store.str(u, "phone") : Store.str(u, "email");
            String sent = s.sentCodes.get(target);
            // No code in the request, or none pending: a fresh code replaces any earlier one and
            // codeSentAt is stamped. The answer is 34 with authType, so the app asks for the code.
            if (confirmationCode == null || sent == null) {
                s.sentCodes.put(target, s.code());
                u.addProperty("codeSentAt", System.currentTimeMillis());
                throw new Fail(inBody ? 200 : 403, 403, "Confirmation code sent",
                        o("apiErrorCode", 34, "authType", authType));
            }
            // A code lives for 5 minutes (300,000 ms) after codeSentAt. An expired one is dropped,
            // so the next try without a code gets a new one.
            if (System.currentTimeMillis() - u.get("codeSentAt").getAsLong() > 5 * 60_000L) {
                s.sentCodes.remove(target);
                throw new Fail(inBody ? 200 : 403, 403, "Confirmation code expired", o("apiErrorCode", 35));
            }
            // A wrong code keeps the pending code, so the user can retry. The number of retries is
            // not limited.
            if (!sent.equals(confirmationCode)) {
                throw new Fail(inBody ? 200 : 403, 403, "Wrong confirmation code",
                        o("apiErrorCode", 34, "authType", authType));
            }
            // The code is single-use: it is removed before the token is issued.
            s.sentCodes.remove(target);
        }
        u.addProperty("wrongAttempts", 0);
        // Success resets wrongAttempts and issues a token for the user's id. authType is null in a
        // successful envelope.
        return o("token", s.issueToken(u.get("id").getAsLong()), "apiErrorCode", 0, "wrongAttempts", 0, "authType", null);
    }

    /**
     * A signed-in account's disabled status: the user's own, or the one -Dstandin.disabledStatusCode
     * names (an account the operator disabled after its holder signed in; sign-in itself reads the user's).
     */
    private static int disabledSinceSignIn(JsonObject u) {
        // Integer.getInteger returns the system property when it is set and parses as an integer.
        // Otherwise it returns the default, the user's own code. Setting the property therefore
        // applies to every signed-in user, while issueAfterChecks still reads only the user's
        // field at sign-in.
        return Integer.getInteger("standin.disabledStatusCode", u.has("disabledStatusCode") ? u.get("disabledStatusCode").getAsInt() : 0);
    }

    private Object sendLoginCode(Req r) {
        // The login is the e-mail when the body has one, otherwise prefix and phone joined as
        // sent.
        JsonObject u = s.user(r.b("email") != null ? r.b("email") : nz(r.b("prefix")) + nz(r.b("phone")));
        if (u == null || !u.has("password") || !u.get("password").getAsString().equals(r.b("password"))) {
            throw fail(403, "Wrong credentials", "apiErrorCode", 23);
        }
        // A {type} of "2" targets "+", prefix and phone; any other value targets the e-mail. The
        // new code replaces any pending one.
        String target = r.parts[0].equals("2") ? "+" + Store.str(u, "prefix") + Store.str(u, "phone") : Store.str(u, "email");
        s.sentCodes.put(target, s.code());
        // Stamps codeSentAt, which starts the 5-minute expiry that issueAfterChecks checks.
        u.addProperty("codeSentAt", System.currentTimeMillis());
        return null;
    }

    private Object createPin(Req r) {
        String pin = r.b("pincode");
        // The PIN must be 4 to 6 digits. The public key and the secret password are required.
        if (pin == null || !pin.matches("\\d{4,6}") || r.b("publicKey") == null || r.b("secretPassword") == null) {
            throw fail(400, "Invalid PIN data");
        }
        // Each user keeps at most one PIN entry: entries of this user are removed first. removeIf
        // on the values view removes the map entries themselves.
        s.pins.values().removeIf(p -> p.get("userId").getAsLong() == r.uid());
        // Keyed by the public key text as sent; loginBySignature base64-decodes that key. A new
        // entry starts with 3 attempts.
        s.pins.put(r.b("publicKey"), o("userId", r.uid(), "pincode", pin, "secret", r.b("secretPassword"), "attempts", 3));
        return null;
    }

    private Object checkPin(Req r) {
        JsonObject p = s.pins.get(r.b("publicKey"));
        // State 3 means no entry for this key, either never created or removed after the attempts
        // ran out.
        if (p == null) return o("state", 3, "secretPassword", null, "attemptsNumber", 0);
        // A correct PIN restores 3 attempts and answers state 0 with the stored secret.
        if (p.get("pincode").getAsString().equals(r.b("pincode"))) {
            p.addProperty("attempts", 3);
            return o("state", 0, "secretPassword", p.get("secret").getAsString(), "attemptsNumber", 3);
        }
        // Each wrong PIN costs one attempt. For example, from 3 attempts, wrong tries leave 2
        // (state 2), then 1 (state 2), then 0. At 0 the entry is removed and the answer is state
        // 3.
        int left = p.get("attempts").getAsInt() - 1;
        p.addProperty("attempts", left);
        if (left <= 0) {
            s.pins.remove(r.b("publicKey"));
            return o("state", 3, "secretPassword", null, "attemptsNumber", 0);
        }
        return o("state", 2, "secretPassword", null, "attemptsNumber", left);
    }

    /** message = time bytes + the X.509 public key registered with the PIN; signature SHA256withECDSA. */
    private Object loginBySignature(Req r) throws Exception {
        // Bad base64 throws IllegalArgumentException and a missing field throws
        // NullPointerException. dispatch answers 400 for either.
        byte[] message = Base64.getDecoder().decode(r.b("message"));
        byte[] signature = Base64.getDecoder().decode(r.b("signature"));
        // Tries the registered keys in map order. A key is taken only when the message is longer
        // than the key and ends with its bytes. For example, 8 time bytes plus a 91-byte key make
        // a 99-byte message whose last 91 bytes must equal the key.
        for (Map.Entry<String, JsonObject> pin : s.pins.entrySet()) {
            byte[] key = Base64.getDecoder().decode(pin.getKey());
            if (message.length <= key.length || !endsWith(message, key)) continue;
            // The registered key is read as an X.509-encoded EC public key.
            PublicKey publicKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(key));
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(publicKey);
            verifier.update(message);
            // The first key whose bytes end the message decides the outcome. If its signature does
            // not verify, the loop ends and the answer is 403, without trying the other keys.
            if (!verifier.verify(signature)) break;
            JsonObject u = s.users.get(pin.getValue().get("userId").getAsLong());
            // The second-factor code may come as confirmationCode or as accept2FACode.
            // issueAfterChecks runs with inBody false, so its errors go out as HTTP 403.
            String code = r.b("confirmationCode") != null ? r.b("confirmationCode") : r.b("accept2FACode");
            return issueAfterChecks(u, code, false);
        }
        throw fail(403, "Invalid signature", "apiErrorCode", 23);
    }

    /**
     * Needs a.length >= suffix.length. The caller checks message.length > key.length first, so the
     * index never goes below 0.
     */
    private static boolean endsWith(byte[] a, byte[] suffix) {
        for (int i = 0; i < suffix.length; i++) if (a[a.length - suffix.length + i] != suffix[i]) return false;
        return true;
    }

    private Object smartIdSession(Req r) {
        String personalCode = r.b("personalCode");
        // The personal code must be six digits, an optional hyphen and five digits, for example
        // "123456-12345" or "12345612345".
        if (personalCode == null || !personalCode.matches("\\d{6}-?\\d{5}")) throw fail(400, "Invalid personal code");
        String sessionId = s.randomHex(12);
        String code = s.code();
        String token = s.randomHex(16);
        // The session remembers the personal code, the code shown to the user, the token the app
        // must send back as idToken, and its start time.
        s.smartIdSessions.put(sessionId, o("personalCode", personalCode, "code", code, "token", token,
                "started", System.currentTimeMillis()));
        return o("code", code, "token", token, "sessionId", sessionId);
    }

    /** Waits for the user to confirm the code on the phone (standin.smartIdDelayMs), then checks the session. */
    private JsonObject completedSmartId(String sessionId, String idToken) throws InterruptedException {
        JsonObject session = s.smartIdSessions.get(sessionId);
        // An unknown session id, or an idToken that is not the session's token, gives 403 in the
        // body.
        if (session == null || !session.get("token").getAsString().equals(idToken)) {
            throw failInBody(403, "Smart-ID session not found", "apiErrorCode", 23);
        }
        // The session counts as confirmed once the delay has passed since it started. The delay is
        // 1500 ms unless standin.smartIdDelayMs is set. For example, a session started at T
        // completes no earlier than T+1500.
        long done = session.get("started").getAsLong() + Long.getLong("standin.smartIdDelayMs", 1500);
        // Waits on the store's lock, so other requests go on meanwhile (handlers run holding it).
        for (long wait; (wait = done - System.currentTimeMillis()) > 0; ) s.wait(wait);
        // The session is left in place. smartIdLogin and register remove it when they use it.
        return session;
    }

    private Object smartIdData(Req r) throws InterruptedException {
        JsonObject session = completedSmartId(r.b("sessionId"), r.b("idToken"));
        String code = session.get("personalCode").getAsString();
        // An optional personalCode in the body must equal the session's. The session stays, so
        // login or registration can follow with the same ids.
        if (r.b("personalCode") != null && !r.b("personalCode").equals(code)) throw fail(403, "Personal code mismatch");
        JsonObject u = s.userByPersonalCode(code);
        // A person with no account gets 404 here, while smartIdLogin answers 403 in the body.
        if (u == null) throw fail(404, "Person not found");
        return o("surname", u.get("lastName"), "name", u.get("firstName"), "country", u.get("country"), "personalCode", code);
    }

    private Object smartIdLogin(Req r) throws InterruptedException {
        JsonObject session = completedSmartId(r.b("sessionId"), r.b("idToken"));
        JsonObject u = s.userByPersonalCode(session.get("personalCode").getAsString());
        // With no account for the person, the session is kept and the answer is 403 in the body.
        if (u == null) throw failInBody(403, "No account for this person", "apiErrorCode", 23, "wrongAttempts", 0);
        // The session is removed once an account is found, before the ban and second-factor checks
        // run.
        s.smartIdSessions.remove(r.b("sessionId"));
        return issueAfterChecks(u, r.b("confirmationCode"), true);
    }

    private Object eparakstsStart(Req r) {
        String sessionId = s.randomHex(12);
        String state = s.randomHex(8);
        // The state names an "ep:" entry in s.shared. eparakstsAuthorize and eparakstsLogin find
        // the entry by that state, and register (provider 3) does too.
        s.shared.put("ep:" + state, o("sessionId", sessionId));
        return o("sessionId", sessionId, "state", state,
                "redirectUri", server.mainUrl() + "eparaksts/authorize?state=" + state);
    }

    /**
     * The signer's page: ?state=S&personalCode=P issues a code and returns to the app's callback. A
     * person without an account may sign too (registration with eParaksts); login then refuses.
     */
    private Object eparakstsAuthorize(Req r) {
        // Looked up without removing. Only eparakstsLogin and register remove the entry.
        JsonObject session = s.shared.get("ep:" + r.q("state"));
        String personalCode = r.q("personalCode");
        // A plain-text 400, not the JSON error envelope, because this is a browser page.
        if (session == null || personalCode == null || !personalCode.matches("\\d{6}-?\\d{5}")) {
            return new MockResponse().setResponseCode(400).setBody("unknown session or person");
        }
        JsonObject u = s.userByPersonalCode(personalCode);
        String code = s.randomHex(10);
        session.addProperty("code", code);
        session.addProperty("personalCode", personalCode);
        // userId is recorded only when an account has this personal code. eparakstsLogin needs it;
        // register does not.
        if (u != null) session.addProperty("userId", u.get("id").getAsLong());
        // Sends the browser back to the app's callback with the new code and the same state. The
        // app then posts both to auth/eparaksts.
        return new MockResponse().setResponseCode(302).setHeader("Location",
                server.mainUrl() + "lvrtc/oauth/authorization-code-back?code=" + code + "&state=" + r.q("state"));
    }

    private Object eparakstsLogin(Req r) {
        JsonObject session = s.shared.get("ep:" + r.b("state"));
        // The code must match. sessionId is optional, but when it is sent it must match the one
        // given at start.
        if (session == null || !session.has("code") || !session.get("code").getAsString().equals(r.b("code"))
                || (r.b("sessionId") != null && !session.get("sessionId").getAsString().equals(r.b("sessionId")))) {
            throw failInBody(403, "eParaksts authorisation failed", "apiErrorCode", 23, "wrongAttempts", 0);
        }
        // The entry is kept when there is no account, so the same state can still be used by
        // register.
        if (!session.has("userId")) throw failInBody(403, "No account for this person", "apiErrorCode", 23, "wrongAttempts", 0);
        // Removed before the checks, so a state and code pair can complete only one login.
        s.shared.remove("ep:" + r.b("state"));
        // Passes no confirmation code. An account with confirmationType therefore gets the
        // code-sent answer (34) from issueAfterChecks.
        return issueAfterChecks(s.users.get(session.get("userId").getAsLong()), null, true);
    }

    private Object passwordReset(Req r) {
        // type "2" looks up by prefix and phone joined as sent; any other type or none looks up by
        // e-mail.
        JsonObject u = "2".equals(r.f("type")) ? s.user(nz(r.f("prefix")) + nz(r.f("phone"))) : s.user(r.f("email"));
        if (u == null) throw fail(404, "User not found");
        String token = s.randomHex(12);
        // A new reset replaces any earlier token. The token is recorded in sentCodes under the
        // same key as login codes, as if it had been delivered.
        u.addProperty("resetToken", token);
        s.sentCodes.put("2".equals(r.f("type")) ? "+" + Store.str(u, "prefix") + Store.str(u, "phone") : Store.str(u, "email"), token);
        return null;
    }

    private JsonObject resetUser(String token) {
        // A null token never matches. The scan covers every user, and the first user whose
        // resetToken equals the token is returned.
        for (JsonObject u : s.users.values()) if (token != null && token.equals(Store.str(u, "resetToken"))) return u;
        throw fail(400, "Invalid or used token");
    }

    private Object passwordResetChange(Req r) {
        // The token is checked first and the password rules second. The token is removed only
        // after a successful change, so a rejected password leaves it usable.
        JsonObject u = resetUser(r.f("token"));
        checkNewPassword(r.f("password"), r.f("password_confirm"));
        u.addProperty("password", r.f("password"));
        u.remove("resetToken");
        return null;
    }

    private static void checkNewPassword(String password, String confirm) {
        // At least 8 characters. For example, "abc12345" passes and "abc1234" fails. The error
        // names the field, as in register.
        if (password == null || password.length() < 8) throw fail(400, "Password must have at least 8 characters", "password", "too short");
        if (!password.equals(confirm)) throw fail(400, "Passwords do not match", "password_confirm", "does not match");
    }

    private Object changePassword(Req r) {
        // Accounts with no password field skip the current-password check.
        if (r.user.has("password") && !r.user.get("password").getAsString().equals(r.b("password_current"))) {
            throw fail(400, "Current password is wrong", "password_current", "wrong");
        }
        checkNewPassword(r.b("password"), r.b("password_confirm"));
        r.user.addProperty("password", r.b("password"));
        // The token used for this request is revoked and a fresh one is answered, so the app must
        // switch to the new token.
        s.revokedTokens.add(r.bearer());
        return o("messages", "Password changed", "token", s.issueToken(r.uid()));
    }

    private Object confirmEmail(Req r) {
        for (JsonObject u : s.users.values()) {
            // The token is removed after use, so a second confirmation with the same token gets
            // 400.
            if (r.parts[0].equals(Store.str(u, "confirmToken"))) {
                u.remove("confirmToken");
                u.addProperty("emailConfirmed", true);
                return o("confirmed", true);
            }
        }
        throw fail(400, "Invalid confirmation token");
    }

    // ------------------------------------------------------------------ registration

    /** forms: the field names each country shows ("default" for the others), as the app reads them. */
    private Object registrationConfig(Req r) {
        JsonArray fields = new JsonArray();
        // The fields every form shows, in this order. Each is an object carrying only its name.
        for (String f : new String[] {"country", "currency", "name", "surname", "dob", "email", "emailCode", "password"}) fields.add(o("name", f));
        // Smart-ID (provider 1) also asks for the personal code the session is started with.
        if ("1".equals(r.q("provider"))) fields.add(o("name", "latvianPersonalID"));
        // The limit a new player chooses: its types' titles and default amounts, and the default (type, 1-based period index).
        fields.add(s.data.getAsJsonObject("limits").get("registration"));
        // Estonia's form also asks for the province (data/provinces lists Estonia's).
        JsonArray estonia = fields.deepCopy();
        // The copy is made after the limits entry is added, so both forms carry it. deepCopy keeps
        // provinceId out of the default form.
        estonia.add(o("name", "provinceId"));
        // The app picks the form by country code, and "default" covers every country without its
        // own key.
        return o("countries", countries(), "forms", o("default", fields, "EE", estonia), "mobileFormType", 1,
                "flagUrl", o("square", server.mainUrl() + "flags/square", "rectangle", server.mainUrl() + "flags/rect"),
                "resendTimers", o("phone", 60, "mail", 60));
    }

    /** X-Timestamp must be fresh; X-Signature is verified when standin.registrationPublicKey (base64 X.509) is set. */
    private void checkSignature(Req r) throws Exception {
        String ts = r.header("X-Timestamp");
        String sig = r.header("X-Signature");
        // The timestamp is in seconds and may differ from now by at most 300 s. For example, with
        // a timestamp of 1000, a server time of 1250 passes and 1301 fails. The signature must be
        // lowercase hex. A timestamp that is not a number makes dispatch answer 400, not 403.
        if (ts == null || sig == null || !sig.matches("[0-9a-f]+")
                || Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(ts)) > 300) {
            throw fail(403, "Invalid signature");
        }
        // Without the property, only format and freshness are checked.
        String key = System.getProperty("standin.registrationPublicKey");
        if (key != null) {
            Signature v = Signature.getInstance("SHA256withECDSA");
            v.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key))));
            // The signed data is the timestamp text itself, in the default charset. Its digits are
            // the same bytes as ASCII.
            v.update(ts.getBytes());
            byte[] bytes = new byte[sig.length() / 2];
            // Turns each pair of hex digits into one byte. For example, "3045" gives 0x30 and
            // 0x45. With an odd length, the last digit is dropped by the division above.
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(sig.substring(2 * i, 2 * i + 2), 16);
            if (!v.verify(bytes)) throw fail(403, "Invalid signature");
        }
    }

    private Object registrationCode(Req r) throws Exception {
        checkSignature(r);
        // type 2 keys the code by the phone field as sent; any other type keys it by the e-mail. A
        // missing type field makes dispatch answer 400.
        String target = r.body().get("type").getAsInt() == 2 ? r.b("phone") : r.b("email");
        if (target == null) throw fail(400, "phone or email is required");
        s.sentCodes.put(target, s.code());
        return null;
    }

    private Object register(Req r) throws Exception {
        checkSignature(r);
        JsonObject b = r.body();
        JsonObject errors = new JsonObject();
        String personalCode = Store.str(b, "personalCode");
        // For provider 3 and provider 1, the personal code comes from the verified identity, not
        // from the body.
        if (b.has("provider") && b.get("provider").getAsInt() == 3) {
            // eParaksts (provider 3): the signer's code and state name the person who signed.
            JsonObject session = s.shared.get("ep:" + Store.str(b, "state"));
            if (session == null || !session.has("code") || !session.get("code").getAsString().equals(Store.str(b, "code"))) {
                throw fail(403, "eParaksts authorisation failed");
            }
            // The entry is consumed here, before the other fields are validated.
            s.shared.remove("ep:" + Store.str(b, "state"));
            personalCode = session.get("personalCode").getAsString();
        } else if (b.has("provider") && b.get("provider").getAsInt() == 1) {
            // Smart-ID (provider 1): the person who confirmed the session's code on the phone.
            personalCode = completedSmartId(Store.str(b, "sessionId"), Store.str(b, "idToken")).get("personalCode").getAsString();
            // The session is consumed here, before the other fields are validated.
            s.smartIdSessions.remove(Store.str(b, "sessionId"));
        }
        String email = Store.str(b, "email");
        // The e-mail must contain "@" and not belong to an existing user.
        if (email == null || !email.contains("@")) errors.addProperty("email", "invalid");
        else if (s.user(email) != null) errors.addProperty("email", "already registered");
        String password = Store.str(b, "password");
        if (password == null || password.length() < 8) errors.addProperty("password", "too short");
        // acceptPolicy must be present and true.
        if (!b.has("acceptPolicy") || !b.get("acceptPolicy").getAsBoolean()) errors.addProperty("acceptPolicy", "required");
        JsonObject country = country(Store.str(b, "country"));
        if (country == null) errors.addProperty("country", "not allowed");
        // Age in years is the number of milliseconds since dob divided by 31,557,600,000 (365.25
        // days), and the fraction is kept. For example, 17.9 years against a requiredAge of 18
        // gives "too young". Age is checked only when the country is allowed.
        Long dob = Store.parseTime(Store.str(b, "dob"));
        if (dob == null) errors.addProperty("dob", "invalid");
        else if (country != null && (System.currentTimeMillis() - dob) / (365.25 * 24 * 3600_000L)
                < country.get("requiredAge").getAsInt()) errors.addProperty("dob", "too young");
        String phone = Store.str(b, "phone");
        // The SMS code is checked only when both phone and smsCode are sent. It is compared with
        // the code stored under "+", prefix and phone.
        if (phone != null && Store.str(b, "smsCode") != null && !Store.str(b, "smsCode").equals(s.sentCodes.get("+" + nz(Store.str(b, "prefix")) + phone))) {
            errors.addProperty("smsCode", "wrong code");
        }
        // The e-mail code is likewise checked only when it is sent.
        if (Store.str(b, "emailCode") != null && !Store.str(b, "emailCode").equals(s.sentCodes.get(email))) {
            errors.addProperty("emailCode", "wrong code");
        }
        // Every field error is collected first and answered together. Nothing is stored when any
        // field is wrong.
        if (errors.size() > 0) throw new Fail(400, 400, "Validation failed", errors);
        long id = s.nextId();
        // Defaults for a new account: currency EUR, balance 0, no comp points and VIP level 1.
        // Limits are copied from the body as they are.
        JsonObject u = o("id", id, "email", email, "password", password, "phone", nz(phone), "prefix", nz(Store.str(b, "prefix")),
                "firstName", Store.str(b, "name"), "lastName", Store.str(b, "surname"), "birthday", Store.str(b, "dob"),
                "personalCode", nz(personalCode), "country", country.get("code").getAsString(),
                "city", nz(Store.str(b, "city")), "street", nz(Store.str(b, "street")), "postCode", nz(Store.str(b, "postcode")),
                "currency", Store.str(b, "currency") == null ? "EUR" : Store.str(b, "currency"), "balance", 0.0,
                "compPoints", 0, "vipLevel", 1, "vipProgress", 0, "confirmToken", s.randomHex(12), "limits", b.get("limits"));
        s.users.put(id, u);
        // The confirmToken is recorded in sentCodes under the e-mail, as if the confirmation
        // message had been sent. user/confirm/{token} consumes it.
        s.sentCodes.put(email, u.get("confirmToken").getAsString());
        // The new user can sign in at once, since the e-mail confirmation is not required for a
        // token.
        return o("token", s.issueToken(id));
    }

    private Object completeMigration(Req r) {
        JsonObject errors = new JsonObject();
        if (r.b("email") == null || !r.b("email").contains("@")) errors.addProperty("email", "invalid");
        if (r.b("street") == null) errors.addProperty("street", "required");
        boolean knownType = false;
        // docTypeId must equal the id of one of the data set's document types, compared as text.
        for (JsonElement t : s.data.getAsJsonArray("documentTypes")) {
            knownType |= t.getAsJsonObject().get("id").getAsString().equals(r.b("docTypeId"));
        }
        if (!knownType) errors.addProperty("docTypeId", "unknown");
        // The document number must have at least 6 characters.
        if (r.b("docNumber") == null || r.b("docNumber").length() < 6) errors.addProperty("docNumber", "invalid");
        if (errors.size() > 0) throw new Fail(400, 400, "Validation failed", errors);
        r.user.addProperty("email", r.b("email"));
        r.user.addProperty("street", r.b("street"));
        r.user.addProperty("docNumber", r.b("docNumber"));
        // Once mustMigrate is removed, userJson reports isNeedCompleteMigrationSource as null.
        r.user.remove("mustMigrate");
        return null;
    }

    // ------------------------------------------------------------------ user

    private JsonArray countries() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : s.data.getAsJsonArray("countries")) {
            JsonObject x = c.getAsJsonObject();
            // The flag URLs use the lower-cased two-letter code. For example, "LV" gives
            // flags/lv.png and flags/lv-sq.png.
            String flag = server.mainUrl() + "flags/" + x.get("code").getAsString().toLowerCase(Locale.ROOT);
            // In the answer, "code" carries the data set's alpha3 and "alpha_2" carries its
            // two-letter code.
            out.add(o("id", x.get("id"), "name", x.get("name"), "code", x.get("alpha3"), "alpha_2", x.get("code"),
                    "dialCode", x.get("dialCode"), "requiredAge", x.get("requiredAge"),
                    "flagUrl", o("square", flag + "-sq.png", "rectangle", flag + ".png")));
        }
        return a(out);
    }

    private JsonObject country(String code) {
        for (JsonElement c : s.data.getAsJsonArray("countries")) {
            JsonObject x = c.getAsJsonObject();
            // Accepts either the two-letter or the three-letter code, ignoring case. A null code
            // matches nothing, and the result is null.
            if (x.get("code").getAsString().equalsIgnoreCase(code) || x.get("alpha3").getAsString().equalsIgnoreCase(code)) return x;
        }
        return null;
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject c = country(Store.str(u, "country"));
        // The same balance appears at the top level and in the single main account.
        double balance = u.get("balance").getAsDouble();
        // One pool of comp points for both programmes, at the rates the exchange credits with.
        JsonObject compPoints = o("redeemable", o("amount", u.get("compPoints"), "rates", s.data.get("compPointRates")));
        return o("id", u.get("id"), "email", u.get("email"), "first_name", u.get("firstName"), "last_name", u.get("lastName"),
                "birthday", nz(Store.str(u, "birthday")), "personalCode", nz(Store.str(u, "personalCode")),
                "phone", nz(Store.str(u, "phone")), "prefix", nz(Store.str(u, "prefix")), "currency", u.get("currency"),
                "street", nz(Store.str(u, "street")), "post_code", nz(Store.str(u, "postCode")), "city", nz(Store.str(u, "city")),
                "accounts", a(List.of(account(u))),
                "country", c == null ? null : o("id", c.get("id"), "name", c.get("name"), "code", c.get("alpha3"),
                        "alpha_2", c.get("code"), "dialCode", c.get("dialCode"), "requiredAge", c.get("requiredAge")),
                "disabledStatusCode", disabledSinceSignIn(u),
                "isNeedCurrentPasswordWhenChanging", u.has("password"),
                "isNeedCompleteMigrationSource", u.has("mustMigrate") ? u.get("mustMigrate") : null,
                "compPointAccounts", o("sport", compPoints, "casino", compPoints),
                "balance", balance);
    }

    private JsonObject account(JsonObject u) {
        double balance = u.get("balance").getAsDouble();
        // The whole balance counts as available for withdrawal, and there are no bonus sums.
        return o("id", u.get("id"), "is_main", true, "currency", u.get("currency"), "amount", balance,
                "casinoBonusSum", 0, "sportsBonusSum", 0, "casinoBonusCount", 0, "sportBonusCount", 0,
                "availableForWithdrawal", balance, "available_bonuses", 0);
    }

    private Object ipData(Req r) {
        // The country comes from standin.country, LV by default. A code with no matching country
        // leaves c null, and dispatch answers 400.
        JsonObject c = country(System.getProperty("standin.country", "LV"));
        String ip = java.net.InetAddress.getLoopbackAddress().getHostAddress();
        return o("ip", ip, "city", "", "country", c.get("code"), "country_code", c.get("code"), "country_code_iso3", c.get("alpha3"),
                "country_name", c.get("name"), "continent_code", "EU", "in_eu", true, "postal", "", "latitude", 0, "longitude", 0,
                "timezone", "UTC", "utc_offset", "+0000", "country_calling_code", "+" + c.get("dialCode").getAsString(), "currency", "EUR",
                "currency_name", "Euro", "internalCountry", o("isBlockedCasino", c.has("casinoBlocked") && c.get("casinoBlocked").getAsBoolean(), "isBlockedPromotions", false,
                        "isBlockedVip", false, "blocked", c.has("blocked") ? c.get("blocked").getAsInt() : 0), "provinceBlocked", false);
    }

    private JsonArray requiredFields(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        // Named as the app's user-info fields are (first_name, post_code...); stored under the user's own keys.
        for (String[] f : new String[][] {{"first_name", "firstName"}, {"last_name", "lastName"}, {"birthday", "birthday"},
                {"personalCode", "personalCode"}, {"street", "street"}, {"city", "city"}, {"post_code", "postCode"}, {"currency", "currency"}}) {
            String v = Store.str(u, f[1]);
            // A field counts as set when it is present and not empty. paySession refuses
            // withdrawals while any field is unset.
            out.add(o("name", f[0], "isSet", v != null && !v.isEmpty()));
        }
        return a(out);
    }

    private Object saveDetails(Req r) {
        JsonObject b = r.body();
        Map<String, String> changed = new LinkedHashMap<>();
        for (String[] f : new String[][] {{"email", "email"}, {"firstName", "firstName"}, {"lastName", "lastName"},
                {"phone", "phone"}, {"prefix", "prefix"}, {"street", "street"}, {"city", "city"}, {"postCode", "postCode"},
                {"birthday", "birthday"}, {"personalCode", "personalCode"}, {"currency", "currency"}}) {
            String v = Store.str(b, f[0]);
            // Fields absent from the body keep their value. e-mail is first in the list, so a
            // taken e-mail fails before any field is written.
            if (v == null) continue;
            if (f[0].equals("prefix")) v = v.replaceFirst("^\\+", ""); // the app sends the prefix it shows ("+371"); stored bare
            // Another user's e-mail is refused. The user's own current e-mail is accepted.
            if (f[0].equals("email") && s.user(v) != null && s.user(v) != r.user) throw fail(400, "E-mail already used", "email", "taken");
            r.user.addProperty(f[1], v);
            changed.put(f[0], v);
        }
        // Echoes the written fields under the names the body used.
        return o("data", changed);
    }

    private JsonObject prefs(JsonObject u) {
        // Preferences are created with defaults on first read and then kept on the user. tfa is 1
        // for accounts with a second factor.
        if (!u.has("prefs")) {
            u.add("prefs", o("changeLive", 1, "display_balance", 1, "email_marketing_allowed", 0, "hashCode", s.randomHex(4),
                    "madeBet", false, "odd_indication", 1, "odds_format", 1, "phone_marketing_allowed", 0,
                    "qrCodeUrl", "", "tfa", u.has("confirmationType") ? 1 : 0, "time_format", 24, "timezone", "UTC"));
        }
        JsonObject p = u.getAsJsonObject("prefs");
        // madeBet is recomputed on every read from whether any stored bet belongs to the user.
        p.addProperty("madeBet", s.bets.stream().anyMatch(b -> b.get("userId").getAsLong() == u.get("id").getAsLong()));
        return p;
    }

    private Object savePrefs(Req r) {
        // Calls prefs first, so the default keys exist before the form keys are checked against
        // them.
        JsonObject p = prefs(r.user);
        for (String k : r.form.keySet()) {
            // Only existing preference keys can be saved. Keys processed before an unknown one
            // stay written.
            if (!p.has(k)) throw fail(400, "Unknown preference " + k);
            String v = r.f(k);
            if (v == null) continue;
            // odds_format must be between 1 and 6.
            if (k.equals("odds_format") && (Integer.parseInt(v) < 1 || Integer.parseInt(v) > 6)) throw fail(400, "Unknown odds format");
            // timezone is kept as text, and every other key is stored as an integer. A value that
            // is not a number makes dispatch answer 400.
            if (k.equals("timezone")) p.addProperty(k, v);
            else p.addProperty(k, Integer.valueOf(v));
        }
        return null;
    }

    /** A cashier session for ?method=deposit|withdrawal; withdrawals need the KYC fields (69 otherwise). */
    private JsonObject paySession(Req r) {
        // With no method, the session is a deposit. Only "withdrawal" triggers the KYC check, and
        // any other value is stored as given.
        String method = r.q("method") == null ? "deposit" : r.q("method");
        if (method.equals("withdrawal")) {
            for (JsonElement f : requiredFields(r.user)) {
                if (!f.getAsJsonObject().get("isSet").getAsBoolean()) {
                    throw fail(403, "No payment permission", "apiErrorCode", 69);
                }
            }
        }
        String sessionId = s.randomHex(12);
        // cashierPage reads this "pay:" entry once, by its session id.
        s.shared.put("pay:" + sessionId, o("userId", r.uid(), "method", method));
        return o("account_id", String.valueOf(r.uid()), "environment", "standin", "merchant_id", 1,
                "pgw_merchant_id", "standin", "session_id", sessionId,
                "url", server.mainUrl() + "cashier?sessionId=" + sessionId);
    }

    /** The cashier page: ?sessionId=S&amount=A completes a deposit or withdrawal of that session. */
    private Object cashierPage(Req r) {
        // remove makes the session single-use. It is consumed even when the amount is then
        // rejected.
        JsonObject session = s.shared.remove("pay:" + r.q("sessionId"));
        if (session == null || r.q("amount") == null) {
            return new MockResponse().setResponseCode(400).setBody("unknown payment session or no amount");
        }
        JsonObject u = s.users.get(session.get("userId").getAsLong());
        // An amount that is not a number makes dispatch answer 400.
        double amount = Double.parseDouble(r.q("amount"));
        // Any method other than "deposit" is handled as a withdrawal.
        boolean deposit = session.get("method").getAsString().equals("deposit");
        // The amount must be above 0, and a withdrawal may not exceed the balance.
        if (amount <= 0 || (!deposit && amount > u.get("balance").getAsDouble())) {
            return new MockResponse().setResponseCode(400).setBody("amount not allowed");
        }
        // A withdrawal is debited now, while it is still pending. cancelPayment credits it back.
        changeBalance(u, deposit ? amount : -amount);
        // Deposits are recorded as success and withdrawals as pending and cancellable. The time is
        // s.time of the minutes since s.startMillis, as other records here are stamped.
        JsonObject payment = o("id", s.nextId(), "userId", u.get("id"), "type", deposit ? "1" : "2",
                "direction", deposit ? "in" : "out", "method", "card", "amount", amount,
                "status", deposit ? "success" : "pending", "time", s.time((System.currentTimeMillis() - s.startMillis) / 60_000L),
                "cancellable", !deposit);
        s.payments.add(payment);
        return new MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><body>Payment " + payment.get("id") + " " + payment.get("status").getAsString() + "</body></html>");
    }

    void changeBalance(JsonObject u, double delta) {
        // Rounds the new balance to cents. For example, 10.10 + 0.333 = 10.433, which becomes
        // 1043.3, rounds to 1043, and gives 10.43.
        u.addProperty("balance", Math.round((u.get("balance").getAsDouble() + delta) * 100) / 100.0);
        double b = u.get("balance").getAsDouble();
        // Pushes the new balance on the user's channel. Every balance change in this class goes
        // through here, so the app's balance stays current.
        server.hub.publish("users:common#" + u.get("id").getAsLong(), "account-balance-changed",
                o("accountId", u.get("id"), "amount", b, "casinoBonusAmount", 0, "sportsBonusSum", 0, "availableForWithdrawal", b));
    }

    private Object exchange(Req r) {
        // Only the signed-in user's own id is accepted in the path.
        if (!r.parts[0].equals(String.valueOf(r.uid()))) throw fail(403, "Forbidden");
        // A missing amount cannot be unboxed to int, and dispatch answers 400. The amount must be
        // between 1 and the user's points.
        int amount = r.qi("amount");
        int points = r.user.get("compPoints").getAsInt();
        if (amount <= 0 || amount > points) throw fail(400, "Not enough comp points");
        r.user.addProperty("compPoints", points - amount);
        // The data set's rate is the money for 100 points (as the app reads it), so points * rate is in cents.
        double money = Math.round(amount * s.data.getAsJsonObject("compPointRates").get(r.user.get("currency").getAsString()).getAsDouble()) / 100.0;
        changeBalance(r.user, money);
        return o("data", o("amount", money, "currency", r.user.get("currency"), "exchangedPoints", amount));
    }

    private Object vip(Req r) {
        // The app reads progress as the user's comp points, and a level's max as the next level's min.
        int points = r.user.get("compPoints").getAsInt();
        JsonArray levels = s.data.getAsJsonArray("vipLevels");
        JsonObject current = levels.get(0).getAsJsonObject();
        // Takes the last level in array order whose min the points reach. For example, mins 0, 100
        // and 500 with 250 points give the level with min 100. Points below every min keep the
        // first level.
        for (JsonElement l : levels) if (points >= l.getAsJsonObject().get("min").getAsInt()) current = l.getAsJsonObject();
        return o("progress", points, "currentLevel", current, "levels", levels);
    }

    private Object configurations(Req r) {
        // Fixed feature switches. Only the racing block depends on a system property.
        return o("casino", o("enabled", true),
                "sportsbook", o("fastAmounts", s.data.get("fastAmounts"), "broadCastsEnabled", true, "oddsFormat", 1,
                        "coupon", o("tax", o("enabled", false, "strategyType", null, "size", 0, "exciseTaxSize", 0, "minOddWhenTaxApplied", 1))),
                "config", o("responsibleGamingTools", true, "sport", o("betSharingEnabled", true,
                        "racing", Boolean.getBoolean("standin.racing") // -Dstandin.racing=true: racing on, its pages on this server
                                ? o("racingEnabled", true, "latrobetSessionApiUrl", server.mainUrl() + "racing", "companyName", "Sportsbook")
                                : o("racingEnabled", false, "latrobetSessionApiUrl", null, "companyName", null))));
    }

    private Object limitPeriods(Req r) {
        JsonObject items = new JsonObject();
        JsonArray periods = new JsonArray();
        // Collects the data set's period entries in their order.
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("limits").getAsJsonObject("periods").entrySet()) {
            periods.add(e.getValue());
        }
        // All four limit types share the same periods array.
        for (String k : new String[] {"deposit", "loss", "session", "wagerPerPeriod"}) items.add(k, periods);
        return o("items", items);
    }

    private Object translations(Req r) {
        // The language defaults to "en". A language not in the data set gives 404.
        String lang = r.q("lang") == null ? "en" : r.q("lang");
        JsonObject t = s.data.getAsJsonObject("translations").getAsJsonObject(lang);
        if (t == null) throw fail(404, "Unknown language");
        // Translations.data: group -> section -> key -> text; keys read as "group_._section_._key".
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            // Splits a key into at most three parts. For example, "sports_._platform_._wrong bets"
            // gives group "sports", section "platform" and key "wrong bets". A key with fewer than
            // two separators makes dispatch answer 400.
            String[] k = e.getKey().split("_\\._", 3);
            // An existing group or section object is put back under its own key, so later keys add
            // to the same object.
            JsonObject g = data.has(k[0]) ? data.getAsJsonObject(k[0]) : new JsonObject();
            data.add(k[0], g);
            JsonObject sec = g.has(k[1]) ? g.getAsJsonObject(k[1]) : new JsonObject();
            g.add(k[1], sec);
            sec.add(k[2], e.getValue());
        }
        return Http.raw(200, o("data", data));
    }

    // ------------------------------------------------------------------ sports

    private static boolean isLive(JsonObject e) {
        // Status 2 is live. isOpen treats every status except 4 as open.
        return Store.eventStatus(e) == 2;
    }

    private static boolean isOpen(JsonObject e) {
        return Store.eventStatus(e) != 4;
    }

    private boolean inPeriod(JsonObject e, Integer hours) {
        // A null or non-positive number of hours means no limit. Otherwise events starting up to
        // that many hours from now pass, and already started ones pass too. For example, 3 hours
        // allows starts up to now + 10,800,000 ms.
        return hours == null || hours <= 0 || s.eventMillis(e) <= System.currentTimeMillis() + hours * 3600_000L;
    }

    private JsonObject league(JsonObject e) {
        // An event's leagueId must name a stored league. Otherwise callers fail, and dispatch
        // answers 400.
        return s.leagues.get(e.get("leagueId").getAsLong());
    }

    private long sportOf(JsonObject e) {
        return league(e).get("sportId").getAsLong();
    }

    private JsonObject eventJson(JsonObject e) {
        JsonObject l = league(e);
        JsonObject c = s.categories.get(l.get("sportCategoryId").getAsLong());
        // num is the id modulo 1000, so event 123456 gets 456. isTopLive is reported only for live
        // events. ts is the start in seconds.
        return o("id", e.get("id"), "vendorEventId", "sr:match:" + e.get("id").getAsLong(), "sportId", l.get("sportId"),
                "sportCategoryId", l.get("sportCategoryId"), "leagueId", l.get("id"), "countryCode", c.get("countryCode"),
                "isTop", e.has("isTop") ? e.get("isTop") : 0, "isTopLive", isLive(e) ? l.get("isTopLive") : 0,
                "order", 0, "num", e.get("id").getAsLong() % 1000, "status", Store.eventStatus(e),
                "competitor1Id", e.get("c1"), "competitor2Id", e.get("c2"), "time", s.time(e.get("start").getAsLong()),
                "ts", s.eventMillis(e) / 1000, "liveMatchTracker", "", "type", 0, "statistic_exists", e.has("statistics") ? 1 : 0,
                "oddsBooster", false, "isActive", true, "team1", name(e.get("c1")), "team2", name(e.get("c2")),
                "sbEventId", e.get("id"), "translationSlug", "");
    }

    private String name(JsonElement competitorId) {
        return s.competitors.get(competitorId.getAsLong()).get("name").getAsString();
    }

    private Map<Long, JsonObject> descriptions() {
        // Rebuilt from the data set on every call and keyed by market id, in data order.
        Map<Long, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement d : s.data.getAsJsonArray("marketDescriptions")) out.put(d.getAsJsonObject().get("id").getAsLong(), d.getAsJsonObject());
        return out;
    }

    /** The stream of an event with a broadcast (an HLS playlist, see the route streams/{file}). */
    String broadcastLink(JsonObject e) {
        return server.mainUrl() + "streams/" + e.get("id").getAsLong() + ".m3u8";
    }

    /** The event's markets as FullEventMarket / socket Market objects; main = only main markets. */
    JsonArray marketsJson(JsonObject e, boolean mainOnly) {
        Map<Long, JsonObject> desc = descriptions();
        List<JsonObject> out = new ArrayList<>();
        int order = 0;
        for (JsonElement m : e.getAsJsonArray("markets")) {
            JsonObject mo = m.getAsJsonObject();
            // Every market of an event needs a description. Otherwise d is null, and dispatch
            // answers 400.
            JsonObject d = desc.get(mo.get("id").getAsLong());
            // With mainOnly, markets whose description has isMain other than 1 are left out.
            if (mainOnly && d.get("isMain").getAsInt() != 1) continue;
            List<JsonObject> outcomes = new ArrayList<>();
            boolean open = isOpen(e);
            for (JsonElement oc : mo.getAsJsonArray("outcomes")) {
                JsonArray pair = oc.getAsJsonArray();
                // Each outcome is stored as an [id, odds] pair. Its display name comes from the
                // description's outcomes map, or else the id itself.
                String oid = pair.get(0).getAsString();
                outcomes.add(o("id", pair.get(0), "odds", pair.get(1), "active", open ? 1 : 0, "type", 1, "isBet", false,
                        "player", false, "playerVendorId", null, "vendorOutcomeId", oid,
                        "displayName", d.getAsJsonObject("outcomes").has(oid) ? d.getAsJsonObject("outcomes").get(oid).getAsString() : oid,
                        "mode", "EVENT_LIST"));
            }
            // Status 1 when the event is open, -1 when it is closed. order counts only the markets
            // written out. product is 1 for live and 3 otherwise.
            out.add(o("id", mo.get("id"), "type", 1, "status", open ? 1 : -1,
                    "specifiers", mo.has("specifiers") ? mo.get("specifiers") : "", "extendedSpecifiers", null,
                    "outcomes", a(outcomes), "groupIndex", 0, "groupName", d.get("name"), "order", order++,
                    "displayName", d.get("name"), "subText", null, "isVariant", false, "variant", false,
                    "product", isLive(e) ? 1 : 3, "vendorMarketId", mo.get("id"), "favourite", 0));
        }
        return a(out);
    }

    private JsonObject result(JsonObject e) {
        // score holds [team1, team2]. Without it, both scores are 0.
        JsonArray score = e.has("score") ? e.getAsJsonArray("score") : null;
        // Only live events get a clock. matchTime is in whole minutes since the start: an event
        // that started 37.5 minutes ago shows "37".
        return o("eventId", e.get("id"), "matchStatusId", e.has("matchStatusId") ? e.get("matchStatusId") : 0,
                "team1Score", score == null ? 0 : score.get(0), "team2Score", score == null ? 0 : score.get(1),
                "periods", a(List.of()), "clock", isLive(e) ? o("matchTime", String.valueOf(
                        (System.currentTimeMillis() - s.eventMillis(e)) / 60_000L), "stoppageTime", "",
                        "stoppageTimeAnnounced", "", "remainingTime", "", "remainingTimeInPeriod", "", "stopped", "false") : null);
    }

    private JsonObject leagueJson(JsonObject l) {
        long id = l.get("id").getAsLong();
        // Line counts open events that are not live, and live counts live events. countEvents is
        // their sum.
        long line = s.events.values().stream().filter(e -> e.get("leagueId").getAsLong() == id && isOpen(e) && !isLive(e)).count();
        long live = s.events.values().stream().filter(e -> e.get("leagueId").getAsLong() == id && isLive(e)).count();
        JsonObject c = s.categories.get(l.get("sportCategoryId").getAsLong());
        return o("id", id, "name", l.get("name"), "sport_id", l.get("sportId"), "sportId", l.get("sportId"),
                "sportCategoryId", l.get("sportCategoryId"), "countEvents", line + live, "countEventsLine", line,
                "countEventsLive", live, "hasOutrights", l.has("outright"), "isTop", l.get("isTop"), "isTopLive", l.get("isTopLive"),
                "order", l.get("order"), "selected", false, "flagURL", null, "flagCode", c.get("countryCode"),
                "top", l.get("isTop"), "topLive", l.get("isTopLive"), "type", 1, "express", 1, "countryCode", c.get("countryCode"),
                "description", "", "translationSlug", null, "isIsOutright", false, "hasLiveEvents", live > 0,
                "hasPrematchEvents", line > 0, "endDate", "");
    }

    private JsonObject categoryJson(JsonObject c) {
        long id = c.get("id").getAsLong();
        // The same counts as leagueJson, taken over every league of the category.
        long line = s.events.values().stream().filter(e -> league(e).get("sportCategoryId").getAsLong() == id && isOpen(e) && !isLive(e)).count();
        long live = s.events.values().stream().filter(e -> league(e).get("sportCategoryId").getAsLong() == id && isLive(e)).count();
        return o("id", id, "sportId", c.get("sportId"), "countryId", c.get("countryId"), "countryCode", c.get("countryCode"),
                "flag", null, "flagURL", null, "name", c.get("name"), "countEventsLive", live, "countEventsLine", line);
    }

    private List<JsonObject> sportsJson(Predicate<JsonObject> events) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : s.sports.values()) {
            long id = sp.get("id").getAsLong();
            // countEvents uses the caller's filter, while countEventsLive and countOutrights
            // ignore it.
            long count = s.events.values().stream().filter(e -> sportOf(e) == id && events.test(e)).count();
            long live = s.events.values().stream().filter(e -> sportOf(e) == id && isLive(e)).count();
            long outrights = s.leagues.values().stream().filter(l -> l.get("sportId").getAsLong() == id && l.has("outright")).count();
            out.add(o("id", id, "name", sp.get("name"), "alias", sp.get("alias"), "countEvents", count,
                    "countEventsLive", live, "countOutrights", outrights, "selected", false, "leagues", null,
                    "providerName", "standin", "type", "sport"));
        }
        return out;
    }

    /** Sports, leagues and categories that hold events passing the filter (SportLeagueData / LeagueData). */
    private Object menu(Predicate<JsonObject> events, Predicate<JsonObject> leagues) {
        Set<Long> leagueIds = new LinkedHashSet<>();
        // League ids are collected in event order. They are then filtered by the league predicate
        // and sorted by the league's order value.
        s.events.values().stream().filter(events).forEach(e -> leagueIds.add(e.get("leagueId").getAsLong()));
        List<JsonObject> ls = leagueIds.stream().map(s.leagues::get).filter(leagues)
                .sorted(Comparator.comparingInt(l -> l.get("order").getAsInt())).collect(Collectors.toList());
        Set<Long> sportIds = ls.stream().map(l -> l.get("sportId").getAsLong()).collect(Collectors.toSet());
        Set<Long> catIds = ls.stream().map(l -> l.get("sportCategoryId").getAsLong()).collect(Collectors.toSet());
        // Only sports with at least one shown league are kept. Their counts still come from
        // sportsJson with the same event filter.
        return o("sports", a(sportsJson(events).stream().filter(x -> sportIds.contains(x.get("id").getAsLong())).collect(Collectors.toList())),
                "leagues", a(ls.stream().map(this::leagueJson).collect(Collectors.toList())),
                "sportCategories", a(catIds.stream().map(s.categories::get).map(this::categoryJson).collect(Collectors.toList())));
    }

    private Object eventList(Req r) {
        Long sportId = r.ql("sportId_eq");
        // leagueId_eq and eventId_eq are added to their _in sets. An empty set means no filter.
        Set<String> leagueIds = new HashSet<>(r.qs("leagueId_in"));
        if (r.q("leagueId_eq") != null) leagueIds.add(r.q("leagueId_eq"));
        Set<String> eventIds = new HashSet<>(r.qs("eventId_in"));
        if (r.q("eventId_eq") != null) eventIds.add(r.q("eventId_eq"));
        List<String> statuses = r.qs("status_in");
        Long gt = Store.parseTime(r.q("time_gt")), gte = Store.parseTime(r.q("time_gte"));
        Long lt = Store.parseTime(r.q("time_lt")), lte = Store.parseTime(r.q("time_lte"));
        String search = r.q("search") == null ? null : r.q("search").toLowerCase(Locale.ROOT);
        Integer period = r.qi("period");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : s.events.values()) {
            JsonObject l = league(e);
            long t = s.eventMillis(e);
            String st = String.valueOf(Store.eventStatus(e));
            if (sportId != null && sportOf(e) != sportId) continue;
            if (!leagueIds.isEmpty() && !leagueIds.contains(l.get("id").getAsString())) continue;
            if (!eventIds.isEmpty() && !eventIds.contains(e.get("id").getAsString())) continue;
            // Without status_in, closed events are dropped unless an event id filter is given, so
            // an event's own page can still load a closed event. With status_in, only the listed
            // statuses pass, closed ones included when asked for.
            if (statuses.isEmpty() ? eventIds.isEmpty() && !isOpen(e) : !statuses.contains(st)) continue;
            if ("1".equals(r.q("isTop_eq")) && !(e.has("isTop") && e.get("isTop").getAsInt() == 1)) continue;
            if ("1".equals(r.q("isTopLive_eq")) && !(isLive(e) && l.get("isTopLive").getAsInt() == 1)) continue;
            if ("1".equals(r.q("oddsExists_eq")) && e.getAsJsonArray("markets").size() == 0) continue;
            // gt and lt are strict, while gte and lte include the bound. All four compare the
            // start time in milliseconds.
            if ((gt != null && t <= gt) || (gte != null && t < gte) || (lt != null && t >= lt) || (lte != null && t > lte)) continue;
            if (!inPeriod(e, period)) continue;
            String t1 = name(e.get("c1")), t2 = name(e.get("c2"));
            if ((r.q("team1_eq") != null && !t1.equals(r.q("team1_eq"))) || (r.q("team1_neq") != null && t1.equals(r.q("team1_neq")))
                    || (r.q("team2_eq") != null && !t2.equals(r.q("team2_eq"))) || (r.q("team2_neq") != null && t2.equals(r.q("team2_neq")))) continue;
            // search is a lower-case substring test over "team1 team2 league".
            if (search != null && !(t1 + " " + t2 + " " + l.get("name").getAsString()).toLowerCase(Locale.ROOT).contains(search)) continue;
            found.add(e);
        }
        // The list is sorted by start time before paging.
        found.sort(Comparator.comparingLong(s::eventMillis));
        int limit = r.qi("limit") == null ? 20 : Math.max(1, r.qi("limit"));
        int page = r.qi("page") == null ? 1 : Math.max(1, r.qi("page"));
        // lastPage is the ceiling, and at least 1. For example, 45 events with limit 20 give 3
        // pages. Page 3 holds events 41 to 45, and page 5 is empty because both bounds are clamped
        // to the size.
        int lastPage = Math.max(1, (found.size() + limit - 1) / limit);
        List<JsonObject> pageItems = found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit));
        // main=1 keeps only main markets in the odds. variants still cover every market of the
        // events.
        JsonObject out = relations(pageItems, "1".equals(r.q("main")));
        // An event's own page (eventId_eq) watches its channel from now on: its moves are counted afresh (lists are not counted).
        if (r.q("eventId_eq") != null) server.watchedMoves.put(Long.parseLong(r.q("eventId_eq")), 0);
        return o("page", page, "firstPage", 1, "lastPage", lastPage, "limit", limit, "total", found.size(),
                "items", a(pageItems.stream().map(this::eventJson).collect(Collectors.toList())),
                "relations", out, "timestamp", System.currentTimeMillis());
    }

    /** FullEventRelations of a list of events. */
    private JsonObject relations(List<JsonObject> events, boolean mainOnly) {
        JsonObject odds = new JsonObject(), results = new JsonObject();
        Set<Long> leagueIds = new LinkedHashSet<>(), competitorIds = new LinkedHashSet<>(), marketIds = new LinkedHashSet<>();
        List<JsonObject> counts = new ArrayList<>();
        for (JsonObject e : events) {
            // odds and result are keyed by event id as text.
            odds.add(e.get("id").getAsString(), marketsJson(e, mainOnly));
            results.add(e.get("id").getAsString(), result(e));
            leagueIds.add(e.get("leagueId").getAsLong());
            competitorIds.add(e.get("c1").getAsLong());
            competitorIds.add(e.get("c2").getAsLong());
            // Collects every market id, main or not, so variants describe all of an event's
            // markets.
            for (JsonElement m : e.getAsJsonArray("markets")) marketIds.add(m.getAsJsonObject().get("id").getAsLong());
            counts.add(o("eventId", e.get("id"), "marketsCount", e.getAsJsonArray("markets").size()));
        }
        List<JsonObject> leagues = leagueIds.stream().map(s.leagues::get).collect(Collectors.toList());
        return o("league", a(leagues.stream().map(this::leagueJson).collect(Collectors.toList())),
                "odds", odds, "result", results,
                "competitors", a(competitorIds.stream().map(id -> o("id", id, "name", name(Http.json(id)), "logo", null,
                        "countryId", s.competitors.get(id).get("countryId"), "abbreviation", name(Http.json(id)).substring(0, 3).toUpperCase(Locale.ROOT),
                        "gender", 0)).collect(Collectors.toList())),
                "variants", variants(marketIds), "players", a(List.of()),
                "sportCategories", a(leagues.stream().map(l -> s.categories.get(l.get("sportCategoryId").getAsLong()))
                        .distinct().map(this::categoryJson).collect(Collectors.toList())),
                "withMarketsCount", a(counts), "broadcasts", a(events.stream().filter(e -> e.has("broadcast") && server.watchedMoves.containsKey(e.get("id").getAsLong()))
                        .map(e -> o("eventId", e.get("id"), "link", broadcastLink(e))).collect(Collectors.toList())),
                "sport", a(leagues.stream().map(l -> l.get("sportId").getAsLong()).distinct()
                        .map(id -> o("id", id, "backgroundImage", server.mainUrl() + "img/sport-" + id + ".png", "type", 1))
                        .collect(Collectors.toList())),
                "attributes", o(), "additionalInfo", o(), "tips", a(List.of()), "statistics", o());
    }

    private JsonArray variants(Set<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : descriptions().values()) {
            // A null set keeps every description. Otherwise only the listed market ids are kept.
            if (ids != null && !ids.contains(d.get("id").getAsLong())) continue;
            out.add(o("id", d.get("id"), "name", d.get("name"), "marketGroups", a(List.of(o("isMain", d.get("isMain"))))));
        }
        return a(out);
    }

    private JsonArray outcomeDescriptions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : descriptions().values()) {
            for (Map.Entry<String, JsonElement> oc : d.getAsJsonObject("outcomes").entrySet()) {
                // Outcome keys in the descriptions must be numeric, because they become integer
                // ids here.
                out.add(o("id", Integer.valueOf(oc.getKey()), "name", oc.getValue(), "marketId", d.get("id"),
                        "marketGroups", a(List.of(o("isMain", d.get("isMain"))))));
            }
        }
        return a(out);
    }

    private Object marketGroups(Req r) {
        JsonObject rows = new JsonObject();
        for (JsonObject sp : s.sports.values()) {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement g : s.data.getAsJsonArray("marketGroups")) {
                // Every sport gets the same groups from the data set.
                groups.add(o("name", g.getAsJsonObject().get("name"), "markets", g.getAsJsonObject().get("markets")));
            }
            rows.add(sp.get("id").getAsString(), a(groups));
        }
        return o("rows", rows);
    }

    /** CalendarDataResponse: per-day league counts from ?dateFrom (default today), 7 days. */
    private Object calendar(Req r) {
        // dateFrom defaults to now. The seven days start at that instant.
        long from = Store.parseTime(r.q("dateFrom")) != null ? Store.parseTime(r.q("dateFrom")) : System.currentTimeMillis();
        // The first ten characters of the formatted time are the day key. Both the day list and
        // the event times go through the same formatting, so the keys compare.
        String today = Store.fmt().format(new java.util.Date()).substring(0, 10);
        JsonObject byDate = new JsonObject();
        for (int d = 0; d < 7; d++) {
            String day = Store.fmt().format(new java.util.Date(from + d * 86_400_000L)).substring(0, 10);
            // An event belongs to the day whose key its formatted start begins with.
            byDate.add(day, calendarCategory(e -> s.time((s.eventMillis(e) - s.startMillis) / 60_000L).startsWith(day)));
        }
        JsonObject sports = new JsonObject(), leagues = new JsonObject(), cats = new JsonObject();
        for (JsonObject sp : s.sports.values()) sports.add(sp.get("id").getAsString(), o("id", sp.get("id"), "name", sp.get("name"), "alias", sp.get("alias")));
        for (JsonObject l : s.leagues.values()) leagues.add(l.get("id").getAsString(), leagueJson(l));
        for (JsonObject c : s.categories.values()) cats.add(c.get("id").getAsString(), categoryJson(c));
        JsonObject periods = new JsonObject();
        // The period buckets count events that are not live and start within 1, 3, 6 or 12 hours.
        for (int h : new int[] {1, 3, 6, 12}) periods.add(String.valueOf(h), calendarCategory(e -> !isLive(e) && inPeriod(e, h)));
        // today comes from byDate only when today falls within the seven days from dateFrom.
        // Otherwise it is empty counts.
        return o("calendar", o("all", calendarCategory(e -> true),
                        "today", o("all", byDate.has(today) ? byDate.get(today) : calendarCategory(e -> false), "periods", periods),
                        "byDate", byDate),
                "relations", o("sports", sports, "leagues", leagues, "sportCategories", cats));
    }

    private JsonObject calendarCategory(Predicate<JsonObject> filter) {
        Map<Long, long[]> leagues = new LinkedHashMap<>(), cats = new LinkedHashMap<>();
        for (JsonObject e : s.events.values()) {
            // Closed events never count. Index 0 of each pair counts prematch events and index 1
            // counts live ones.
            if (!isOpen(e) || !filter.test(e)) continue;
            int i = isLive(e) ? 1 : 0;
            // For example, a league with two prematch events and one live event gives
            // countEventsLine 2 and countEventsLive 1.
            leagues.computeIfAbsent(e.get("leagueId").getAsLong(), k -> new long[2])[i]++;
            cats.computeIfAbsent(league(e).get("sportCategoryId").getAsLong(), k -> new long[2])[i]++;
        }
        return o("leagues", a(leagues.entrySet().stream().map(x -> o("id", x.getKey(), "countEventsLine", x.getValue()[0],
                        "countEventsLive", x.getValue()[1])).collect(Collectors.toList())),
                "sportCategories", a(cats.entrySet().stream().map(x -> o("id", x.getKey(), "countEventsLine", x.getValue()[0],
                        "countEventsLive", x.getValue()[1])).collect(Collectors.toList())));
    }

    private Object calendarV2(Req r) {
        JsonObject out = new JsonObject();
        for (int d = 0; d < 7; d++) {
            // Seven days from now, each holding a full menu of the open prematch events starting
            // that day.
            String day = Store.fmt().format(new java.util.Date(System.currentTimeMillis() + d * 86_400_000L)).substring(0, 10);
            out.add(day, Http.json(menu(e -> isOpen(e) && !isLive(e)
                    && s.time((s.eventMillis(e) - s.startMillis) / 60_000L).startsWith(day), l -> true)));
        }
        return out;
    }

    private Object outrightMenu() {
        // Only leagues with an outright block appear, each counted as one event.
        List<JsonObject> leagues = s.leagues.values().stream().filter(l -> l.has("outright")).collect(Collectors.toList());
        return o("sports", a(leagues.stream().map(l -> l.get("sportId").getAsLong()).distinct().map(id -> o("id", id,
                        "name", s.sports.get(id).get("name"), "alias", s.sports.get(id).get("alias"), "countEvents", 1))
                        .collect(Collectors.toList())),
                "leagues", a(leagues.stream().map(l -> {
                    JsonObject c = s.categories.get(l.get("sportCategoryId").getAsLong());
                    JsonObject out = l.getAsJsonObject("outright");
                    return o("id", l.get("id"), "outrightId", out.get("id"), "outrightType", 1, "name", out.get("name"),
                            "translationSlug", "", "sportId", l.get("sportId"), "sportCategoryId", l.get("sportCategoryId"),
                            "countEvents", 1, "flagCode", c.get("countryCode"), "isTop", l.get("isTop"), "topLive", 0,
                            "order", l.get("order"), "countryName", c.get("name"), "countryId", c.get("countryId"),
                            "countryCode", c.get("countryCode"), "flag", null, "flagURL", null);
                }).collect(Collectors.toList())),
                "sportCategories", a(leagues.stream().map(l -> s.categories.get(l.get("sportCategoryId").getAsLong()))
                        .distinct().map(this::categoryJson).collect(Collectors.toList())));
    }

    private Object outrights(Req r) {
        // An unknown league, or one with no outright block, gives empty items and null relations.
        JsonObject l = s.leagues.get(r.ql("leagueId_eq"));
        if (l == null || !l.has("outright")) return o("items", a(List.of()), "relations", null);
        JsonObject out = l.getAsJsonObject("outright");
        JsonArray comps = out.getAsJsonArray("competitors"), odds = out.getAsJsonArray("odds");
        List<JsonObject> outcomes = new ArrayList<>();
        // competitors and odds are parallel arrays: the outcome at index i is the competitor at i
        // with the odds at i.
        for (int i = 0; i < comps.size(); i++) {
            outcomes.add(o("id", comps.get(i), "vendorOutcomeId", "sr:competitor:" + comps.get(i).getAsLong(), "odds", odds.get(i),
                    "active", 1, "team", null, "type", 5, "isBet", false));
        }
        String oid = out.get("id").getAsString();
        // The round runs from s.time(0) to 129,600 minutes later, which is 90 days.
        return o("items", a(List.of(o("id", out.get("id"), "type", 2, "sportId", l.get("sportId"), "sportCategoryId", l.get("sportCategoryId"),
                        "leagueId", l.get("id"), "name", out.get("name"), "startDate", s.time(0), "endDate", s.time(60 * 24 * 90)))),
                "relations", o("marketOrder", o(oid, a(List.of(534))),
                        // keyed as the app reads them: odds[item.type][item.id] is the item's list of markets
                        "odds", o("2", o(oid, a(List.of(o("variant", false, "id", 534, "product", 3, "vendorMarketId", 534,
                                "type", 1, "status", 1, "specifiers", "", "favourite", 0, "extendedSpecifiers", null,
                                "outcomes", a(outcomes)))))),
                        "variants", a(List.of(o("id", 534, "name", "Outright winner"))),
                        "sports", a(List.of(o("id", l.get("sportId"), "backgroundImage", "", "type", 1))),
                        "competitors", a(s.competitors.values().stream().filter(c -> comps.contains(c.get("id")))
                                .map(c -> o("id", c.get("id"), "name", c.get("name"))).collect(Collectors.toList()))));
    }

    // ------------------------------------------------------------------ coupon and bets

    private List<JsonObject> selections(Req r) {
        // A signed-in user's coupon is keyed "u" plus the id. Otherwise it is keyed "d" plus the
        // device header. The two coupons are separate, and signing in does not merge them.
        String key = r.user != null ? "u" + r.uid() : "d" + r.header("X-MobileDevice-Id");
        return s.coupons.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private Object couponAdd(Req r) {
        JsonObject b = r.body();
        long eventId = b.get("eventId").getAsLong();
        // The outcome must exist with these specifiers. The error text is a translation key that
        // the app looks up.
        JsonObject outcome = s.outcome(eventId, b.get("marketId").getAsLong(), b.get("outcomeId").getAsLong(), Store.str(b, "specifiers"));
        if (outcome == null) throw fail(400, "sports_._platform_._wrong bets");
        if (!isOpen(s.events.get(eventId))) throw fail(400, "sports_._platform_._event closed");
        List<JsonObject> sel = selections(r);
        // Keeps at most one selection per event: a new pick replaces the old one.
        sel.removeIf(x -> x.get("eventId").getAsLong() == eventId);
        // The cap of 20 is checked after the removal above. Replacing a pick on a full coupon
        // works, while adding a 21st event fails.
        if (sel.size() >= 20) throw fail(400, "sports_._platform_._max selections reached");
        JsonObject x = b.deepCopy();
        // Stores the specifiers of the outcome found, not those of the request.
        x.addProperty("specifiers", outcome.get("specifiers").getAsString());
        sel.add(x);
        return coupon(r);
    }

    private Object coupon(Req r) {
        List<JsonObject> sel = selections(r);
        List<JsonObject> items = new ArrayList<>(), events = new ArrayList<>();
        double multi = 1;
        for (JsonObject x : sel) {
            JsonObject e = s.events.get(x.get("eventId").getAsLong());
            // Odds are looked up again on every read. A selection whose outcome is gone gets null
            // odds and the error "odds closed".
            JsonObject outcome = s.outcome(x.get("eventId").getAsLong(), x.get("marketId").getAsLong(),
                    x.get("outcomeId").getAsLong(), Store.str(x, "specifiers"));
            Double odds = outcome == null ? null : outcome.get("odds").getAsDouble();
            // The multi odds multiply only the selections that still have odds. For example, 1.5 ×
            // 2.0 × 1.8 = 5.4.
            if (odds != null) multi *= odds;
            events.add(e);
            items.add(o("eventId", e.get("id"), "eventType", 0, "sbEventId", e.get("id"), "marketId", x.get("marketId"),
                    "outcomeId", x.get("outcomeId"), "outcomeType", 1, "specifiers", x.get("specifiers"), "odds", odds,
                    "markerStatusId", outcome != null && isOpen(e) ? 1 : -1, "error", outcome == null ? "odds closed" : null,
                    "event", eventJson(e), "stake", null, "freebetId", null, "riskFreebetId", null,
                    "isComboBoostMember", odds != null && odds >= COMBO_MIN_ODD && odds <= COMBO_MAX_ODD));
        }
        JsonObject rel = relations(events, false);
        JsonObject results = new JsonObject();
        for (JsonObject e : events) {
            JsonObject res = result(e);
            results.add(e.get("id").getAsString(), res);
        }
        // The multi figure is rounded to cents and is null for an empty coupon. The single figure
        // is always null.
        return o("userId", r.user == null ? null : String.valueOf(r.uid()), "bets", a(items),
                "events", a(events.stream().map(this::eventJson).collect(Collectors.toList())),
                "leagues", rel.get("league"), "sportCategories", rel.get("sportCategories"), "results", results,
                "players", a(List.of()), "potentialWin", o("single", null, "multi", sel.isEmpty() ? null : Math.round(multi * 100) / 100.0,
                        "system", a(List.of())),
                "seasons", a(List.of()), "stages", a(List.of()), "competitors", rel.get("competitors"),
                "variants", rel.get("variants"), "comboBoost", comboBoost(),
                "sports", a(events.stream().map(this::sportOf).distinct().map(id -> o("id", id, "name",
                        s.sports.get(id).get("name"), "type", 1)).collect(Collectors.toList())));
    }

    private static final double COMBO_MIN_ODD = 1.2, COMBO_MAX_ODD = 10.0;

    /** The running combo-boost promotion: from 3 selections of odds 1.2 to 10 the multi bet's odds grow by 5%, 10% or 20%. */
    private JsonObject comboBoost() {
        // Odds boosts of 1.05, 1.1 and 1.2 apply from 3, 5 and 8 selections. The period runs from
        // 60 minutes before the start to 7 days after.
        return o("id", 1, "minSelections", 3, "maxSelections", 10, "minOdd", COMBO_MIN_ODD, "maxOdd", COMBO_MAX_ODD,
                "odds", o("3", 1.05, "5", 1.1, "8", 1.2), "dateFrom", s.time(-60), "dateTill", s.time(7 * 24 * 60));
    }

    private JsonObject share(JsonArray bets) {
        // An empty or missing array gives 400.
        if (bets == null || bets.size() == 0) throw fail(400, "Nothing to share");
        String code = s.randomHex(4).toUpperCase(Locale.ROOT);
        String id = String.valueOf(s.nextId());
        // The same bets are stored under a short upper-case code and under a numeric id, so either
        // one leads to them.
        s.shared.put("coupon:" + code, o("bets", bets));
        s.shared.put("coupon:" + id, o("bets", bets));
        return o("code", code, "link", server.mainUrl() + "coupon/" + code, "sharedCouponId", id);
    }

    private Object replaceByShared(Req r) {
        // Takes the code first, then sharedCouponId, then id.
        String key = r.b("code") != null ? r.b("code") : r.b("sharedCouponId") != null ? r.b("sharedCouponId") : r.b("id");
        // Tries the upper-cased key first, because codes are stored upper-case. Then it tries the
        // key as given.
        JsonObject shared = key == null ? null : s.shared.get("coupon:" + key.toUpperCase(Locale.ROOT));
        if (shared == null && key != null) shared = s.shared.get("coupon:" + key);
        if (shared == null) throw fail(404, "Shared coupon not found");
        List<JsonObject> sel = selections(r);
        // Replaces the whole coupon with deep copies, so later edits leave the shared entry
        // unchanged.
        sel.clear();
        for (JsonElement b : shared.getAsJsonArray("bets")) sel.add(b.getAsJsonObject().deepCopy());
        return null;
    }

    /**
     * Checks each selection against the current odds and the stake against the balance, takes the
     * stake and answers processing; the bet is accepted shortly after (coupon-status on the socket).
     */
    private Object makeBet(Req r, boolean single) {
        JsonObject b = r.body();
        JsonArray bets = b.getAsJsonArray("bets");
        // With no bets, nothing is placed and the answer is errorCode 1.
        if (bets == null || bets.size() == 0) throw failInBody(400, "sports_._platform_._wrong bets", "errorCode", 1);
        // A multi needs at least two selections, reported as errorCode 6.
        if (!single && bets.size() < 2) {
            throw failInBody(400, "sports_._platform_._min count requirements", "errorCode", 6, "countRequirements", 2);
        }
        List<JsonObject> wrong = new ArrayList<>();
        List<JsonObject> usedFreebets = new ArrayList<>();
        double total = 0;
        double totalOdds = 1;
        for (JsonElement x : bets) {
            JsonObject bet = x.getAsJsonObject();
            JsonObject outcome = s.outcome(bet.get("eventId").getAsLong(), bet.get("marketId").getAsLong(),
                    bet.get("outcomeId").getAsLong(), Store.str(bet, "specifiers"));
            boolean open = outcome != null && isOpen(s.events.get(bet.get("eventId").getAsLong()));
            // A selection is accepted only when its event is open and the sent odds are within
            // 0.001 of the current odds. The short-circuit keeps outcome from being read when it
            // is null.
            if (!open || Math.abs(outcome.get("odds").getAsDouble() - bet.get("odds").getAsDouble()) > 0.001) {
                JsonObject w = bet.deepCopy();
                w.addProperty("error", open ? "odds changed" : "odds closed");
                w.addProperty("markerStatusId", open ? 1 : -1);
                // An open selection carries the current odds back, so the app can offer them.
                if (open) w.addProperty("odds", outcome.get("odds").getAsDouble());
                wrong.add(w);
                continue;
            }
            // totalOdds multiplies only accepted selections and is used for the multi bet.
            totalOdds *= outcome.get("odds").getAsDouble();
            // A single that names a free bet takes no stake from the balance. A stake that is
            // missing or null counts as 0.
            JsonObject freebet = single ? freebet(r.user, bet) : null;
            if (freebet != null) usedFreebets.add(freebet);
            else if (single) total += bet.has("stake") && !bet.get("stake").isJsonNull() ? bet.get("stake").getAsDouble() : 0;
        }
        // A multi's free bet is named on the request itself. With one, the multi takes nothing
        // from the balance; otherwise it takes amount.
        JsonObject multiFreebet = single ? null : freebet(r.user, b);
        if (multiFreebet != null) usedFreebets.add(multiFreebet);
        if (!single) total = multiFreebet != null ? 0 : b.get("amount").getAsDouble();
        // A risk-free bet (named on the request) stakes its issued amount, as the app sends it, not the balance.
        JsonObject riskFreebet = bonus(r.user, "riskfreebets", b.get("riskFreebetId"));
        // A named risk-free bet takes nothing from the balance, for singles and multis alike.
        if (riskFreebet != null) {
            usedFreebets.add(riskFreebet);
            total = 0;
        }
        if (!wrong.isEmpty()) {
            // Any wrong selection answers with the list and errorCode 0. Nothing is placed or
            // charged, and this check runs before the ban and stake checks.
            return Http.ok(o("couponId", 0, "wrongBets", a(wrong), "errorCode", 0, "apiErrorCode", 0, "min_total_stake", 0.1));
        }
        int ban = disabledSinceSignIn(r.user);
        if (BAN_CODES.contains(ban)) throw failInBody(403, "Account suspended", "apiErrorCode", ban, "wrongBets", a(List.of()));
        // At least 0.1 must be staked unless a bonus is used.
        if (total < 0.1 && usedFreebets.isEmpty()) {
            throw failInBody(400, "sports_._platform_._min total stake is", "errorCode", 2, "min_total_stake", 0.1, "wrongBets", a(List.of()));
        }
        // The per-bet limit applies to each single's stake, or to the multi's amount. For a multi
        // the same amount is tested once per selection.
        if (r.user.has("singleBetLimit")) {
            double limit = r.user.get("singleBetLimit").getAsDouble();
            for (JsonElement x : bets) {
                JsonElement stake = single ? x.getAsJsonObject().get("stake") : b.get("amount");
                if (stake != null && !stake.isJsonNull() && stake.getAsDouble() > limit) {
                    throw failInBody(503, "sports_._platform_._bet limit exceeded", "errorCode", 58, "wrongBets", a(List.of()),
                            "available_to_bet", String.valueOf(limit));
                }
            }
        }
        // The total taken must not exceed the balance. The answer reports the balance as
        // available_to_bet.
        if (total > r.user.get("balance").getAsDouble()) {
            throw failInBody(400, "sports_._platform_._not enough money", "errorCode", 3, "wrongBets", a(List.of()),
                    "available_to_bet", String.valueOf(r.user.get("balance").getAsDouble()));
        }
        long couponId = s.nextId();
        long uid = r.uid();
        List<JsonObject> placed = new ArrayList<>();
        if (single) {
            for (JsonElement x : bets) {
                JsonObject bet = x.getAsJsonObject();
                // Each single becomes its own bet under the shared couponId, with the odds as
                // sent. They equal the current odds within 0.001.
                placed.add(newBet(uid, couponId, List.of(bet), bet.get("stake").getAsDouble(), bet.get("odds").getAsDouble(), 1));
            }
        } else {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement x : bets) items.add(x.getAsJsonObject());
            // A multi becomes one bet of type 2 with the product of the accepted odds.
            placed.add(newBet(uid, couponId, items, b.get("amount").getAsDouble(), totalOdds, 2));
        }
        for (JsonObject f : usedFreebets) {
            // Used bonuses are removed from whichever list holds them. JsonArray.remove matches by
            // equality.
            for (String list : List.of("freebets", "riskfreebets")) if (r.user.has(list)) r.user.getAsJsonArray(list).remove(f);
        }
        // Charges the total, which is 0 when bonuses cover it, and publishes the new balance.
        changeBalance(r.user, -total);
        selections(r).clear();
        // Bets stay at status 7 until accept runs after standin.betAcceptMs, 300 ms by default.
        server.later(Long.getLong("standin.betAcceptMs", 300), () -> accept(uid, couponId));
        return o("couponId", couponId, "wrongBets", a(List.of()), "errorCode", 0, "apiErrorCode", 0, "min_total_stake", 0.1);
    }

    /** The user's active free bet that [x] (a bet or a multi bet request) names by freebetId; null when none. */
    private static JsonObject freebet(JsonObject user, JsonObject x) {
        // freebetId is compared as a long with the ids of the user's freebets.
        return bonus(user, "freebets", x.get("freebetId"));
    }

    /** The user's active bonus of [list] whose id is [id]; null when none. */
    private static JsonObject bonus(JsonObject user, String list, JsonElement id) {
        // A missing or JSON-null id, or a user without that list, gives null.
        if (id == null || id.isJsonNull() || !user.has(list)) return null;
        for (JsonElement f : user.getAsJsonArray(list)) {
            if (f.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) return f.getAsJsonObject();
        }
        return null;
    }

    /** Active free bets of a user as v2/user/freebets/active-list lists them. */
    private List<JsonObject> freebets(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        if (!user.has("freebets")) return out;
        double balance = user.get("balance").getAsDouble();
        for (JsonElement x : user.getAsJsonArray("freebets")) {
            JsonObject f = x.getAsJsonObject();
            // Each free bet is listed with the user's main account. It expires expiresInMinutes
            // after s.time(0).
            out.add(o("id", f.get("id"), "userBonusId", f.get("id"), "userForecastId", 0, "accountId", user.get("id"), "type", f.get("type"),
                    "stage", 1, "issuedAmount", f.get("amount"), "createdAt", s.time(0), "expiresAt", s.time(f.get("expiresInMinutes").getAsLong()),
                    "account", o("id", user.get("id"), "currency", user.get("currency"), "amount", balance, "is_main", true,
                            "available_bonuses", 0, "casinoBonusSum", 0, "sportsBonusSum", 0)));
        }
        return out;
    }

    private JsonObject newBet(long uid, long couponId, List<JsonObject> items, double amount, double odds, int type) {
        // A new bet starts at status 7. accept moves it to 0. The odds are rounded to cents.
        JsonObject bet = o("userId", uid, "couponId", couponId, "bet_id", String.valueOf(s.nextId()), "ts", System.currentTimeMillis() / 1000,
                "status", 7, "type", type, "betType", type, "amount", amount, "odds", Math.round(odds * 100) / 100.0,
                "items", a(items), "currency", s.users.get(uid).get("currency"));
        s.bets.add(bet);
        return bet;
    }

    private void accept(long uid, long couponId) {
        // Runs later from server.later, outside dispatch, so it takes the Store lock itself.
        synchronized (s) {
            List<JsonObject> couponBets = new ArrayList<>();
            for (JsonObject b : s.bets) {
                // Only bets still at 7 change, so running it again for the same coupon changes
                // nothing.
                if (b.get("couponId").getAsLong() == couponId && b.get("status").getAsInt() == 7) {
                    b.addProperty("status", 0);
                    couponBets.add(b);
                }
            }
            // Tells the app on the user's channel that the coupon's bets are accepted, each sent
            // with status 6.
            server.hub.publish("users:common#" + uid, "coupon-status", o("couponId", couponId, "rejectCode", null,
                    "alternativeStake", null, "bets", a(couponBets.stream().map(b -> couponBet(b, 6)).collect(Collectors.toList()))));
        }
    }

    private JsonObject couponBet(JsonObject b, int status) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement x : b.getAsJsonArray("items")) {
            JsonObject i = x.getAsJsonObject();
            items.add(o("eventId", i.get("eventId"), "eventType", 0, "marketId", i.get("marketId"), "outcomeId", i.get("outcomeId"),
                    "odds", i.get("odds"), "outcomeType", 1, "specifiers", i.has("specifiers") ? i.get("specifiers") : "", "status", 0));
        }
        // The bet id goes out as a number, and isSingle is true for type 1.
        return o("id", Long.valueOf(b.get("bet_id").getAsString()), "amount", b.get("amount"), "status", status,
                "betItems", a(items), "alternativeStake", null, "isSingle", b.get("type").getAsInt() == 1,
                "freebetId", null, "freebetType", null, "rejectCode", null);
    }

    private Object couponStatus(Req r) {
        long couponId = Long.parseLong(r.parts[0]);
        // Only the signed-in user's own bets of the coupon count. If there are none, the answer is
        // 404.
        List<JsonObject> bets = s.bets.stream().filter(b -> b.get("couponId").getAsLong() == couponId
                && b.get("userId").getAsLong() == r.uid()).collect(Collectors.toList());
        if (bets.isEmpty()) throw fail(404, "Coupon not found");
        return o("id", couponId, "userId", r.uid(), "bets", a(bets.stream()
                .map(b -> couponBet(b, b.get("status").getAsInt() == 7 ? 7 : 6)).collect(Collectors.toList())));
    }

    /** Current cash-out offer of an open bet: stake * placed odds / current odds, less 5%; null when none. */
    Double cashoutOffer(JsonObject bet) {
        // Only accepted bets, status 0, get an offer.
        if (bet.get("status").getAsInt() != 0) return null;
        double current = 1;
        for (JsonElement x : bet.getAsJsonArray("items")) {
            JsonObject i = x.getAsJsonObject();
            JsonObject outcome = s.outcome(i.get("eventId").getAsLong(), i.get("marketId").getAsLong(),
                    i.get("outcomeId").getAsLong(), Store.str(i, "specifiers"));
            // Every selection must still exist and be open. Otherwise there is no offer.
            if (outcome == null || !isOpen(s.events.get(i.get("eventId").getAsLong()))) return null;
            current *= outcome.get("odds").getAsDouble();
        }
        // For example, a stake of 10 at placed odds of 3.0 with current odds of 2.0 gives 10 × 3 /
        // 2 = 15. Times 95 that is 1425, which rounds to 14.25.
        return Math.round(bet.get("amount").getAsDouble() * bet.get("odds").getAsDouble() / current * 95) / 100.0;
    }

    private Object betHistory(Req r) {
        // from and till are compared with the bet's ts, which is in seconds.
        long from = r.ql("from") == null ? 0 : r.ql("from");
        long till = r.ql("till") == null ? Long.MAX_VALUE : r.ql("till");
        // A status of "99", or no status, lists every status. Otherwise the value is a
        // dash-separated list, for example "0-8".
        Set<String> statuses = r.q("status") == null || r.q("status").equals("99") ? null
                : new HashSet<>(List.of(r.q("status").split("-")));
        int limit = r.qi("limit") == null ? 20 : r.qi("limit");
        int page = r.qi("page") == null ? 1 : Math.max(1, r.qi("page"));
        List<JsonObject> mine = s.bets.stream().filter(b -> b.get("userId").getAsLong() == r.uid())
                .filter(b -> b.get("ts").getAsLong() >= from && b.get("ts").getAsLong() <= till)
                .filter(b -> statuses == null || statuses.contains(b.get("status").getAsString()))
                .sorted(Comparator.comparingLong((JsonObject b) -> b.get("ts").getAsLong()).reversed())
                .collect(Collectors.toList());
        List<JsonObject> pageBets = mine.subList(Math.min(mine.size(), (page - 1) * limit), Math.min(mine.size(), page * limit));
        Set<JsonObject> events = new LinkedHashSet<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : pageBets) {
            List<JsonObject> details = new ArrayList<>();
            for (JsonElement x : b.getAsJsonArray("items")) {
                JsonObject i = x.getAsJsonObject();
                JsonObject e = s.events.get(i.get("eventId").getAsLong());
                events.add(e);
                // The offer depends only on the bet, so each detail repeats the bet's own offer.
                Double offer = cashoutOffer(b);
                details.add(o("league_id", e.get("leagueId"), "event_id", e.get("id"), "eventType", 0, "status", b.get("status"),
                        "bet_name", "", "value", i.get("odds"), "marketId", i.get("marketId"), "outcomeId", i.get("outcomeId"),
                        "outcomeType", 1, "specifiers", i.has("specifiers") ? i.get("specifiers") : "", "result", "",
                        "isCashOut", offer != null, "cashOut", offer == null ? 0 : offer, "cashOutHash", "",
                        "event_time", s.time(e.get("start").getAsLong()), "vendorEventId", "sr:match:" + e.get("id").getAsLong()));
            }
            Double offer = cashoutOffer(b);
            // type is shifted down by one: 0 for a single and 1 for a multi.
            out.add(o("couponId", b.get("couponId"), "ts", b.get("ts"), "status", b.get("status"), "type", b.get("type").getAsInt() - 1,
                    "betType", b.get("betType"), "amount", b.get("amount"), "bonusAmount", 0, "freebetAmount", 0, "freebetType", null,
                    "currency", b.get("currency"), "details", a(details), "bet_id", b.get("bet_id"), "page", page,
                    "win", b.has("win") ? b.get("win") : null, "shareable", true,
                    "cashout", o("amount", offer, "errorCode", null, "errorMessage", null),
                    "taxesData", o("betAmountAfterExciseTax", b.get("amount"), "exciseTaxAmount", 0, "payoutAmountAfterExciseTax",
                            b.get("amount").getAsDouble() * b.get("odds").getAsDouble(), "mainTaxAmount", 0,
                            "potentialWinAmount", b.get("amount").getAsDouble() * b.get("odds").getAsDouble()),
                    "returnType", null, "bonusType", null, "returnAmount", null));
        }
        List<JsonObject> ev = new ArrayList<>(events);
        // Relations cover only the events of the bets on this page.
        JsonObject rel = relations(ev, false);
        JsonArray results = new JsonArray();
        for (JsonObject e : ev) results.add(result(e));
        return o("total", mine.size(), "bets", o("events", a(ev.stream().map(this::eventJson).collect(Collectors.toList())),
                "bets", a(out), "results", results, "competitors", rel.get("competitors"), "leagues", rel.get("league"),
                "players", a(List.of()), "variants", rel.get("variants"), "sportCategories", rel.get("sportCategories"),
                "seasons", a(List.of()), "stages", a(List.of()),
                "sports", a(ev.stream().map(this::sportOf).distinct().map(id -> o("id", id, "name", s.sports.get(id).get("name"),
                        "type", 1)).collect(Collectors.toList()))));
    }

    private JsonObject myBet(Req r, String betId) {
        for (JsonObject b : s.bets) {
            // A bet of another user counts as not found.
            if (b.get("bet_id").getAsString().equals(betId) && b.get("userId").getAsLong() == r.uid()) return b;
        }
        throw fail(404, "Bet not found");
    }

    private Object shareBet(Req r) {
        JsonObject b = myBet(r, r.b("betId"));
        JsonArray items = new JsonArray();
        // Shares only the selection fields, with no odds or stake.
        for (JsonElement x : b.getAsJsonArray("items")) {
            JsonObject i = x.getAsJsonObject();
            items.add(o("eventId", i.get("eventId"), "marketId", i.get("marketId"), "outcomeId", i.get("outcomeId"),
                    "specifiers", i.has("specifiers") ? i.get("specifiers") : "", "outcomeType", 1, "eventType", 0));
        }
        return share(items);
    }

    private Object cashout(Req r) {
        JsonObject b = myBet(r, r.parts[0]);
        Double offer = cashoutOffer(b);
        // currentAmount is the offer the app showed. If it is missing, dispatch answers 400.
        double asked = r.body().get("currentAmount").getAsDouble();
        if (offer == null) {
            throw fail(400, "Cash-out is not available", "apiErrorCode", 71, "message", "Cash-out is not available",
                    "newAmount", null, "currency", b.get("currency"));
        }
        // More than half a cent off the current offer gives 70 with newAmount, so the app can
        // retry with that amount.
        if (Math.abs(offer - asked) > 0.005) {
            throw fail(400, "Cash-out amount changed", "apiErrorCode", 70, "message", "Cash-out amount changed",
                    "newAmount", String.valueOf(offer), "currency", b.get("currency"));
        }
        // Status 8 marks the bet as cashed out. The offer becomes its win and is credited.
        b.addProperty("status", 8);
        b.addProperty("win", offer);
        changeBalance(r.user, offer);
        return Http.raw(200, Http.envelopeBody("ok", 200, null, o("amount", offer)));
    }

    // ------------------------------------------------------------------ casino

    private static boolean isLiveGame(JsonObject g) {
        return g.has("live") && g.get("live").getAsBoolean();
    }

    private JsonObject gameJson(JsonObject g) {
        JsonObject p = null;
        // The game's producer must exist in the data set. Otherwise p stays null, and dispatch
        // answers 400.
        for (JsonElement x : s.data.getAsJsonObject("casino").getAsJsonArray("producers")) {
            if (x.getAsJsonObject().get("id").getAsLong() == g.get("producer").getAsLong()) p = x.getAsJsonObject();
        }
        return o("id", g.get("id"), "title", g.get("title"), "identifier", g.get("identifier"),
                "producer", o("id", p.get("id"), "name", p.get("name"), "text", p.get("title")),
                "category", g.getAsJsonArray("categories").get(0), "has_live", isLiveGame(g), "categories", g.get("categories"),
                "image", server.mainUrl() + "img/games/" + g.get("id").getAsLong() + ".png");
    }

    private JsonObject images(List<JsonObject> games) {
        JsonObject images = new JsonObject();
        for (JsonObject g : games) {
            String base = server.mainUrl() + "img/games/" + g.get("id").getAsLong();
            images.add(g.get("id").getAsString(), o("rect", base + "-rect.png", "rect_x2", base + "-rect@2x.png",
                    "square", base + ".png", "square_x2", base + "@2x.png"));
        }
        return images;
    }

    private List<JsonObject> gamesOf(JsonObject category) {
        String slug = category.get("slug").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.games.values()) {
            // A game belongs to a category when its categories list that category's slug.
            for (JsonElement c : g.getAsJsonArray("categories")) if (c.getAsString().equals(slug)) out.add(g);
        }
        return out;
    }

    private Object casinoCategories(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : s.data.getAsJsonObject("casino").getAsJsonArray("categories")) {
            JsonObject c = x.getAsJsonObject();
            boolean live = c.has("isLive") && c.get("isLive").getAsBoolean();
            if ("1".equals(r.q("isTop")) && !(c.has("isTop") && c.get("isTop").getAsInt() == 1)) continue;
            // isLive=1 keeps live categories and any other value keeps the rest. Without the
            // parameter, both are kept.
            if (r.q("isLive") != null && live != "1".equals(r.q("isLive"))) continue;
            out.add(o("id", c.get("id"), "name", c.get("name"), "slug", c.get("slug"), "dev_id", c.get("devId"),
                    "is_live", live, "game_count", gamesOf(c).size(), "games", a(List.of())));
        }
        // Sorted by name only when sortType=name. Otherwise the data set's order is kept.
        if ("name".equals(r.q("sortType"))) out.sort(Comparator.comparing(c -> c.get("name").getAsString()));
        return a(out);
    }

    private JsonObject category(Long id, String devId) {
        for (JsonElement x : s.data.getAsJsonObject("casino").getAsJsonArray("categories")) {
            JsonObject c = x.getAsJsonObject();
            // Matches by numeric id or by devId, whichever is given.
            if ((id != null && c.get("id").getAsLong() == id) || (devId != null && c.get("devId").getAsString().equals(devId))) return c;
        }
        return null;
    }

    private Object casinoGames(Req r) {
        List<JsonObject> games = new ArrayList<>(s.games.values());
        if (r.ql("category_id") != null || r.q("dev_id") != null) {
            JsonObject c = category(r.ql("category_id"), r.q("dev_id"));
            // An unknown category yields no games rather than all games.
            games = c == null ? new ArrayList<>() : gamesOf(c);
        }
        String title = r.q("title") == null ? null : r.q("title").toLowerCase(Locale.ROOT);
        games.removeIf(g -> (title != null && !g.get("title").getAsString().toLowerCase(Locale.ROOT).contains(title))
                || (r.qi("producer_id") != null && g.get("producer").getAsInt() != r.qi("producer_id"))
                || ("1".equals(r.q("has_live")) && !isLiveGame(g)));
        int perPage = r.qi("perPage") == null ? 20 : Math.max(1, r.qi("perPage"));
        int page = r.qi("page") == null ? 1 : Math.max(1, r.qi("page"));
        List<JsonObject> pageGames = games.subList(Math.min(games.size(), (page - 1) * perPage), Math.min(games.size(), page * perPage));
        // totalPages is the ceiling, and 0 when no game is left. For example, 45 games at 20 per
        // page give 3.
        return o("pagination", o("page", page, "perPage", perPage, "totalPages", (games.size() + perPage - 1) / perPage,
                        "totalCount", games.size()),
                "items", a(pageGames.stream().map(this::gameJson).collect(Collectors.toList())),
                "gameSuspended", false, "images", images(pageGames));
    }

    private Object gamesByCategories(Req r) {
        int per = r.qi("perCategory") == null ? 10 : r.qi("perCategory");
        List<JsonObject> cats = new ArrayList<>();
        List<String> keys = new ArrayList<>(); // items are keyed as asked: by id for categoriesIds, by devId otherwise
        // Categories named by categoriesIds are keyed by id, and those named by categoriesDevIds
        // by devId. With neither, every category is listed, keyed by devId.
        for (String id : r.qs("categoriesIds")) { cats.add(category(Long.valueOf(id), null)); keys.add(id); }
        for (String dev : r.qs("categoriesDevIds")) { cats.add(category(null, dev)); keys.add(dev); }
        if (cats.isEmpty()) for (JsonElement x : s.data.getAsJsonObject("casino").getAsJsonArray("categories")) {
            cats.add(x.getAsJsonObject()); keys.add(x.getAsJsonObject().get("devId").getAsString());
        }
        JsonObject items = new JsonObject();
        List<JsonObject> all = new ArrayList<>();
        for (int i = 0; i < cats.size(); i++) {
            JsonObject c = cats.get(i);
            // Unknown ids or devIds resolve to null and are left out of items.
            if (c == null) continue;
            List<JsonObject> games = gamesOf(c);
            games.removeIf(g -> r.qi("producer_id") != null && g.get("producer").getAsInt() != r.qi("producer_id"));
            // At most perCategory games per category, 10 by default, after the producer filter.
            games = games.subList(0, Math.min(per, games.size()));
            all.addAll(games);
            items.add(keys.get(i), a(games.stream().map(this::gameJson).collect(Collectors.toList())));
        }
        return o("items", items, "images", images(all));
    }

    private Object gameSession(Req r) {
        JsonObject d = r.body().getAsJsonObject("data");
        String identifier = Store.str(d, "game_identifier");
        JsonObject game = s.games.values().stream().filter(g -> g.get("identifier").getAsString().equals(identifier)).findFirst().orElse(null);
        if (game == null) throw fail(404, "Game not found", "apiErrorCode", 404);
        int ban = disabledSinceSignIn(r.user);
        // The game is looked up before the ban check, so an unknown game gives 404 even to a
        // suspended account.
        if (BAN_CODES.contains(ban)) throw fail(403, "Account suspended", "apiErrorCode", ban, "disabledStatusCode", ban);
        // The launch URL points to the games/{id} route, with a random session value.
        String url = server.mainUrl() + "games/" + identifier + "?session=" + s.randomHex(8);
        return o("launch_options", o("game_url", url, "strategy", "iframe"), "gameLaunchUrl", url);
    }

    // ------------------------------------------------------------------ promotions, forecast, tournaments

    private Object promotions(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : s.data.getAsJsonArray("promotions")) {
            JsonObject p = x.getAsJsonObject();
            String img = server.mainUrl() + "img/promo/" + p.get("id").getAsLong();
            // Image URLs are built from the promotion id. The landing page is served by
            // promotionPage.
            out.add(o("id", p.get("id"), "title", p.get("title"), "description", p.get("description"),
                    "mobileDescription", p.get("description"), "type", p.get("type"), "promotionType", p.get("type"),
                    "bonusId", p.has("bonusId") ? p.get("bonusId") : null, "landing", server.mainUrl() + "promotions/" + p.get("landing").getAsString(),
                    "externalLink", null, "term", "", "imageData", o("original", img + ".png", "webp", img + ".webp"),
                    "mobileImageData", o("original", img + "-m.png", "webp", img + "-m.webp"),
                    "backgroundImageData", null, "foregroundImageData", null, "tournamentFrontendIdentifier", null));
        }
        return a(out);
    }

    /** A promotion's page (its landing address): its title and description. */
    private Object promotionPage(Req r) {
        for (JsonElement x : s.data.getAsJsonArray("promotions")) {
            JsonObject p = x.getAsJsonObject();
            // Matches the path segment against each promotion's landing.
            if (!p.get("landing").getAsString().equals(r.parts[0])) continue;
            return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><h1>"
                    + p.get("title").getAsString() + "</h1><p>" + p.get("description").getAsString() + "</p></body></html>");
        }
        throw fail(404, "Not found");
    }

    private JsonObject forecastEvent(long id) {
        JsonObject e = s.events.get(id);
        JsonObject l = league(e);
        JsonArray score = e.has("score") ? e.getAsJsonArray("score") : null;
        List<JsonObject> outcomes = new ArrayList<>();
        for (JsonElement m : e.getAsJsonArray("markets")) {
            // Only market 1's outcomes are offered. outcomeSelection numbers them 1, 2, 3 in data
            // order.
            if (m.getAsJsonObject().get("id").getAsInt() != 1) continue;
            int sel = 1;
            for (JsonElement oc : m.getAsJsonObject().getAsJsonArray("outcomes")) {
                outcomes.add(o("id", oc.getAsJsonArray().get(0), "marketId", 1, "outcomeSelection", sel++));
            }
        }
        return o("id", id, "event_name", name(e.get("c1")) + " - " + name(e.get("c2")), "team1", name(e.get("c1")),
                "team2", name(e.get("c2")), "league_id", l.get("id").getAsString(), "league_name", l.get("name"),
                "sport_id", l.get("sportId").getAsString(), "sport_name", s.sports.get(l.get("sportId").getAsLong()).get("name"),
                "status", Store.eventStatus(e), "time", s.time(e.get("start").getAsLong()),
                "team1Score", score == null ? null : score.get(0).getAsString(), "team2Score", score == null ? null : score.get(1).getAsString(),
                "result", null, "eventTranslationSlug", null, "leagueTranslationSlug", null, "outcomes", a(outcomes));
    }

    private Object forecastActive(JsonObject user) {
        JsonObject f = s.data.getAsJsonObject("forecast");
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement id : f.getAsJsonArray("events")) events.add(forecastEvent(id.getAsLong()));
        // The round's requirements go through requirements(), so a deposit override shows here
        // too.
        return o("forecast", o("id", f.get("id"), "events", a(events), "winningCombinations", f.get("winningCombinations"),
                        "requirements", requirements(f), "currency", f.get("currency")),
                "user_forecast", user != null && user.has("forecast") ? forecastJson(user, user.getAsJsonObject("forecast")) : null,
                "apiErrorCode", null);
    }

    private JsonObject forecastJson(JsonObject user, JsonObject uf) {
        JsonObject status = new JsonObject();
        // Every picked event is reported as pending.
        for (String k : uf.getAsJsonObject("outcomes").keySet()) status.addProperty(k, "pending");
        return o("forecast_id", uf.get("forecastId"), "id", uf.get("id"), "is_calculated", 0, "outcomes", uf.get("outcomes"),
                "time", uf.get("time"), "user_id", user.get("id"), "winningCombinationsCount", null,
                "winningCombinations", s.data.getAsJsonObject("forecast").get("winningCombinations"),
                "currency", s.data.getAsJsonObject("forecast").get("currency"), "outcomesStatus", status, "status", "pending");
    }

    /** The round's entry conditions; -Dstandin.forecastDeposit=<amount> sets the deposit they ask for. */
    private JsonObject requirements(JsonObject f) {
        // Copies the requirements, so the override does not change the data set.
        JsonObject req = f.getAsJsonObject("requirements").deepCopy();
        if (System.getProperty("standin.forecastDeposit") != null) req.addProperty("deposit", Double.parseDouble(System.getProperty("standin.forecastDeposit")));
        return req;
    }

    /** Needs the round's deposit requirement within its days; one forecast per user and round, every event picked. */
    private Object makeForecast(Req r) {
        JsonObject f = s.data.getAsJsonObject("forecast");
        // The id must be the current round's.
        if (r.body().get("forecastId").getAsInt() != f.get("id").getAsInt()) throw fail(404, "Forecast round not found");
        // One forecast per user, kept on the user. A second one is refused with apiErrorCode 2.
        if (r.user.has("forecast")) throw fail(400, "Forecast already made", "apiErrorCode", 2);
        JsonObject req = requirements(f);
        // The window starts days × 86,400,000 ms before now.
        long since = System.currentTimeMillis() - req.get("days").getAsLong() * 86_400_000L;
        // Sums the user's successful deposits inside the window. For example, with days 7 and
        // deposit 20, deposits of 15 and 10 in the last week total 25 and pass.
        double deposits = s.payments.stream().filter(p -> p.get("userId").getAsLong() == r.uid() && p.get("direction").getAsString().equals("in")
                && p.get("status").getAsString().equals("success") && Store.parseTime(p.get("time").getAsString()) >= since)
                .mapToDouble(p -> p.get("amount").getAsDouble()).sum();
        if (deposits < req.get("deposit").getAsDouble()) throw fail(403, "Deposit requirement not met", "apiErrorCode", 63); // 63: the app's forecast deposit dialog (ForecastTabFragment.makeForecastErrorState)
        JsonObject outcomes = r.body().getAsJsonObject("outcomes");
        for (JsonElement id : f.getAsJsonArray("events")) {
            // Each round event needs a pick under its id, between 0 and 2.
            JsonElement pick = outcomes.get(id.getAsString());
            if (pick == null || pick.getAsInt() < 0 || pick.getAsInt() > 2) throw fail(400, "Every event needs a pick"); // 1 home, 0 draw, 2 away (the app's mapForecastSelectedOutcomes)
        }
        // The time is stamped in minutes since s.startMillis, like other stored times.
        r.user.add("forecast", o("forecastId", f.get("id"), "id", s.nextId(), "outcomes", outcomes,
                "time", s.time((System.currentTimeMillis() - s.startMillis) / 60_000L)));
        return forecastActive(r.user);
    }

    private Object forecastHistory(Req r) {
        JsonObject f = s.data.getAsJsonObject("forecast");
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement id : f.getAsJsonArray("events")) events.add(forecastEvent(id.getAsLong()));
        // The round's events are keyed by the round id.
        return o("events", o(f.get("id").getAsString(), a(events)),
                "forecasts", r.user.has("forecast") ? a(List.of(forecastJson(r.user, r.user.getAsJsonObject("forecast")))) : a(List.of()));
    }

    private JsonObject tournament(String id) {
        for (JsonElement t : s.data.getAsJsonArray("tournaments")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject();
        }
        return null;
    }

    private JsonObject participations(JsonObject u) {
        // Created empty on first use and kept on the user.
        if (!u.has("tournaments")) u.add("tournaments", new JsonObject());
        return u.getAsJsonObject("tournaments");
    }

    private boolean participates(JsonObject u, String id) {
        JsonObject p = participations(u);
        return p.has(id) && p.get(id).getAsBoolean();
    }

    private Object tournaments(Req r) {
        List<JsonObject> ts = new ArrayList<>(), boards = new ArrayList<>(), users = new ArrayList<>();
        for (JsonElement x : s.data.getAsJsonArray("tournaments")) {
            JsonObject t = x.getAsJsonObject();
            boolean finished = t.has("finished") && t.get("finished").getAsBoolean(); // a recently finished one stays listed
            // end is in minutes after s.startMillis. Rounds already over are hidden unless flagged
            // finished.
            if (!finished && s.startMillis + t.get("end").getAsLong() * 60_000L < System.currentTimeMillis()) continue;
            ts.add(o("id", t.get("id"), "title", t.get("title"), "prizeFund", t.get("prizeFund"), "prizeFundCurrency", t.get("currency"),
                    "startDateTime", s.time(t.get("start").getAsLong()), "endDateTime", s.time(t.get("end").getAsLong()),
                    "participationConfirmationType", 1, "finishedAt", finished ? s.time(t.get("end").getAsLong()) : null));
            // points maps user id to points. It is sorted with the most points first.
            List<Map.Entry<String, JsonElement>> ranking = new ArrayList<>(t.getAsJsonObject("points").entrySet());
            // For example, {"7":30,"9":50} ranks user 9 first and user 7 second.
            ranking.sort((a1, b1) -> Double.compare(b1.getValue().getAsDouble(), a1.getValue().getAsDouble()));
            for (JsonElement lb : t.getAsJsonArray("leaderboards")) {
                JsonObject l = lb.getAsJsonObject();
                boards.add(o("id", l.get("id"), "tournamentId", t.get("id"), "title", l.get("title"), "colorScheme", 1,
                        "minimumBetCoefficient", l.get("minCoefficient"), "minimumBetAmount", l.get("minBet"),
                        "maximumBetAmount", l.get("maxBet"), "prizeFund", l.get("prizeFund"), "currency", t.get("currency"),
                        "userCount", ranking.size(), "totalUserCount", ranking.size()));
                for (int i = 0; i < ranking.size(); i++) {
                    JsonObject u = s.users.get(Long.valueOf(ranking.get(i).getKey()));
                    // A signed-in caller sees only their own rows, while an anonymous caller sees
                    // every row. Every ranked user must exist and have a known country.
                    if (r.user != null && u != r.user) continue;
                    users.add(o("tournamentId", t.get("id"), "leaderboardId", l.get("id"), "nickname", u.get("firstName"),
                            "place", i + 1, "points", ranking.get(i).getValue(), "possibleWinning", i == 0 ? l.get("prizeFund") : 0,
                            "currency", t.get("currency"), "alpha3", country(Store.str(u, "country")).get("alpha3")));
                }
            }
        }
        return o("tournaments", a(ts), "leaderboards", a(boards), "authorizedUsers", a(users));
    }

    // ------------------------------------------------------------------ payments and documents

    /** The app's payment status codes (0 pending, 1 ordered, 2 resolved, 6 cancelled); a pending withdrawal waits as ordered. */
    private static final Map<String, String> PAYMENT_STATUS = Map.of("pending", "1", "success", "2", "cancelled", "6");

    private Object paymentHistory(Req r) {
        // An empty type list keeps every type.
        List<String> types = r.qs("type");
        Long from = Store.parseTime(r.q("from")), till = Store.parseTime(r.q("till"));
        List<JsonObject> mine = s.payments.stream().filter(p -> p.get("userId").getAsLong() == r.uid())
                .filter(p -> types.isEmpty() || types.contains(p.get("type").getAsString()))
                .filter(p -> {
                    long t = Store.parseTime(p.get("time").getAsString());
                    // till is extended by 86,399,000 ms, one day less a second. For example, a
                    // till of a day's start includes that whole day.
                    return (from == null || t >= from) && (till == null || t <= till + 86_399_000L);
                })
                .sorted(Comparator.comparing((JsonObject p) -> p.get("time").getAsString()).reversed())
                .collect(Collectors.toList());
        int limit = r.qi("limit") == null ? 20 : r.qi("limit");
        int page = r.qi("page") == null ? 1 : Math.max(1, r.qi("page"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : mine.subList(Math.min(mine.size(), (page - 1) * limit), Math.min(mine.size(), page * limit))) {
            // The amount is formatted with two decimals in Locale.ROOT, so the decimal point is
            // always ".".
            String amount = String.format(Locale.ROOT, "%.2f", p.get("amount").getAsDouble());
            // Only pending payments that were created cancellable can be cancelled.
            boolean cancellable = p.has("cancellable") && p.get("cancellable").getAsBoolean() && p.get("status").getAsString().equals("pending");
            out.add(o("id", p.get("id").getAsString(), "account_id", p.get("userId").getAsString(), "amount", amount,
                    "amountInBaseCurrency", amount, "amount_usd", amount, "balance", null, "currency", "EUR",
                    "direction", p.get("direction").getAsString().equals("in") ? "1" : "0", "method", p.get("method"), "paymentiqMaskedAccount", "****1111",
                    "paymentiqPsp", "standin", "paymentiqTypeId", p.get("type"), "paymentiqTypeName", p.get("method"),
                    "providerTransferId", "tr-" + p.get("id").getAsString(), "status", PAYMENT_STATUS.get(p.get("status").getAsString()), "term", "",
                    "time", p.get("time"), "type", p.get("type"), "user_id", p.get("userId").getAsString(),
                    "isHideCancelWithdrawalButton", !cancellable, "isCancellable", cancellable));
        }
        return o("page", String.valueOf(page), "limit", String.valueOf(limit), "total", mine.size(), "payments", a(out));
    }

    private Object cancelPayment(Req r) {
        for (JsonObject p : s.payments) {
            // Payments of other users count as not found.
            if (!p.get("id").getAsString().equals(r.parts[0]) || p.get("userId").getAsLong() != r.uid()) continue;
            if (!(p.has("cancellable") && p.get("cancellable").getAsBoolean() && p.get("status").getAsString().equals("pending"))) {
                throw fail(400, "Payment cannot be cancelled");
            }
            p.addProperty("status", "cancelled");
            // Credits back the amount that cashierPage debited when the withdrawal was made.
            changeBalance(r.user, p.get("amount").getAsDouble());
            return o("id", p.get("id"), "status", "cancelled");
        }
        throw fail(404, "Payment not found");
    }

    private List<JsonObject> documents(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.documents) {
            if (d.get("userId").getAsLong() != u.get("id").getAsLong()) continue;
            // Writes localeId and rejectReason into the stored documents, so every later read sees
            // them too.
            d.addProperty("localeId", "en");
            if (!d.has("rejectReason")) d.add("rejectReason", null);
            out.add(d);
        }
        return out;
    }

    /** Accepts a named, base64-encoded file up to 5 MB; it waits for review (status 0; 1 approved, 2 rejected, 3 seen). */
    private JsonObject upload(JsonObject u, JsonObject file) {
        String name = Store.str(file, "name");
        byte[] bytes;
        try {
            // The MIME decoder accepts line breaks in the data. A missing data field also fails
            // here and gives the same 400.
            bytes = Base64.getMimeDecoder().decode(Store.str(file, "data"));
        } catch (RuntimeException e) {
            throw fail(400, "File data is not base64");
        }
        // The file must have a name and between 1 byte and 5 MB (5,242,880 bytes) of data.
        if (name == null || bytes.length == 0 || bytes.length > 5 * 1024 * 1024) throw fail(400, "File is empty or too large");
        // A new document waits for review at status 0. Its updatedAt is in minutes since
        // s.startMillis.
        JsonObject d = o("id", s.nextId(), "userId", u.get("id"), "uploadName", name, "status", 0, "rejectReason", null,
                "updatedAt", s.time((System.currentTimeMillis() - s.startMillis) / 60_000L), "localeId", "en");
        s.documents.add(d);
        return d;
    }

    private static String nz(String v) {
        // Null becomes "", so optional text fields are stored and answered as empty text.
        return v == null ? "" : v;
    }
}
