/*
 * Single-method interface, marked @CalledByNative, taking an Rte, an extra object and an
 * io.agora.rte.Error.
 */
package io.agora.rte.callback;

import io.agora.base.internal.CalledByNative;
import io.agora.rte.Rte;

public interface RteSetConfigsCallback {
    @CalledByNative
    void Callback(Rte rte, Object ext, io.agora.rte.Error error);
}
