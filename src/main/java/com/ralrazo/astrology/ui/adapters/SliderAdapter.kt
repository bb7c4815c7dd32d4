package com.ralrazo.astrology.ui.adapters

import androidx.viewpager.widget.PagerAdapter
import com.ralrazo.astrology.databinding.BaseBannerBinding

class SliderAdapter(
    private val items: List<Any?>?,
    private val onPageClick: (Any?) -> Unit
) : PagerAdapter() {

    /**
     * Reading this before assigning it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseBannerBinding

}
