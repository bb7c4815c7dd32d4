package com.payu.socketverification.socketclient.engineio.client;

import io.socket.client.Socket;

/**
 * The app's socket task that the release build merged under this name: kind 10, posted to the
 * socket's event thread when the chat view model is cleared, closes the socket.
 */
public final class e implements Runnable {
    public final Object b_2;
    public final int kind;

    public e(Object b_2, int kind) {
        this.b_2 = b_2;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing. For kind 10, b_2 must be a Socket or the cast throws
        // ClassCastException.
        if (kind == 10) {
            ((Socket) b_2).close();
        }
    }
}
