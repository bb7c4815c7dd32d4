/*
 * Subclass of engineio j that passes its URI and a_2 options to the superclass.
 */
package io.socket.client;

import java.net.URI;

public final class h extends io.socket.engineio.client.j {
  public h(URI uri, a_2 options) {
    super(uri, options);
  }
}
