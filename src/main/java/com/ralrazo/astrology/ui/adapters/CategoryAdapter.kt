/*
 * Shows AstroCategoryResponseData entries in one of two row schemes chosen by the constructor
 * flags. When showAllItem is true every row is a category, built as a TopicHolder or, if
 * useImageTitle is not true, a TileHolder. Otherwise a fixed "All" row (CategoryHolder) leads and
 * each SubCategoryHolder row at position p shows categories[p - 1]. getItemViewType, getItemCount
 * and onBindViewHolder must agree on this offset, and updateCategories replaces the list and
 * selection and refreshes every row. Selection is kept as selectedProfileTypeId, which
 * onBindViewHolder compares against each category to choose highlighted or plain colors.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.f
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.utils.ViewHelper
import com.google.android.material.textview.MaterialTextView
import com.payu.ui.j

/**
 * A null showAllItem counts as false and a null useImageTitle as not true, since both are tested
 * with == true. onCategoryClick is passed to every holder the adapter creates.
 */
class CategoryAdapter(
    val showAllItem: Boolean? = false,
    val useImageTitle: Boolean? = true,
    val onCategoryClick: (Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var categories: ArrayList<AstroCategoryResponseData> = ArrayList()
    /**
     * -1 means no category is selected, which highlights the All row; any other value highlights
     * every category row whose profileTypeValueId equals it.
     */
    var selectedProfileTypeId: Int = -1
    /**
     * Stored as a row position already shifted past the All row by updateCategories.
     */
    var selectedPosition: Int = -1

    /**
     * Example: with showAllItem false, position 0 is type 0 and every other position is type 1;
     * with showAllItem true and useImageTitle false, every row is type 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (showAllItem == true) {
            if (useImageTitle == true) {
                return 3
            } else{
                return 2
            }

        } else {
            if (position == 0) {
                return 0
            } else {
                return 1
            }
        }

    }

    override fun getItemCount(): Int {
        // Unless showAllItem is set, the first row is the extra "All" button
        if (showAllItem == true) {
            return categories.size
        } else {
            // With 3 categories and showAllItem not set there are 4 rows, and an empty list still
            // yields the single All row.
            return categories.size + 1
        }
    }

    fun updateCategories(
        services: List<AstroCategoryResponseData>,
        selectedProfileTypeId: Int,
        selectedPosition: Int?,
    ) {
        // Sets all selection state before notifyDataSetChanged, so every visible row is rebound
        // with the new list and highlight. services has to be an ArrayList at runtime, since it is
        // cast and kept as the adapter's list rather than copied.
        this.selectedProfileTypeId = selectedProfileTypeId
        // Adds 1 to the given index, so index 2 is stored as 3, the same offset category rows have
        // behind the All row; null stores 0, the All row's position.
        this.selectedPosition = selectedPosition?.plus(1) ?: 0
        this.categories = services as ArrayList<AstroCategoryResponseData>
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryHolder) {//All Button

            // Both color branches set the background tint and the text color on every bind, so a
            // recycled holder never keeps the highlight of the row it showed before.
            if (selectedProfileTypeId == -1) {
                (holder.binding.a as CardView).background.setTint(
                    ContextCompat.getColor(
                        (holder.binding.a as CardView).context,
                        R.color.Primary
                    )
                )
                (holder.binding.b as TextView).setTextColor(
                    ContextCompat.getColor(
                        (holder.binding.b as TextView).context,
                        R.color.white
                    )
                )
            } else {


                (holder.binding.a as CardView).background.setTint(
                    ContextCompat.getColor(
                        (holder.binding.a as CardView).context,
                        R.color.white
                    )
                )
                (holder.binding.b as TextView).setTextColor(
                    ContextCompat.getColor(
                        (holder.binding.b as TextView).context,
                        R.color.black
                    )
                )
            }

            // The All row's label and dashboard icon are fixed here rather than taken from the
            // data; its listener is built from this adapter, the position and the holder.
            holder.binding.run {
                (b as TextView).text = "All"
                (d_2 as ImageView).setImageResource(R.drawable.dashboard_ic)
                (c_2 as CardView).setOnClickListener(
                    ViewClickListener(
                        holder.adapter,
                        position,
                        holder,
                        2
                    )
                )
            }

        } else if (holder is SubCategoryHolder) {

            // position - 1 skips the All row, so row 1 compares against categories[0].
            if (selectedProfileTypeId == categories.get(position - 1).profileTypeValueId) {
                (holder.binding.a as CardView).background.setTint(
                    ContextCompat.getColor(
                        (holder.binding.a as CardView).context,
                        R.color.Primary
                    )
                )
                (holder.binding.b as TextView).setTextColor(
                    ContextCompat.getColor(
                        (holder.binding.b as TextView).context,
                        R.color.white
                    )
                )
            } else {
                (holder.binding.a as CardView).background.setTint(
                    ContextCompat.getColor(
                        (holder.binding.a as CardView).context,
                        R.color.white
                    )
                )
                (holder.binding.b as TextView).setTextColor(
                    ContextCompat.getColor(
                        (holder.binding.b as TextView).context,
                        R.color.black
                    )
                )
            }
            val item = categories[position - 1]
            holder.binding.run {
                (b as TextView).text = item.profileTypeValue
                // Visibility is set on both paths, so a recycled holder does not keep an earlier
                // row's icon visible when this category has no icon URL.
                if (item.profileTypeValueIcon != "" && item.profileTypeValueIcon != null) {
                    ViewHelper.loadUrlInto(d_2 as ImageView, item.profileTypeValueIcon)
                    (d_2 as ImageView).visibility = View.VISIBLE
                } else {
                    (d_2 as ImageView).visibility = View.GONE
                }
                (c_2 as CardView).setOnClickListener(
                    ClickListener(
                        holder.adapter,
                        position,
                        item,
                        holder,
                        1
                    )

                )
            }

        } else if (holder is TopicHolder) {

            // Topic rows index categories directly, because no All row precedes them when
            // showAllItem is true.
            if (selectedProfileTypeId == categories[position].profileTypeValueId) {
                (holder.binding.a as CardView).background.setTint(
                    ContextCompat.getColor(
                        (holder.binding.a as CardView).context,
                        R.color.Primary
                    )
                )
                (holder.binding.b as TextView).setTextColor(
                    ContextCompat.getColor(
                        (holder.binding.b as TextView).context,
                        R.color.white
                    )
                )
            } else {
                (holder.binding.a as CardView).background.setTint(
                    ContextCompat.getColor(
                        (holder.binding.a as CardView).context,
                        R.color.white
                    )
                )
                (holder.binding.b as TextView).setTextColor(
                    ContextCompat.getColor(
                        (holder.binding.b as TextView).context,
                        R.color.black
                    )
                )
            }

            val item = categories[position]
            holder.binding.run {
                (b as TextView).text = item.profileTypeValue
                if (item.profileTypeValueIcon != "" && item.profileTypeValueIcon != null) {
                    ViewHelper.loadUrlInto(d_2 as ImageView, item.profileTypeValueIcon)
                    (d_2 as ImageView).visibility = View.VISIBLE
                } else {
                    (d_2 as ImageView).visibility = View.GONE
                }

                (c_2 as CardView).setOnClickListener(
                    ClickListener(
                        holder.adapter,
                        position,
                        item,
                        holder,
                        2
                    )

                )
            }

        } else if (holder is TileHolder) {

            // Tile rows take no part in the selection highlight; they only load the icon, set the
            // label and attach the listener.
            val item = categories[position]
            holder.binding.run {
                ViewHelper.loadUrlInto(b as ImageView, item.profileTypeValueIcon)
                (c_2 as MaterialTextView).text = item.profileTypeValue
                (a as LinearLayout).setOnClickListener(
                    ClickListener(
                        holder.adapter,
                        position,
                        item,
                        holder,
                        0
                    )
                )
            }
        }
    }

    /**
     * Types 0, 1 and 3 build the same binding and differ only in the holder class, which decides
     * how onBindViewHolder fills the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {// "All" button
            val binding = f.m(
                LayoutInflater.from(parent.context),
                parent
            )
            return CategoryHolder(
                adapter = this,
                binding = binding,
                onClick = onCategoryClick
            )
        } else if (viewType == 1) {
            val binding = f.m(
                LayoutInflater.from(parent.context),
                parent
            )
            return SubCategoryHolder(
                adapter = this,
                binding = binding,
                onClick = onCategoryClick
            )
        } else if (viewType == 2) {

            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_category_title_image,
                    parent,
                    false
                )

            // Type 2 inflates item_category_title_image and checks its two child views, failing
            // with a NullPointerException that names the missing resource before any holder is
            // made.
            val typeIcon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.category_type_iv)
            if (typeIcon == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources()
                            .getResourceName(R.id.category_type_iv)
                    )
                );
            }
            val typeText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.category_type_tv)
            if (typeText == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources()
                            .getResourceName(R.id.category_type_tv)
                    )
                );
            }

            val binding = j(
                (view as LinearLayout),
                typeIcon as ImageView,
                typeText as MaterialTextView
            )

            return TileHolder(
                adapter = this,
                binding = binding,
                onClick = onCategoryClick
            )
        } else if (viewType == 3) {
            val binding = f.m(
                LayoutInflater.from(parent.context),
                parent
            )
            return TopicHolder(
                adapter = this,
                binding = binding,
                onClick = onCategoryClick
            )
        } else {
            // getItemViewType only returns 0 to 3, so this is reached only if a caller passes
            // another type.
            throw IllegalArgumentException("Invalid view type")
        }
    }
}
