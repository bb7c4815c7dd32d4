package com.ralrazo.astrology.utils

object ServiceTypeLookup {

	/**
	 * CHAT_CALL never matches because its groupType is a String, so only 3 and 4 resolve; anything
	 * else gives CHAT.
	 */
	@JvmStatic
	fun findByGroupType(groupType: Int): ServiceType {
		val iterator = ServiceType.entries.iterator()
		var result: ServiceType? = null
		while (iterator.hasNext()) {
			val element = iterator.next()
			val groupType2 = element.groupType
			if (groupType2 == groupType) {
				result = element
				break
			}
		}
		// Falls back to CHAT when no entry matches
		return result ?: ServiceType.CHAT
	}

	@JvmStatic
	fun findByGroupTypeString(groupTypeString: String?): ServiceType {
		val iterator = ServiceType.entries.iterator()
		var result: ServiceType? = null
		while (iterator.hasNext()) {
			val element = iterator.next()
			val groupType2 = element.groupType
			// A non-numeric string throws NumberFormatException; null compares unequal to every
			// entry and falls back to CHAT.
			val targetInt = groupTypeString?.toInt()
			if (groupType2 == targetInt) {
				result = element
				break
			}
		}
		// Falls back to CHAT when no entry matches
		return result ?: ServiceType.CHAT
	}
}
