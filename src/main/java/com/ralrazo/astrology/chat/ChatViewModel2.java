package com.ralrazo.astrology.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatViewModel2 extends ViewModel {
    public boolean endReached;
    public final kotlinx.coroutines.flow.B messagesFlow;
    public final kotlinx.coroutines.flow.B messagesFlowPublic;
    public final kotlinx.coroutines.flow.B newMessages;
    public final kotlinx.coroutines.flow.B newMessagesPublic;
    public int pageIndex;
    public int readyState;
    public boolean socketActive;
    public final io.socket.client.o socket;
    public final kotlinx.coroutines.flow.I loadMoreState;
    public final kotlinx.coroutines.flow.I loadMoreStatePublic;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData messageLiveDataPublic;

    public ChatViewModel2() throws URISyntaxException {
        Logger logger = io.socket.client.b.a;
        URI uri = new URI("http://203.0.113.10:4100");
        io.socket.client.a_2 options = new io.socket.client.a_2();
        Pattern httpPattern = io.socket.client.p.a;
        String scheme = uri.getScheme();
        if (scheme == null || !scheme.matches("^https?|wss?$")) {
            scheme = "https";
        }
        int port = uri.getPort();
        if (port == -1) {
            if (io.socket.client.p.a.matcher(scheme).matches()) {
                port = 80;
            } else if (io.socket.client.p.b.matcher(scheme).matches()) {
                port = 443;
            }
        }
        String rawPath = uri.getRawPath();
        if (rawPath == null || rawPath.length() == 0) {
            rawPath = "/";
        }
        String rawUserInfo = uri.getRawUserInfo();
        String rawQuery = uri.getRawQuery();
        String rawFragment = uri.getRawFragment();
        String host = uri.getHost();
        if (host == null) {
            String rawAuthority = uri.getRawAuthority();
            if (rawAuthority == null) {
                throw new RuntimeException("unable to parse the host from the authority");
            }
            Matcher matcher = io.socket.client.p.c.matcher(rawAuthority);
            if (!matcher.matches()) {
                throw new RuntimeException("unable to parse the host from the authority");
            }
            host = matcher.group(2);
        }
        URL url;
        try {
            url = new URL(new StringBuilder().append(scheme).append("://")
                    .append(rawUserInfo != null ? rawUserInfo.concat("@") : "").append(host)
                    .append(port != -1 ? ":" + port : "").append(rawPath)
                    .append(rawQuery != null ? "?".concat(rawQuery) : "")
                    .append(rawFragment != null ? "#".concat(rawFragment) : "").toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        URI socketUri;
        try {
            socketUri = url.toURI();
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        String protocol = url.getProtocol();
        int urlPort = url.getPort();
        if (urlPort == -1) {
            if (io.socket.client.p.a.matcher(protocol).matches()) {
                urlPort = 80;
            } else if (io.socket.client.p.b.matcher(protocol).matches()) {
                urlPort = 443;
            }
        }
        String managerId = androidx.privacysandbox.ads.adservices.java.internal.a_2.v(protocol, "://").append(url.getHost())
                .append(":").append(urlPort).toString();
        String path = url.getPath();
        ConcurrentHashMap managers = io.socket.client.b.b;
        // A namespace that is already open on the cached manager gets a fresh manager
        boolean namespaceOpen = managers.containsKey(managerId)
                && ((io.socket.client.j) managers.get(managerId)).q.containsKey(path);
        String query = url.getQuery();
        if (query != null) {
            String optionsQuery = options.l;
            if (optionsQuery == null || optionsQuery.isEmpty()) {
                options.l = query;
            }
        }
        io.socket.client.j manager;
        if (namespaceOpen) {
            Logger cacheLogger = io.socket.client.b.a;
            if (cacheLogger.isLoggable(Level.FINE)) {
                cacheLogger.fine("ignoring socket cache for " + socketUri);
            }
            manager = new io.socket.client.j(socketUri, options);
        } else {
            if (!managers.containsKey(managerId)) {
                Logger cacheLogger = io.socket.client.b.a;
                if (cacheLogger.isLoggable(Level.FINE)) {
                    cacheLogger.fine("new io instance for " + socketUri);
                }
                managers.putIfAbsent(managerId, new io.socket.client.j(socketUri, options));
            }
            manager = (io.socket.client.j) managers.get(managerId);
        }
        String namespace = url.getPath();
        io.socket.client.o namespaceSocket;
        synchronized (manager.q) {
            namespaceSocket = (io.socket.client.o) manager.q.get(namespace);
            if (namespaceSocket == null) {
                namespaceSocket = new io.socket.client.o(manager, namespace, options);
                manager.q.put(namespace, namespaceSocket);
            }
        }
        socket = namespaceSocket;
        readyState = 1;
        newMessages = kotlinx.coroutines.flow.C.a(100, 6, null);
        newMessagesPublic = newMessages;
        messageLiveData = new MutableLiveData<>();
        messageLiveDataPublic = messageLiveData;
        messagesFlow = kotlinx.coroutines.flow.C.a(100, 6, null);
        messagesFlowPublic = messagesFlow;
        loadMoreState = kotlinx.coroutines.flow.C.b(null);
        loadMoreStatePublic = loadMoreState;
    }

    @Override
    public final void onCleared() {
        socketActive = false;
        io.socket.thread.a_2.a(new com.payu.socketverification.socketclient.engineio.client.e(socket, 10));
        super.onCleared();
    }
}
