/*
 * Single-method interface, marked @CalledByNative, taking a Player, an extra object and an
 * io.agora.rte.Error.
 */
package io.agora.rte.callback;

import io.agora.base.internal.CalledByNative;
import io.agora.rte.Player;

public interface PlayerOpenCallback {
    @CalledByNative
    void Callback(Player player, Object extra, io.agora.rte.Error error);
}
