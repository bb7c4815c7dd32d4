package com.ralrazo.astrology.databinding

import android.view.View

/**
 * Binding of the horizontal service provider tile (item_astro_chat_horizontal), built by hand from
 * the looked-up views; callers cast each view to the type of its layout.
 */
class AstroListingBinding(
    val root: View,
    val orderTypeIcon: View,
    val statusIcon: View,
    val footerCard: View,
    val imageCard: View,
    val serviceIcon: View,
    val priceText: View,
    val titleText: View
)
