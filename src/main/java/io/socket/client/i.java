package io.socket.client;

/** Socket ready state. */
public enum i {
  /**
   * Handlers in c, d and e assign these states directly and compare them with ==.
   */
  CLOSED,
  OPENING,
  OPEN;
}
