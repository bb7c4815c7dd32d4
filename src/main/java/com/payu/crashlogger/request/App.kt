/*
 * Holds an app's build, identifier and version strings as one immutable value.
 */
package com.payu.crashlogger.request

data class App(
    val app_build: String,
    val app_identifier: String,
    val app_version: String
)
