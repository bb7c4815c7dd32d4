/*
 * TimerTask for a connect timeout: run() posts an e of kind 0 carrying this task's timeout, k and
 * h.
 */
package io.socket.client;

import java.util.TimerTask;

public final class f extends TimerTask {

  public final long a;
  public final k b;
  public final h c;

  public f(
      long timeoutMillis, k transport, h socket) {
    super();
    this.a = timeoutMillis;
    this.b = transport;
    this.c = socket;
  }

  @Override
  public final void run() {
      io.socket.thread.a_2.a(new e(this, 0));
  }
}
