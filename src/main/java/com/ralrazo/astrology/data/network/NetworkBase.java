/*
 * Declares an empty abstract base with no members or state.
 */
package com.ralrazo.astrology.data.network;

public abstract class NetworkBase {

}
