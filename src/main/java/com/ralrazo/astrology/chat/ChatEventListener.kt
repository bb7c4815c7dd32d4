package com.ralrazo.astrology.chat

import io.socket.emitter.Emitter

/**
 * The kind value picks which callback type the stored lambda is cast to; a mismatched kind fails
 * with a cast error.
 */
class ChatEventListener(private val callback: Function0<*>, private val kind: Int) : Emitter.Listener {
    // Socket event arguments are ignored; the event only triggers the callback
    override fun call(vararg args: Any?) {
        when (this.kind) {
            0 -> (this.callback as androidx.datastore.preferences.b).invoke()
            else -> (this.callback as ChatProvider).invoke()
        }
    }
}
