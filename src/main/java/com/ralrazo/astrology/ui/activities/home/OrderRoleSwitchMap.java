/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package com.ralrazo.astrology.ui.activities.home;

public abstract class OrderRoleSwitchMap {
}
