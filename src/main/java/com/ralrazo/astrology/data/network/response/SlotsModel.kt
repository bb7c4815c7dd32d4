/*
 * One selectable day entry whose isSelected flag can change after creation.
 */
package com.ralrazo.astrology.data.network.response

data class SlotsModel(
    val dayTitle: String,
    val date: String,
    val month: String,
    val completeDate: String,
    var isSelected:Boolean
)
