/*
 * Holds OS build, kernel and version strings; name is Android unless given.
 */
package com.payu.crashlogger.request

data class Os(
    val build: String,
    val kernel_version: String,
    val name: String = "Android",
    val version: String
)
