/*
 * Response envelope holding profile entries plus a status flag and message.
 */
package com.ralrazo.astrology.data.network.response

data class UserProfilesInfo(
    val data: List<UserProfilesInfoData>,
    val message: String,
    val status: Boolean
)
