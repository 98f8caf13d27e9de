// Stand-in for centrifuge-java (io.github.centrifugal:centrifuge-java, pre-0.2 API), which no registry
// serves in that version. Plain JSON over an OkHttp WebSocket (see Client.java for the wire format).
package io.github.centrifugal.centrifuge;

public class DisconnectEvent {
    private final String reason;
    private final Boolean reconnect;

    DisconnectEvent(String reason, Boolean reconnect) {
        this.reason = reason;
        this.reconnect = reconnect;
    }

    public String getReason() {
        return reason;
    }

    public Boolean getReconnect() {
        return reconnect;
    }
}
