/*
 * Empty final subclass of io.socket.engineio.client.h, used as the options type that h's
 * constructor takes.
 */
package io.socket.client;

public final class a_2 extends io.socket.engineio.client.h {}
