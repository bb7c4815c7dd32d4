/*
 * Groups the app, device and OS records into one immutable value.
 */
package com.payu.crashlogger.request

data class Contexts(
    val app: App,
    val device: Device,
    val os: Os
)
