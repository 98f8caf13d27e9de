// Stand-in for centrifuge-java (io.github.centrifugal:centrifuge-java, pre-0.2 API), which no registry
// serves in that version. Plain JSON over an OkHttp WebSocket (see Client.java for the wire format).
package io.github.centrifugal.centrifuge;

public class Subscription {
    final Client client;
    final String channel;
    final SubscriptionEventListener listener;
    /** subscribe() was called and unsubscribe() was not called since. */
    boolean wanted;
    /** The subscribe command went out on the current connection. */
    boolean sent;

    Subscription(Client client, String channel, SubscriptionEventListener listener) {
        this.client = client;
        this.channel = channel;
        this.listener = listener;
    }

    public void subscribe() {
        client.subscribe(this);
    }

    public void unsubscribe() {
        client.unsubscribe(this);
    }
}
