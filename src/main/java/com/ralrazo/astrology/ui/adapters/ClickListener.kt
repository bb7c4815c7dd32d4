
/*
 * Handles row taps for several list adapters with one View.OnClickListener. A numeric type picks
 * the branch, and the untyped view, data and holder slots are cast to whatever that branch
 * expects. Most branches move the adapter's single selection: they redraw the old selected row,
 * store pos as the new selectedPosition, redraw that row and then invoke a holder's onClick.
 * Callers must pair each type with matching objects, or the casts throw ClassCastException at tap
 * time.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData

/**
 * Click listener shared by several adapters; [type] selects which action runs.
 */
class ClickListener : View.OnClickListener {
    /**
     * Types 0 to 7 have branches. Any other value makes a tap do nothing, because the when has no
     * else.
     */
    private var type: Int = 0
    /**
     * This is captured when the listener is made and is not re-read at tap time, so it must be the
     * row's position as of binding.
     */
    private var pos: Int = 0
    /**
     * Depending on the type, this slot holds the adapter or, for type 6, the tapped profile. data
     * and holder likewise change meaning per type.
     */
    private var view: Any? = null
    private var data: Any? = null
    private var holder: Any? = null

    /**
     * For types 4, 5 and 7, the data argument must be the holder that owns onClick and the holder
     * argument must be the UserProfilesInfoData, because those branches read them that way round.
     */
    constructor(adapter: RecyclerView.Adapter<*>, pos: Int, data: Any?, holder: Any?, type: Int) {
        this.type = type
        this.view = adapter
        this.pos = pos
        this.data = data
        this.holder = holder
    }

    /**
     * Stores the profile in view and the adapter in data, which is the arrangement type 6 reads,
     * and fixes the type to 6.
     */
    constructor(profile: UserProfilesInfoData, adapter: UserProfilesAdapter, position: Int, holder: ProfileBoxHolder) {
        this.pos = position
        this.view = profile
        this.data = adapter
        this.holder = holder

        this.type = 6
    }


    override fun onClick(v: View) {
        when (type) {
           // The old row is notified before selectedPosition changes, so it rebinds as unselected.
           // For example, with 2 selected, a tap at 5 rebinds rows 2 and 5. Tapping the already
           // selected row notifies it twice and still fires the callback.
           0 -> {
                (view as CategoryAdapter).notifyItemChanged((view as CategoryAdapter).selectedPosition)
                (view as CategoryAdapter).selectedPosition = pos
                (view as CategoryAdapter).notifyItemChanged((view as CategoryAdapter).selectedPosition)
                (view as CategoryAdapter).selectedProfileTypeId = (data as AstroCategoryResponseData).profileTypeValueId
                (holder as TileHolder).onClick.invoke(data as AstroCategoryResponseData)
           }
            // Follows the same steps as type 0 with a SubCategoryHolder cast, and type 2 does the
            // same with TopicHolder.
            1 -> {
                (view as CategoryAdapter).notifyItemChanged((view as CategoryAdapter).selectedPosition)
                (view as CategoryAdapter).selectedPosition = pos
                (view as CategoryAdapter).notifyItemChanged((view as CategoryAdapter).selectedPosition)
                (view as CategoryAdapter).selectedProfileTypeId = (data as AstroCategoryResponseData).profileTypeValueId
                (holder as SubCategoryHolder).onClick.invoke(data as AstroCategoryResponseData)
           }
            2 -> {
                (view as CategoryAdapter).notifyItemChanged((view as CategoryAdapter).selectedPosition)
                (view as CategoryAdapter).selectedPosition = pos
                (view as CategoryAdapter).notifyItemChanged((view as CategoryAdapter).selectedPosition)
                (view as CategoryAdapter).selectedProfileTypeId = (data as AstroCategoryResponseData).profileTypeValueId
                (holder as TopicHolder).onClick.invoke(data as AstroCategoryResponseData)
            }

            3 -> {
                // The old position is saved before it is overwritten, which gives the same redraws
                // as the category branches. The callback receives commanGroupId, not the item
                // itself.
                val selectedPosition = (view as ServicesAdapter).selectedPosition
                (view as ServicesAdapter).selectedPosition = pos
                (view as ServicesAdapter).notifyItemChanged(selectedPosition)
                (view as ServicesAdapter).notifyItemChanged((view as ServicesAdapter).selectedPosition)
                (view as ServicesAdapter).selectedId = (data as ServicesSubCategory).commanGroupId
                (holder as SubCategoryHolder2).onClick.invoke((data as ServicesSubCategory).commanGroupId)
            }
            4 -> {
                val list = (view as UserProfilesAdapter).items
                // The selected flags in items are cleared at the old index and set at the new one,
                // so selectedPosition and pos must both be valid indices into items, or this
                // throws IndexOutOfBoundsException.
                list[(view as UserProfilesAdapter).selectedPosition].selected = false
                (view as UserProfilesAdapter).notifyItemChanged((view as UserProfilesAdapter).selectedPosition)
                (view as UserProfilesAdapter).selectedPosition = pos
                list[(view as UserProfilesAdapter).selectedPosition].selected = true

                (view as UserProfilesAdapter).notifyItemChanged((view as UserProfilesAdapter).selectedPosition)
                (data as AddProfileBoxHolder).onClick.invoke(holder as UserProfilesInfoData)
            }
            5 -> {
                val list = (view as UserProfilesAdapter).items
                list[(view as UserProfilesAdapter).selectedPosition].selected = false
                (view as UserProfilesAdapter).notifyItemChanged((view as UserProfilesAdapter).selectedPosition)
                (view as UserProfilesAdapter).selectedPosition = pos
                list[(view as UserProfilesAdapter).selectedPosition].selected = true

                (view as UserProfilesAdapter).notifyItemChanged((view as UserProfilesAdapter).selectedPosition)
                (data as AddProfileHolder).onClick.invoke(holder as UserProfilesInfoData)
            }
            6 -> {
                // A disabled profile ignores the tap entirely: there is no selection change and no
                // callback.
                if (!((view as UserProfilesInfoData).disable)){
                    val list = (data as UserProfilesAdapter).items
                    list[(data as UserProfilesAdapter).selectedPosition].selected = false
                    (data as UserProfilesAdapter).notifyItemChanged((data as UserProfilesAdapter).selectedPosition)
                    (data as UserProfilesAdapter).selectedPosition = pos
                    list[(data as UserProfilesAdapter).selectedPosition].selected = true

                    (data as UserProfilesAdapter).notifyItemChanged((data as UserProfilesAdapter).selectedPosition)
                    (holder as ProfileBoxHolder).onClick.invoke(view as UserProfilesInfoData)
                }
            }
            // Same steps as types 4 and 5, with the callback taken from a BindingViewHolder2.
            7 -> {
                val list = (view as UserProfilesAdapter).items
                list[(view as UserProfilesAdapter).selectedPosition].selected = false
                (view as UserProfilesAdapter).notifyItemChanged((view as UserProfilesAdapter).selectedPosition)
                (view as UserProfilesAdapter).selectedPosition = pos
                list[(view as UserProfilesAdapter).selectedPosition].selected = true

                (view as UserProfilesAdapter).notifyItemChanged((view as UserProfilesAdapter).selectedPosition)
                (data as BindingViewHolder2).onClick.invoke(holder as UserProfilesInfoData)
            }
            // Type 8, the PayU checkout UI's payment-option click merged here, is kept in
            // ClickLibraryBranches.kt (not built).
        }
    }
}
