/*
 * Pages through a list of items in a ViewPager, inflating a banner layout for each page on demand.
 * instantiateItem creates the page view, adds it to the container and returns that view itself as
 * the page key. This is why isViewFromObject compares by identity and why destroyItem can cast the
 * key back to a View to remove it. A null list yields no pages.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.data.network.response.Banner
import com.ralrazo.astrology.databinding.BannerBinding
import com.ralrazo.astrology.databinding.BaseBannerBinding
import com.ralrazo.astrology.utils.ViewHelper

class SliderAdapter(
    private val items: List<Any?>?,
    private val onPageClick: (Any?) -> Unit
) : PagerAdapter() {

    private lateinit var binding: BaseBannerBinding


    override fun getCount(): Int = items?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /** One page per banner: its image, and a tap hands the banner to onPageClick. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        binding = BannerBinding(
            LayoutInflater.from(container.context).inflate(LayoutRes.item_dashboard_banner, container, false)
        )
        val banner = items?.get(position)
        // Items that are not Banner objects get no image, but a tap still passes them to
        // onPageClick.
        if (banner is Banner) {
            ViewHelper.loadUrlInto(binding.bannerImageBackground, banner.bannerImage)
        }
        binding.root.setOnClickListener { onPageClick(banner) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
