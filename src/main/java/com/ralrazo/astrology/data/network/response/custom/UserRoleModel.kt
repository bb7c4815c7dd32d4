/*
 * Groups a UserRole value with a role string and a redirect flag.
 */
package com.ralrazo.astrology.data.network.response.custom

import com.ralrazo.astrology.utils.UserRole

data class UserRoleModel(
        val userRoleType: UserRole,
        val userRole: String,
        val redirect: Boolean
)
