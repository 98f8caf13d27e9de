// Stand-in for the platform's Centrifugo socket (wss://centrifugo.<domain>/connection/websocket),
// served by StandInServer through MockWebServer's WebSocket upgrade. Plain JSON text frames:
// client {"id":N,"method":"connect|subscribe|unsubscribe|refresh","params":{...}}; server replies
// {"id":N,"result":{...}} or {"id":N,"error":{"code":K,"message":"M"}} (109 = token expired) and
// pushes {"push":{"type":"publication|join|disconnect",...}}; publication data is
// {"event":"<key>","payload":{...}}.
package standin.server;

import static standin.server.Http.o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps issued socket tokens with their expiry and the set of connected clients, each a WebSocket
 * listener that answers connect, refresh, subscribe and unsubscribe frames. A client joins the
 * shared set only after a connect or refresh with a known, unexpired token, and until then every
 * other method is refused with 101. publish sends a publication to every client that holds the
 * channel, and expire and closeAll push a disconnect before closing sockets and dropping them from
 * the set.
 */
final class SocketHub {
    /** Lifetime of a socket token from GET web-sockets/get-token, in seconds. */
    static final long TOKEN_TTL_SEC = Long.getLong("standin.socketTokenTtl", 600);

    private final Store store;
    /** socket token to {userId, exp (epoch seconds)}. */
    private final Map<String, long[]> tokens = new ConcurrentHashMap<>();
    private final Set<Client> clients = ConcurrentHashMap.newKeySet();

    SocketHub(Store store) {
        this.store = store;
    }

    String issueToken(long userId) {
        String token = store.randomHex(16);
        // A token here is a random hex string checked only by lookup in this map, whereas
        // Centrifugo validates a signed JWT.
        tokens.put(token, new long[] {userId, System.currentTimeMillis() / 1000 + TOKEN_TTL_SEC});
        return token;
    }

    WebSocketListener newClient() {
        return new Client();
    }

    /** Channels somebody is subscribed to right now. */
    Set<String> channels() {
        Set<String> all = ConcurrentHashMap.newKeySet();
        for (Client c : clients) all.addAll(c.channels);
        return all;
    }

    void publish(String channel, String event, Object payload) {
        String frame = o("push", o("type", "publication", "channel", channel,
                "data", o("event", event, "payload", payload))).toString();
        for (Client c : clients) if (c.channels.contains(channel)) c.ws.send(frame);
    }

    /** Disconnects clients whose token has expired without a refresh. */
    void expire() {
        long now = System.currentTimeMillis() / 1000;
        for (Client c : clients) {
            if (c.exp > 0 && c.exp < now) {
                c.ws.send(o("push", o("type", "disconnect", "reason", "token expired", "reconnect", true)).toString());
                c.ws.close(3005, "token expired");
                clients.remove(c);
            }
        }
    }

    void closeAll() {
        for (Client c : clients) {
            c.ws.send(o("push", o("type", "disconnect", "reason", "shutdown", "reconnect", true)).toString());
            c.ws.close(1001, "shutdown");
        }
        clients.clear();
    }

    private final class Client extends WebSocketListener {
        WebSocket ws;
        long userId;
        long exp;
        final Set<String> channels = ConcurrentHashMap.newKeySet();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            ws = webSocket;
            JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
            long id = msg.has("id") ? msg.get("id").getAsLong() : 0;
            String method = Store.str(msg, "method");
            JsonObject params = msg.has("params") ? msg.getAsJsonObject("params") : new JsonObject();
            if ("connect".equals(method) || "refresh".equals(method)) {
                long[] t = tokens.get(Store.str(params, "token"));
                long now = System.currentTimeMillis() / 1000;
                if (t == null) {
                    reply(id, null, 101, "unauthorized");
                } else if (t[1] < now) {
                    reply(id, null, 109, "token expired");
                } else if ("refresh".equals(method) && t[0] != userId) {
                    reply(id, null, 101, "unauthorized");
                } else {
                    userId = t[0];
                    exp = t[1];
                    clients.add(this);
                    reply(id, o("client", Integer.toHexString(hashCode()), "version", "standin",
                            "expires", true, "ttl", t[1] - now), 0, null);
                }
            } else if (!clients.contains(this)) {
                reply(id, null, 101, "unauthorized");
            } else if ("subscribe".equals(method)) {
                String channel = Store.str(params, "channel");
                if (channel == null) {
                    reply(id, null, 107, "bad request");
                } else if (channel.contains("#") && !channel.endsWith("#" + userId)) {
                    reply(id, null, 103, "permission denied");
                } else if (!channels.add(channel)) {
                    reply(id, null, 105, "already subscribed");
                } else {
                    reply(id, o(), 0, null);
                    ws.send(o("push", o("type", "join", "channel", channel)).toString());
                    if (channel.equals("public:sportsbook")) {
                        // The feed's current state, as the platform sends it on change.
                        for (String e : new String[] {"feed-is-up", "live-odds-enabled", "live-bets-enabled"}) {
                            ws.send(o("push", o("type", "publication", "channel", channel,
                                    "data", o("event", e, "payload", o()))).toString());
                        }
                    }
                }
            } else if ("unsubscribe".equals(method)) {
                channels.remove(Store.str(params, "channel"));
                reply(id, o(), 0, null);
            } else {
                reply(id, null, 104, "method not found");
            }
        }

        private void reply(long id, JsonObject result, int code, String message) {
            ws.send((result != null ? o("id", id, "result", result)
                    : o("id", id, "error", o("code", code, "message", message))).toString());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            clients.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            clients.remove(this);
        }
    }
}
