package com.ralrazo.astrology.utils

/**
 * How a call order is carried, from the order's CallServiceType: 1 is a plain phone call, 2 an
 * in-app Agora call (the default of the call screens). CallTypeResolver.fromCallGroupType maps
 * the number back.
 */
enum class CallGroupType(val callGroupType: Int) {
    /**
     * The numbers must equal the order's CallServiceType values, or CallTypeResolver maps orders
     * to the wrong type.
     */
    CALL(1),
    AGORA_CALL(2);
}
