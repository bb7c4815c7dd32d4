/*
 * Name and id pair with a mutable selection flag, unselected by default.
 */
package com.ralrazo.astrology.data.network.response

data class ListModel(
    val name: String,
    val id: String,
    var isSelected: Boolean = false
)
