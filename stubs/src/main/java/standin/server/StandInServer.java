// Stand-in for the betting platform's server: serves the REST API (Routes) and the Centrifugo
// socket (SocketHub) over HTTPS/WSS on one loopback port, answering from a small in-memory data
// set (Store, standin/server/data.json). The app reaches it through settings only: the remote
// config value PLATFORM_SERVER_DOMAIN = "sportsbook.test:<port>", a hosts file that maps the
// domain's names to the loopback address (-Djdk.net.hosts.file) and a trust store holding the
// server's self-signed certificate (-Djavax.net.ssl.trustStore). start() writes these files and
// sets the system properties; main() runs the server on its own.
package standin.server;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import okhttp3.Protocol;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StandInServer implements Closeable {
    /** The domain that replaces sportsbook.example in the app's URLs (plus ":port"). */
    public static final String DOMAIN = "sportsbook.test";
    private static final String[] HOSTS = {DOMAIN, "platform." + DOMAIN, "centrifugo." + DOMAIN,
        "staging." + DOMAIN, "platform.staging." + DOMAIN, "centrifugo.staging." + DOMAIN};
    private static final String STORE_PASSWORD = "changeit";

    final Store store;
    final SocketHub hub;
    private final MockWebServer web = new MockWebServer();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-server-timer");
        t.setDaemon(true);
        return t;
    });
    private final Routes routes;
    private int tick;
    /** Per live event whose own page loaded, the odds moves made since while its channel had a subscriber; each announces its broadcast (data "broadcast"). */
    final java.util.Map<Long, Integer> watchedMoves = new java.util.concurrent.ConcurrentHashMap<>();

    private StandInServer() {
        store = new Store("/standin/server/data.json");
        hub = new SocketHub(store);
        routes = new Routes(this);
    }

    /** Starts a server on a free loopback port (or -Dstandin.port) with the settings the app needs. */
    public static StandInServer start() {
        return start(Integer.getInteger("standin.port", 0));
    }

    public static synchronized StandInServer start(int port) {
        try {
            Path dir = Paths.get(System.getProperty("standin.dir", "target/standin")).toAbsolutePath();
            Files.createDirectories(dir);
            if (System.getProperty("jdk.net.hosts.file") == null) {
                // Takes effect only if nothing in this JVM has resolved a name yet (main does this first).
                System.setProperty("jdk.net.hosts.file", dir.resolve("hosts").toString());
            }
            writeHosts(Paths.get(System.getProperty("jdk.net.hosts.file")));
            HeldCertificate certificate = certificate(dir);
            writeTrustStore(dir, certificate);

            StandInServer server = new StandInServer();
            server.web.useHttps(serverTls(certificate), false);
            server.web.setProtocols(List.of(Protocol.HTTP_1_1));
            server.web.setDispatcher(server.routes);
            server.web.start(InetAddress.getLoopbackAddress(), port);

            String domain = server.domain();
            System.setProperty("remoteconfig.PLATFORM_SERVER_DOMAIN", domain);
            Path config = dir.resolve("remoteconfig.properties");
            Files.write(config, ("PLATFORM_SERVER_DOMAIN=" + domain + "\n").getBytes(StandardCharsets.UTF_8));
            if (System.getProperty("remoteconfig.file") == null) System.setProperty("remoteconfig.file", config.toString());

            long oddsEvery = Long.getLong("standin.oddsTickSeconds", 10);
            if (oddsEvery > 0) server.timer.scheduleAtFixedRate(server::moveOdds, oddsEvery, oddsEvery, TimeUnit.SECONDS);
            server.timer.scheduleAtFixedRate(server.hub::expire, 5, 5, TimeUnit.SECONDS);
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /**
     * TLS of the server side, chosen per connection. Where Conscrypt is the JVM's first security
     * provider (Robolectric installs it for each test), the JDK's own TLS server cannot start (its
     * EC parameters then come from Conscrypt), so the server takes its TLS from Conscrypt too.
     */
    private static SSLSocketFactory serverTls(HeldCertificate certificate) {
        HandshakeCertificates keys = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        return new SSLSocketFactory() {
            private SSLSocketFactory current() {
                try {
                    Provider conscrypt = Security.getProvider("Conscrypt");
                    SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
                    context.init(new KeyManager[] {keys.keyManager()}, new TrustManager[] {keys.trustManager()}, null);
                    return context.getSocketFactory();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override public String[] getDefaultCipherSuites() { return current().getDefaultCipherSuites(); }
            @Override public String[] getSupportedCipherSuites() { return current().getSupportedCipherSuites(); }
            @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
                return current().createSocket(s, host, port, autoClose);
            }
            @Override public Socket createSocket(String host, int port) throws IOException { return current().createSocket(host, port); }
            @Override public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
                return current().createSocket(host, port, local, localPort);
            }
            @Override public Socket createSocket(InetAddress host, int port) throws IOException { return current().createSocket(host, port); }
            @Override public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
                return current().createSocket(host, port, local, localPort);
            }
        };
    }

    private static void writeHosts(Path file) throws IOException {
        StringBuilder names = new StringBuilder("localhost");
        for (String h : HOSTS) names.append(' ').append(h);
        // The machine's own name, so InetAddress.getLocalHost() keeps working with this file.
        String hostname = System.getenv("HOSTNAME");
        Path etc = Paths.get("/etc/hostname");
        if ((hostname == null || hostname.isEmpty()) && Files.isReadable(etc)) {
            hostname = new String(Files.readAllBytes(etc), StandardCharsets.UTF_8).trim();
        }
        if (hostname != null && !hostname.isEmpty()) names.append(' ').append(hostname);
        String line = InetAddress.getLoopbackAddress().getHostAddress() + " " + names + "\n";
        if (Files.exists(file) && new String(Files.readAllBytes(file), StandardCharsets.UTF_8).equals(line)) return;
        Files.createDirectories(file.toAbsolutePath().getParent());
        Path tmp = Files.createTempFile(file.toAbsolutePath().getParent(), "hosts", ".tmp");
        Files.write(tmp, line.getBytes(StandardCharsets.UTF_8));
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** The server's certificate, kept in the settings directory so every start (and JVM) shares it. */
    private static HeldCertificate certificate(Path dir) throws IOException {
        Path pem = dir.resolve("server.pem");
        if (Files.exists(pem)) {
            HeldCertificate held = HeldCertificate.decode(new String(Files.readAllBytes(pem), StandardCharsets.UTF_8));
            if (held.certificate().getNotAfter().getTime() > System.currentTimeMillis() + 86_400_000L) return held;
        }
        HeldCertificate.Builder b = new HeldCertificate.Builder().commonName("stand-in platform server")
                .duration(3650, TimeUnit.DAYS).addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName(DOMAIN).addSubjectAlternativeName("*." + DOMAIN)
                .addSubjectAlternativeName("*.staging." + DOMAIN);
        HeldCertificate held = b.build();
        Path tmp = Files.createTempFile(dir, "server", ".tmp");
        Files.write(tmp, (held.certificatePem() + held.privateKeyPkcs8Pem()).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp, pem, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        return held;
    }

    /** PKCS12 trust store: the JDK's CA certificates plus the server's certificate. */
    private static void writeTrustStore(Path dir, HeldCertificate held) throws Exception {
        Path file = System.getProperty("javax.net.ssl.trustStore") != null
                ? Paths.get(System.getProperty("javax.net.ssl.trustStore")) : dir.resolve("truststore.p12");
        if (Files.exists(file)) {
            KeyStore existing = KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = Files.newInputStream(file)) {
                existing.load(in, STORE_PASSWORD.toCharArray());
                Certificate c = existing.getCertificate("standin");
                if (c != null && c.equals(held.certificate())) {
                    setTrustProperties(file);
                    return;
                }
            } catch (Exception ignored) {
                // rewritten below
            }
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
        if (Files.exists(cacerts)) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (java.io.InputStream in = Files.newInputStream(cacerts)) {
                jdk.load(in, null);
                for (String alias : Collections.list(jdk.aliases())) {
                    if (jdk.isCertificateEntry(alias)) trust.setCertificateEntry(alias, jdk.getCertificate(alias));
                }
            } catch (Exception ignored) {
                // only the stand-in's certificate then
            }
        }
        trust.setCertificateEntry("standin", held.certificate());
        Files.createDirectories(file.toAbsolutePath().getParent());
        Path tmp = Files.createTempFile(file.toAbsolutePath().getParent(), "truststore", ".tmp");
        try (OutputStream out = Files.newOutputStream(tmp)) {
            trust.store(out, STORE_PASSWORD.toCharArray());
        }
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        setTrustProperties(file);
    }

    private static void setTrustProperties(Path file) {
        System.setProperty("javax.net.ssl.trustStore", file.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public int port() {
        return web.getPort();
    }

    /** The value of PLATFORM_SERVER_DOMAIN, e.g. "sportsbook.test:40123". */
    public String domain() {
        return DOMAIN + ":" + port();
    }

    public String mainUrl() {
        return "https://" + domain() + "/";
    }

    public String platformUrl() {
        return "https://platform." + domain() + "/";
    }

    public String socketUrl() {
        return "wss://centrifugo." + domain() + "/connection/websocket?format=protobuf";
    }

    /** The last confirmation code, reset token or e-mail link token "sent" to an e-mail or phone ("+" prefix number, e.g. +37120000002). */
    public String sentCode(String emailOrPhone) {
        synchronized (store) {
            return store.sentCodes.get(emailOrPhone);
        }
    }

    /** The limits a user chose when registering, as sent in POST v2/registration (JSON), or null. */
    public String registeredLimits(String email) {
        synchronized (store) {
            com.google.gson.JsonObject u = store.user(email);
            return u == null || !u.has("limits") || u.get("limits").isJsonNull() ? null : u.get("limits").toString();
        }
    }

    void later(long millis, Runnable r) {
        timer.schedule(r, millis, TimeUnit.MILLISECONDS);
    }

    /**
     * One odds move on every live event: outcomes of its first market go up or down by 4% in turn,
     * published as odds-change on sb-events:{id}; cash-out offers of open bets on those events go
     * out as bet-cashout on users:my-bets-cashouts#{userId}. Once the event's own page has loaded, the moves its channel's
     * subscriber sees also stop the event and lift the stop in turn (event-stopped, event-start-live), and each announces
     * its broadcast (event-broadcast-added).
     */
    void moveOdds() {
        synchronized (store) {
            tick++;
            for (com.google.gson.JsonObject e : store.events.values()) {
                if (Store.eventStatus(e) != 2 || e.getAsJsonArray("markets").size() == 0) continue;
                com.google.gson.JsonArray outcomes = e.getAsJsonArray("markets").get(0).getAsJsonObject().getAsJsonArray("outcomes");
                for (int i = 0; i < outcomes.size(); i++) {
                    com.google.gson.JsonArray pair = outcomes.get(i).getAsJsonArray();
                    double factor = (i + tick) % 2 == 0 ? 1.04 : 0.96;
                    pair.set(1, new com.google.gson.JsonPrimitive(Math.max(1.01, Math.round(pair.get(1).getAsDouble() * factor * 100) / 100.0)));
                }
                long id = e.get("id").getAsLong();
                hub.publish("sb-events:" + id, "odds-change", Http.o("eventId", id, "eventType", 0,
                        "messageId", store.nextId(), "odds", routes.marketsJson(e, false)));
                // The moves the event's screen watches come with a bet stop (event-stopped) and its lifting (event-start-live) in turn.
                Integer watched = hub.channels().contains("sb-events:" + id) ? watchedMoves.computeIfPresent(id, (k, n) -> n + 1) : null;
                if (watched != null) {
                    hub.publish("sb-events:" + id, watched % 2 == 1 ? "event-stopped" : "event-start-live", Http.o("eventId", id, "eventType", 0));
                    if (e.has("broadcast")) hub.publish("sb-events:" + id, "event-broadcast-added", Http.o("eventId", id, "link", routes.broadcastLink(e)));
                }
                for (com.google.gson.JsonObject bet : store.bets) {
                    boolean onEvent = false;
                    for (com.google.gson.JsonElement item : bet.getAsJsonArray("items")) {
                        onEvent |= item.getAsJsonObject().get("eventId").getAsLong() == id;
                    }
                    Double offer = onEvent ? routes.cashoutOffer(bet) : null;
                    if (offer == null) continue;
                    hub.publish("users:my-bets-cashouts#" + bet.get("userId").getAsLong(), "bet-cashout",
                            Http.o("betId", Long.valueOf(bet.get("bet_id").getAsString()), "amount", offer,
                                    "errorCode", null, "errorMessage", null));
                }
            }
        }
    }

    @Override
    public void close() {
        timer.shutdownNow();
        hub.closeAll();
        try {
            web.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }

    /** Runs the server on its own: java ... standin.server.StandInServer [port]; prints the app's settings. */
    public static void main(String[] args) throws Exception {
        if (System.getProperty("jdk.net.hosts.file") == null) {
            Path dir = Paths.get(System.getProperty("standin.dir", "target/standin")).toAbsolutePath();
            System.setProperty("jdk.net.hosts.file", dir.resolve("hosts").toString());
        }
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Stand-in platform server on " + server.platformUrl() + " and " + server.socketUrl());
        System.out.println("App settings (JVM flags of the app's process):");
        System.out.println("  -Dremoteconfig.PLATFORM_SERVER_DOMAIN=" + server.domain());
        System.out.println("  -Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"));
        System.out.println("  -Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore")
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }
}
