/*
 * Holds a Timer and a kind; destroy() cancels that Timer whatever the kind is.
 */
package io.socket.client;

import java.util.Timer;

public final class g implements l {
  public final int a;
  public final Timer b;

  public g(Timer timer, int kind) {
    this.a = kind;
    this.b = timer;
  }

  @Override
  public final void destroy() {
    switch (a) {
      case 0:
        b.cancel();
        return;
      default:
        b.cancel();
        return;
    }
  }
}
