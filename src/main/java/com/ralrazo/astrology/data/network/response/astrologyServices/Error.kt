/*
 * One error entry, holding its Context detail and its path as a list of strings.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class Error(
    val context: Context,
    val message: String,
    val path: List<String>,
    val type: String
)
