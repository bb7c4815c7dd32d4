/*
 * Passes the chat screen's coordinator root, inflater and fixed visibility flag to the
 * internet-status helper.
 */
package com.ralrazo.astrology.chat

import com.ralrazo.astrology.utils.ViewHelper

class ChatLoaderUpdater(
    private val activity: ChatActivity,
    private val isVisible: Boolean
) {
    fun update() {
        // Throws if the activity's binding is null when update() runs.
        ViewHelper.showInternetStatus(
            activity.binding!!.coordinatorRoot,
            activity.layoutInflater,
            isVisible
        )
    }
}
