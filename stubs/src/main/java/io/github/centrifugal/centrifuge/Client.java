// Stand-in for centrifuge-java (io.github.centrifugal:centrifuge-java, pre-0.2 API), which no registry
// serves in that version. The client connects over an OkHttp WebSocket to the endpoint as given
// (query kept) and speaks plain JSON text frames, the format of the stand-in platform server:
//   client -> server  {"id":N,"method":"connect","params":{"token":"T"}}
//                     {"id":N,"method":"subscribe","params":{"channel":"C"}}
//                     {"id":N,"method":"unsubscribe","params":{"channel":"C"}}
//                     {"id":N,"method":"refresh","params":{"token":"T"}}
//   server -> client  {"id":N,"result":{...}} or {"id":N,"error":{"code":K,"message":"M"}}
//                     {"push":{"type":"publication","channel":"C","data":{...}}}
//                     {"push":{"type":"join","channel":"C"}}
//                     {"push":{"type":"message","data":{...}}}
//                     {"push":{"type":"disconnect","reason":"R","reconnect":true|false}}
// A connect error with code 109 (token expired) asks the listener's onRefresh for a new token,
// which is sent with "refresh". Publication and message data reach the listeners as the UTF-8
// bytes of the JSON text.
package io.github.centrifugal.centrifuge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class Client {
    private static final int TOKEN_EXPIRED = 109;
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String endpoint;
    private final EventListener listener;
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private final Map<Integer, Subscription> subscribeReplies = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile String token = "";
    private WebSocket webSocket;
    private boolean connected;
    private volatile int connectId;

    /**
     * The opts argument is ignored here, while centrifuge-java takes its connection settings from
     * the Options it is given.
     */
    public Client(String endpoint, Options opts, EventListener listener) {
        this.endpoint = endpoint;
        this.listener = listener;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Opens the connection; does nothing while one is open or being opened. */
    public synchronized void connect() {
        if (webSocket != null) {
            return;
        }
        webSocket = HTTP.newWebSocket(new Request.Builder().url(endpoint).build(), new Frames());
    }

    public void disconnect() {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
        }
        if (socket != null && drop(socket, "clean disconnect", false)) {
            socket.close(1000, "clean disconnect");
        }
    }

    public Subscription getSubscription(String channel) {
        return subscriptions.get(channel);
    }

    public synchronized Subscription newSubscription(String channel, SubscriptionEventListener listener) {
        if (subscriptions.containsKey(channel)) {
            throw new IllegalStateException("Duplicate subscription: " + channel);
        }
        Subscription subscription = new Subscription(this, channel, listener);
        subscriptions.put(channel, subscription);
        return subscription;
    }

    synchronized void subscribe(Subscription subscription) {
        subscription.wanted = true;
        if (connected && !subscription.sent) {
            sendSubscribe(subscription);
        }
    }

    synchronized void unsubscribe(Subscription subscription) {
        subscription.wanted = false;
        if (connected && subscription.sent) {
            send("unsubscribe", "channel", subscription.channel);
        }
        subscription.sent = false;
    }

    private void sendSubscribe(Subscription subscription) {
        subscription.sent = true;
        subscribeReplies.put(send("subscribe", "channel", subscription.channel), subscription);
    }

    private synchronized int send(String method, String param, String value) {
        int id = ids.incrementAndGet();
        JsonObject params = new JsonObject();
        params.addProperty(param, value);
        JsonObject command = new JsonObject();
        command.addProperty("id", id);
        command.addProperty("method", method);
        command.add("params", params);
        if (webSocket != null) {
            webSocket.send(command.toString());
        }
        return id;
    }

    /** Ends the given connection once; false when it was already ended or replaced. */
    private boolean drop(WebSocket socket, String reason, boolean reconnect) {
        synchronized (this) {
            if (socket != webSocket) {
                return false;
            }
            webSocket = null;
            connected = false;
            subscribeReplies.clear();
            for (Subscription subscription : subscriptions.values()) {
                subscription.sent = false;
            }
        }
        listener.onDisconnect(this, new DisconnectEvent(reason, reconnect));
        return true;
    }

    private void onReply(WebSocket socket, int id, JsonObject reply) {
        JsonObject error = reply.has("error") ? reply.getAsJsonObject("error") : null;
        String message = error != null && error.has("message") ? error.get("message").getAsString() : "";
        if (id == connectId) {
            if (error == null) {
                onConnected();
            } else if (error.has("code") && error.get("code").getAsInt() == TOKEN_EXPIRED) {
                listener.onRefresh(this, new RefreshEvent(), newToken -> {
                    token = newToken;
                    connectId = send("refresh", "token", newToken);
                });
            } else {
                listener.onError(this, new ErrorEvent(new Exception(message)));
                if (drop(socket, message, false)) {
                    socket.close(1000, null);
                }
            }
            return;
        }
        Subscription subscription = subscribeReplies.remove(id);
        if (subscription == null) {
            return;
        }
        if (error == null) {
            subscription.listener.onSubscribeSuccess(subscription, new SubscribeSuccessEvent());
        } else {
            synchronized (this) {
                subscription.wanted = false;
                subscription.sent = false;
            }
            subscription.listener.onSubscribeError(subscription, new SubscribeErrorEvent(message));
        }
    }

    private void onConnected() {
        synchronized (this) {
            if (connected) {
                return;
            }
            connected = true;
        }
        listener.onConnect(this, new ConnectEvent());
        // Channels asked for before the connection was up (or before a reconnect) go out now.
        List<Subscription> waiting = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : subscriptions.values()) {
                if (subscription.wanted && !subscription.sent) {
                    waiting.add(subscription);
                }
            }
            for (Subscription subscription : waiting) {
                sendSubscribe(subscription);
            }
        }
    }

    private void onPush(WebSocket socket, JsonObject push) {
        String type = push.has("type") ? push.get("type").getAsString() : "";
        String channel = push.has("channel") ? push.get("channel").getAsString() : null;
        Subscription subscription = channel != null ? subscriptions.get(channel) : null;
        switch (type) {
            case "publication":
                if (subscription != null) {
                    subscription.listener.onPublish(subscription, new PublishEvent(bytes(push.get("data"))));
                } else {
                    listener.onPublish(this, new ServerPublishEvent(bytes(push.get("data"))));
                }
                break;
            case "join":
                if (subscription != null) {
                    subscription.listener.onJoin(subscription, new JoinEvent(channel));
                } else {
                    listener.onJoin(this, new ServerJoinEvent(channel));
                }
                break;
            case "message":
                listener.onMessage(this, new MessageEvent(bytes(push.get("data"))));
                break;
            case "disconnect":
                String reason = push.has("reason") ? push.get("reason").getAsString() : "";
                boolean reconnect = push.has("reconnect") && push.get("reconnect").getAsBoolean();
                if (drop(socket, reason, reconnect)) {
                    socket.close(1000, null);
                }
                break;
            default:
                break;
        }
    }

    private static byte[] bytes(JsonElement data) {
        return (data == null ? "" : data.toString()).getBytes(StandardCharsets.UTF_8);
    }

    private final class Frames extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (Client.this) {
                if (socket != webSocket) {
                    return;
                }
                connectId = send("connect", "token", token);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (Client.this) {
                if (socket != webSocket) {
                    return;
                }
            }
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            if (frame.has("push")) {
                onPush(socket, frame.getAsJsonObject("push"));
            } else if (frame.has("id")) {
                onReply(socket, frame.get("id").getAsInt(), frame);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            drop(socket, reason.isEmpty() ? "connection closed" : reason, true);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            synchronized (Client.this) {
                if (socket != webSocket) {
                    return;
                }
            }
            listener.onError(Client.this, new ErrorEvent(t));
            // Here, as after onClosing or a disconnect push, the connection stays closed even
            // though the listener hears reconnect=true; centrifuge-java reconnects by itself after
            // such a loss until disconnect() is called.
            drop(socket, "connection closed", true);
        }
    }
}
