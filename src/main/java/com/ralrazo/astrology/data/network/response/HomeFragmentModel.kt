/*
 * A home screen response whose data can be replaced, with constructor defaults for message and
 * status.
 */
package com.ralrazo.astrology.data.network.response

data class HomeFragmentModel(
    var data: HomeFragmentModelData,
    val message: String="",
    val status: Boolean=false
)
