package androidx.activity

import com.ralrazo.astrology.chat.ChatFragment

/** Runs one of several deferred actions, chosen by [tag], on [target] with [argument]. */
class s(val tag: Int, val target: Any?, val argument: Any?) : Runnable {
    
    override fun run() {
        when(tag) {
            // Every other tag was a library runnable merged here; those are kept in SLibraryBranches.kt (not built).
            // Tag 7 sends "rejoinRoom" at most once per loading cycle, because isLoading is
            // cleared right after. The third argument is the added date of the last message, or ""
            // when there is none.
            7 -> {
                val fragment = target as ChatFragment
                if (fragment.isLoading) {
                    val roomId = argument as String?
                    if (fragment.chatViewModel.lastMessage != null) {
                        fragment.socketViewModel.socket.emit("rejoinRoom", roomId, fragment.chatViewModel.lastMessage?.addedDate.toString())
                    } else {
                        fragment.socketViewModel.socket.emit("rejoinRoom", roomId, "")
                    }
                    fragment.isLoading = false
                }
            }
        }
    }
}
