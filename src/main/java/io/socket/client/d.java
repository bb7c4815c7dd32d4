/*
 * Listener for connection open, connection error and candidate comparison, chosen by the kind in
 * a. For kinds 0 and 1, c holds a transport and b the socket j. On open, the socket becomes OPEN
 * and registers c listeners for data, error and close on its n emitter. It then hands p a v task
 * and calls o(null) on the object in the transport's b_2 field. On error, the socket becomes
 * CLOSED, and that object gets o with an s error, or j() may run when there is no such object.
 */
package io.socket.client;

import androidx.appcompat.app.v;
import androidx.navigation.F;

import com.payu.socketverification.socketclient.client.s;

import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class d implements io.socket.emitter.a_2 {
  public final int a;
  /**
   * Typed as Object so both constructors can share the fields: c holds a transport for kinds 0 and
   * 1 and the object to call for kind 2.
   */
  public final Object c;
  public final Object b;

  public d(com.payu.socketverification.socketclient.engineio.client.transports.b transport, j socket, int kind) {
    this.a = kind;
    this.c = transport;
    this.b = socket;
  }

  @Override
  public final void call(Object... args) {
    Object transportObj = c;
    Object socketObj = b;
    switch (a) {
      case 0:
        Logger logger = j.r;
        j socket = (j) socketObj;
        j.r.fine("open");
        socket.h();
        socket.b = i.OPEN;
        socket.d("open");
        com.payu.socketverification.socketclient.emitter.c cVar = socket.n;
        LinkedList linkedList = socket.l;
        c socketEventListener = new c(socket, 1);
        cVar.f("data", socketEventListener);
        // Each registration is also stored in l as a k of emitter, event name and listener.
        linkedList.add(new k(cVar, "data", socketEventListener));
        c socketEventListener2 = new c(socket, 2);
        cVar.f("error", socketEventListener2);
        linkedList.add(new k(cVar, "error", socketEventListener2));
        c socketEventListener3 = new c(socket, 3);
        cVar.f("close", socketEventListener3);
        linkedList.add(new k(cVar, "close", socketEventListener3));
        v task = new v(socket, 19);
        socket.p.c_2 = task;
        com.payu.socketverification.socketclient.engineio.client.transports.b transport =
            (com.payu.socketverification.socketclient.engineio.client.transports.b) transportObj;
        com.airbnb.lottie.network.c hub = (com.airbnb.lottie.network.c) transport.b_2;
        // When the transport's b_2 field is null, no one is notified. Otherwise o receives null,
        // unlike the error path below, which passes an s.
        if (hub != null) {
          hub.o(null);
        }
        return;
      case 1:
        Object arg;
        // An empty args array yields a null error argument, which then reaches the error event as
        // null and leaves exc null in the s.
        if (args.length > 0) {
          arg = args[0];
        } else {
          arg = null;
        }
        j.r.fine("connect_error");
        j socket2 = (j) socketObj;
        socket2.h();
        socket2.b = i.CLOSED;
        socket2.d("error", arg);
        com.payu.socketverification.socketclient.engineio.client.transports.b engineTransport =
            (com.payu.socketverification.socketclient.engineio.client.transports.b) transportObj;
        com.airbnb.lottie.network.c connOpts = (com.airbnb.lottie.network.c) engineTransport.b_2;
        if (connOpts != null) {
          String description = "Connection error";
          Exception exc = null;
          // A non-Exception argument is left out of the s, which then carries only the text
          // "Connection error".
          if (arg instanceof Exception) {
            exc = (Exception) arg;
          }
          s args2 = new s(description, exc);
          ((com.airbnb.lottie.network.c) engineTransport.b_2).o(args2);
        } else if (!socket2.e_2 && socket2.c_2 && socket2.h.d == 0) {
          socket2.j();
        }
        return;
      default:
        // args[0] is the candidate that reported back, and candidates[0] is the current one.
        // Nothing happens when there is no current candidate or both have equal c values.
        // Otherwise the difference is logged at FINE when enabled, and call() runs on the object
        // in c.
        io.socket.engineio.client.m candidate = (io.socket.engineio.client.m) args[0];
        io.socket.engineio.client.m[] candidates = (io.socket.engineio.client.m[]) socketObj;
        io.socket.engineio.client.m current = candidates[0];
        if (current == null || candidate.c.equals(current.c)) {
          return;
        }
        Logger logger2 = io.socket.engineio.client.j.A;
        if (logger2.isLoggable(Level.FINE)) {
          logger2.fine(F.m("'", candidate.c, "' works - aborting '", candidates[0].c, "'"));
        }
        ((io.socket.engineio.client.c) transportObj).call();
        return;
    }
  }

    /**
     * Builds the kind 2 listener. The array is read at call time, so changes to its first slot
     * after construction are seen.
     */
    public d(io.socket.engineio.client.m[] candidates, io.socket.engineio.client.c transport) {
        this.a = 2;
        this.b = candidates;
        this.c = transport;
    }
}
