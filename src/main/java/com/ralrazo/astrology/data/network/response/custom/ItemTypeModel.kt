/*
 * Groups a ProductCategory with its list of ItemTypeModelData, which is empty when none is
 * supplied.
 */
package com.ralrazo.astrology.data.network.response.custom

import com.ralrazo.astrology.utils.ProductCategory

data class ItemTypeModel(
    val itemType: ProductCategory,
    val itemTypeModelData: List<ItemTypeModelData> = emptyList()
)
