// Stand-in for centrifuge-java (io.github.centrifugal:centrifuge-java, pre-0.2 API), which no registry
// serves in that version. Plain JSON over an OkHttp WebSocket (see Client.java for the wire format).
package io.github.centrifugal.centrifuge;

public abstract class SubscriptionEventListener {
    public void onPublish(Subscription sub, PublishEvent event) {
    }

    public void onJoin(Subscription sub, JoinEvent event) {
    }

    public void onSubscribeSuccess(Subscription sub, SubscribeSuccessEvent event) {
    }

    public void onSubscribeError(Subscription sub, SubscribeErrorEvent event) {
    }
}
