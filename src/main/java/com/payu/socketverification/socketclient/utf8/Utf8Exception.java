/*
 * An IOException subtype that carries only a message, with no cause attached.
 */
package com.payu.socketverification.socketclient.utf8;

import java.io.IOException;

public final class Utf8Exception extends IOException {
    public Utf8Exception(String message) {
        super(message);
    }
}
