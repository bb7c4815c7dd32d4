/*
 * Stand-in for io.agora.rte.Error of Agora's RTE SDK (not served, and its native libraries cannot
 * load on the JVM): the type that the app's io.agora.rte.callback interfaces name.
 */
package io.agora.rte;

public class Error {
}
