/*
 * Abstract holder of two shared statics: a Logger named after b and a raw ConcurrentHashMap. It
 * declares nothing else.
 */
package io.socket.client;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public abstract class b {

  public static final Logger a = Logger.getLogger(b.class.getName());
  public static final ConcurrentHashMap b = new ConcurrentHashMap<>();

}
