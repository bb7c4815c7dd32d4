package com.ralrazo.astrology.utils

object UserRoleLookup {

	/**
	 * Null or an unknown value gives CLIENT.
	 */
	@JvmStatic
	fun findByValue(value: String?): UserRole {
		val iterator = UserRole.entries.iterator()
		var result: UserRole? = null
		while (iterator.hasNext()) {
			val element = iterator.next()
			if (element.value == value) {
				result = element
				break
			}
		}
		// Falls back to CLIENT when no entry matches
		return result ?: UserRole.CLIENT
	}
}
