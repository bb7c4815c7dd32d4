/*
 * Listener bound to one socket j, whose behaviour is picked by the kind given at construction.
 * Kind 0 re-emits a transport event. Kind 1 passes incoming String or byte[] data to the socket's
 * p field for decoding. Kind 2 reports an error, and any other kind handles closing. d registers
 * kinds 1, 2 and 3 for the data, error and close events when the connection opens.
 */
package io.socket.client;

import java.util.logging.Level;

/** Handles socket transport and network events. */
public final class c implements io.socket.emitter.a_2 {
  public final int a;
  public final j b;

  public c(j socket, int kind) {
    this.a = kind;
    this.b = socket;
  }

  @Override
  public final void call(Object... args) {
    switch (a) {
      case 0:
        b.d("transport", args);
        return;
      case 1:
        // Payloads other than String or byte[] are dropped without any event.
        Object object = args[0];
        j socket = b;
        if (object instanceof String) {
          String str = (String) object;
          try {
            socket.p.b(str);
          } catch (io.socket.parser.b e) {
            Object[] objArr = new Object[1];
            objArr[0] = e;
            Level level = Level.FINE;
            j.r.log(level, "error", e);
            socket.d("error", objArr);
          }
        } else if (object instanceof byte[]) {
          byte[] bArr = (byte[]) object;
          try {
            socket.p.c(bArr);
          } catch (io.socket.parser.b e2) {
            Object[] objArr2 = new Object[1];
            objArr2[0] = e2;
            Level level2 = Level.FINE;
            j.r.log(level2, "error", e2);
            socket.d("error", objArr2);
          }
        }
        return;
      case 2:
        Object[] objArr3 = new Object[1];
        // args[0] must be an Exception, or this cast throws ClassCastException.
        Exception exc = (Exception) args[0];
        objArr3[0] = exc;
        com.payu.socketverification.socketclient.emitter.c socket2 = b;
        Level level3 = Level.FINE;
        j.r.log(level3, "error", exc);
        socket2.d("error", objArr3);
        return;
      default:
        // args[0] is the close reason and is passed on in the close event. h.d is reset to 0 and
        // the state set to CLOSED before the event, so listeners already see the closed state.
        String str2 = (String) args[0];
        Object[] objArr4 = new Object[1];
        objArr4[0] = str2;
        j socket3 = b;
        j.r.fine("onclose");
        socket3.h();
        socket3.h.d = 0;
        socket3.b = i.CLOSED;
        socket3.d("close", objArr4);
        // socket3.j() runs only when c_2 is true and d is false; both branches then return the
        // same way.
        if (socket3.c_2 && !socket3.d) {
          socket3.j();
          return;
        }
        return;
    }
  }
}
