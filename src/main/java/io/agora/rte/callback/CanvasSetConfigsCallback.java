/*
 * Single-method interface, marked @CalledByNative, taking a Canvas, an extra object and an
 * io.agora.rte.Error.
 */
package io.agora.rte.callback;

import io.agora.base.internal.CalledByNative;
import io.agora.rte.Canvas;

public interface CanvasSetConfigsCallback {
    @CalledByNative
    void Callback(Canvas canvas, Object ext, io.agora.rte.Error error);
}
