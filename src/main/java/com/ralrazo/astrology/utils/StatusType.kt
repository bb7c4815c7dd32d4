package com.ralrazo.astrology.utils

/**
 * State of a request whose result a screen observes: done, failed, still running, or not sent
 * for want of a connection.
 */
enum class StatusType {
    /**
     * NO_INTERNET means the request was never sent, unlike ERROR.
     */
    SUCCESS,
    ERROR,
    LOADING,
    NO_INTERNET;
}
