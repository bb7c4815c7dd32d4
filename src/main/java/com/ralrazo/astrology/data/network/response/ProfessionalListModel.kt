/*
 * Wraps a list of ProfessionalListModelData. Because every parameter has a default, an instance
 * built without arguments has an empty list, an empty message and a false status.
 */
package com.ralrazo.astrology.data.network.response

data class ProfessionalListModel(
    val `data`: List<ProfessionalListModelData> = listOf(),
    val message: String = "",
    val status: Boolean = false
)
