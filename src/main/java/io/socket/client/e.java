/*
 * Runnable that performs one of seven tasks chosen by the kind in a, with b holding that kind's
 * target. The tasks are a connect timeout, connecting once the socket's transport is open, and
 * opening the first listed transport. The rest are opening a single transport, emitting drain,
 * closing a transport, and posting a task that wraps this Runnable.
 */
package io.socket.client;

import com.payu.socketverification.socketclient.client.q;
import com.payu.socketverification.socketclient.client.s;

import java.util.logging.Logger;

public final class e implements Runnable {
  public final int a;
  public final Object b;

  public e(Object target, int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0:
        // Runs after f's timer fires. For a timeout of 20000 the log reads "connect attempt timed
        // out after 20000". It then destroys f's k, posts a task for the h, and emits an error
        // carrying s("timeout").
        Logger logger = j.r;
        Object[] objArr = new Object[1];
        f task = (f) b;
        objArr[0] = task.a;
        String format = String.format("connect attempt timed out after %d", objArr);
        logger.fine(format);
        task.b.destroy();
        h socket = task.c;
        io.socket.thread.a_2.a(new io.socket.engineio.client.b(socket, 2));
        socket.d("error", new s("timeout"));
        return;
      case 1:
        // Nothing happens once o.b is true or the socket's e_2 is true. The q is created only once
        // and kept in g.
        if (!((o) b).b) {
          o owner = (o) b;
          if (!((o) b).e.e_2) {
            if (owner.g == null) {
              q parser = new q(owner, owner.e);
              owner.g = parser;
            }
            j socket2 = ((o) b).e;
            io.socket.thread.a_2.a(
                new com.payu.socketverification.socketclient.engineio.client.transports.b(12, socket2, null));
            i state = i.OPEN;
            o pture = (o) b;
            // The log and the d(0) packet sent through o() happen only when the socket is already
            // OPEN.
            if (state == pture.e.b) {
              o.j_3.fine("transport is open - connecting");
              pture.o(new io.socket.parser.d(0));
            }
          }
        }
        return;
      case 2:
        io.socket.engineio.client.j jVar = (h) b;
        // With no transport names in o, a task for jVar is posted and nothing is opened. Otherwise
        // the first name is used: jVar is marked OPENING, the transport built by i() is installed
        // through h(), and a kind 3 e is posted to open it.
        if (jVar.o.size() == 0) {
          io.socket.thread.a_2.b(new com.payu.socketverification.socketclient.engineio.client.e(jVar, 13));
        } else {
          String transportName = (String) jVar.o.get(0);
          jVar.x = io.socket.engineio.client.i.OPENING;
          io.socket.engineio.client.m transport = jVar.i(transportName);
          io.socket.engineio.client.j.h(jVar, transport);
          io.socket.thread.a_2.a(new e(transport, 3));
        }
        return;
      case 3:
        io.socket.engineio.client.m mVar = (io.socket.engineio.client.m) b;
        io.socket.engineio.client.l state3 = mVar.k;
        // Opens only from CLOSED or an unset state, so a repeated post while OPENING or OPEN does
        // nothing.
        if (state3 == io.socket.engineio.client.l.CLOSED || state3 == null) {
          mVar.k = io.socket.engineio.client.l.OPENING;
          mVar.i();
        }
        return;
      case 4:
        io.socket.engineio.client.transports.b engineTransport = (io.socket.engineio.client.transports.b) b;
        // b is set to true before drain is emitted, so listeners see the new value.
        engineTransport.b = true;
        engineTransport.d("drain");
        return;
      case 5:
        // Unwraps the transport from b's b_2 field, marks it CLOSED, then emits close.
        io.socket.engineio.client.transports.g transport2 =
            (io.socket.engineio.client.transports.g)
                ((com.payu.socketverification.socketclient.engineio.client.transports.g) b).b_2;
        Logger logger2 = io.socket.engineio.client.transports.g.o_2;
        transport2.k = io.socket.engineio.client.l.CLOSED;
        transport2.d("close");
        return;
      default:
        io.socket.thread.a_2.b(new com.payu.socketverification.socketclient.engineio.client.e(this, 17));
        return;
    }
  }
}
