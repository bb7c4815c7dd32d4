package com.ralrazo.astrology.data.network.response.custom

/**
 * Data class representing an item type model in the application's data layer.
 *
 * It specifies the name and associated data of an item.
 *
 * @property itemName The name or title of the item.
 * @property itemData Additional data or information associated with the item.
 */
data class ItemTypeModelData(
    val itemName:String,
    val itemData:String
)
