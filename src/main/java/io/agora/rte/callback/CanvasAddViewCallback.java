/*
 * Single-method interface, marked @CalledByNative, that receives a Canvas, a View, an extra object
 * and an io.agora.rte.Error.
 */
package io.agora.rte.callback;

import android.view.View;

import io.agora.base.internal.CalledByNative;
import io.agora.rte.Canvas;

public interface CanvasAddViewCallback {
    @CalledByNative
    void Callback(Canvas target, View view, Object ext, io.agora.rte.Error error);
}
