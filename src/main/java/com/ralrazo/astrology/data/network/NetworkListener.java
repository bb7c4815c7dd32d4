/*
 * Contract for connectivity changes and incoming chat events.
 */
package com.ralrazo.astrology.data.network;

import com.ralrazo.astrology.utils.ChatEvent;

public interface NetworkListener {
    void onNetworkChanged(boolean is_Active);
    void onMessage(ChatEvent chatEvent);
}
