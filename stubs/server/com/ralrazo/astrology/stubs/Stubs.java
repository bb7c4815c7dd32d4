/*
 * Starts the three replacement servers together on localhost: the app's backend
 * (Backend), the astrology API (AstrologyApi) and the chat socket.io server (ChatServer). It sets
 * the system properties that utils/ApiProvider.kt and chat/ChatViewModel2.java read
 * (api.base.url, astrology.api.base.url, chat.socket.url) and that data/network/NetworkMonitor.kt
 * pings (network.ping.url) to the servers' addresses, so the app in
 * the same JVM talks to them.
 *
 * In a test:   Stubs stubs = Stubs.start();  ...  stubs.otp("9000000001");  stubs.reset();
 *              (one set per JVM: start() hands back the running one, so the app's lazily built
 *              clients keep a live address; close() stops it)
 * Alone:       mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *                  -Dexec.mainClass=com.ralrazo.astrology.stubs.Stubs [-Dstubs.ports=API,ASTROLOGY,CHAT]
 *              (ports; 0 or none: free ones), prints the three addresses and runs until stopped.
 * The seed data is read from stubs/seed.json (system property stubs.seed gives another file).
 */
package com.ralrazo.astrology.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.file.Path;

public final class Stubs implements AutoCloseable {
    private static Stubs running;

    /** The backend's base URL, e.g. http://127.0.0.1:40123/api/v1/ */
    public final String apiUrl;
    /** The astrology API's base URL, e.g. http://127.0.0.1:40124/v1/ */
    public final String astrologyUrl;
    /** The chat server's URL, e.g. http://127.0.0.1:40125 */
    public final String chatUrl;

    private final HttpServer api;
    private final HttpServer astrology;
    private final ChatServer chat;
    private volatile Backend backend;

    /** The running servers, or new ones on free ports. */
    public static synchronized Stubs start() {
        if (running == null) return start(0, 0, 0);
        // A test with its own Robolectric config runs in another class loader, whose Stubs started
        // servers of its own and pointed the JVM-wide settings at them: point them back here.
        System.setProperty("api.base.url", running.apiUrl);
        System.setProperty("astrology.api.base.url", running.astrologyUrl);
        System.setProperty("chat.socket.url", running.chatUrl);
        return running;
    }

    /** Starts the servers on these ports (0: a free one); stops any that run already. */
    public static synchronized Stubs start(int apiPort, int astrologyPort, int chatPort) {
        if (running != null) running.close();
        try {
            running = new Stubs(apiPort, astrologyPort, chatPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("api.base.url", running.apiUrl);
        System.setProperty("astrology.api.base.url", running.astrologyUrl);
        System.setProperty("chat.socket.url", running.chatUrl);
        System.setProperty("network.ping.url", running.apiUrl + "media/ping");
        return running;
    }

    private Stubs(int apiPort, int astrologyPort, int chatPort) throws IOException {
        api = Http.serve(apiPort, "/api/v1/", r -> backend.handle(r));
        apiUrl = "http://127.0.0.1:" + api.getAddress().getPort() + "/api/v1/";
        backend = new Backend(seedFile(), apiUrl);
        AstrologyApi astrologyApi = new AstrologyApi(Http.s(backend.seed.getAsJsonObject("config"), "Kundli_key"));
        astrology = Http.serve(astrologyPort, "/v1/", astrologyApi::handle);
        astrologyUrl = "http://127.0.0.1:" + astrology.getAddress().getPort() + "/v1/";
        if (chatPort == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                chatPort = free.getLocalPort();
            }
        }
        chat = new ChatServer(chatPort, () -> backend);
        chat.start();
        chatUrl = "http://127.0.0.1:" + chatPort;
    }

    private static Path seedFile() {
        return Path.of(System.getProperty("stubs.seed", "stubs/seed.json"));
    }

    /** Back to the seed data: users, wallets, orders, chats and codes as at start. */
    public void reset() {
        try {
            backend = new Backend(seedFile(), apiUrl);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The sign-in code that lf_login issued for this mobile and lf_verify has not used yet, or null. */
    public String otp(String mobile) {
        return backend.otp(mobile);
    }

    /** The push (FCM) token that this mobile's device sent with its last lf_verify, or null. */
    public String pushToken(String mobile) {
        return backend.pushToken(mobile);
    }

    @Override
    public void close() {
        synchronized (Stubs.class) {
            api.stop(0);
            astrology.stop(0);
            chat.stop();
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        // ports from the arguments or -Dstubs.ports=API,ASTROLOGY,CHAT (exec.args would also reach the build's exec:exec steps)
        String[] given = args.length > 0 ? args : System.getProperty("stubs.ports", "").split(",");
        int[] ports = new int[3];
        for (int i = 0; i < Math.min(3, given.length); i++) ports[i] = given[i].isBlank() ? 0 : Integer.parseInt(given[i].trim());
        Stubs stubs = start(ports[0], ports[1], ports[2]);
        System.out.println("backend        " + stubs.apiUrl + "   (-Dapi.base.url)");
        System.out.println("astrology API  " + stubs.astrologyUrl + "   (-Dastrology.api.base.url)");
        System.out.println("chat socket.io " + stubs.chatUrl + "   (-Dchat.socket.url)");
        Runtime.getRuntime().addShutdownHook(new Thread(stubs::close));
        Thread.currentThread().join();
    }
}
