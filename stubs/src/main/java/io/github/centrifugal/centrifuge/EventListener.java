// Stand-in for centrifuge-java (io.github.centrifugal:centrifuge-java, pre-0.2 API), which no registry
// serves in that version. Plain JSON over an OkHttp WebSocket (see Client.java for the wire format).
package io.github.centrifugal.centrifuge;

public abstract class EventListener {
    public void onConnect(Client client, ConnectEvent event) {
    }

    public void onDisconnect(Client client, DisconnectEvent event) {
    }

    public void onError(Client client, ErrorEvent event) {
    }

    public void onMessage(Client client, MessageEvent event) {
    }

    public void onJoin(Client client, ServerJoinEvent event) {
    }

    public void onPublish(Client client, ServerPublishEvent event) {
    }

    public void onRefresh(Client client, RefreshEvent event, TokenCallback cb) {
    }
}
