/*
 * Declares no fields or methods; PaymentGateway keeps one instance in Companion.
 */
package com.ralrazo.astrology.utils;

public final class PaymentGatewayCompanion {
}
