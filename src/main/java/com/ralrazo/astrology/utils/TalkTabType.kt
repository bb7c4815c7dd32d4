package com.ralrazo.astrology.utils

/**
 * Which listing tabs the home screen shows, from the server config's TalkTabConfig: only chat,
 * only call, chat and call as two tabs, or one combined tab. NONE (0) is the default before any
 * config has arrived and whenever the config holds an unknown number.
 */
enum class TalkTabType(val type: Int) {
    NONE(0),
    CHAT(1),
    CALL(2),
    CALL_CHAT_SEPARATE_TAB(3),
    CALL_CHAT_SINGLE_TAB(4);

    companion object {
        /**
         * Any unmatched number, including a negative one, gives NONE instead of throwing.
         */
        @JvmStatic
        fun fromType(type: Int): TalkTabType = entries.firstOrNull { it.type == type } ?: NONE
    }
}
