package tushar.library.helpers.views.bottomsheet

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Keeps the rounded top corners of a sheet while it floats, and squares them once the expanded
 * sheet reaches the top of its parent.
 */
class RoundedSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val background = bottomSheet.background as? MaterialShapeDrawable ?: return
        // Expanded alone is not enough: a sheet expanded below the parent's top keeps its rounded
        // corners.
        val atTop = newState == BottomSheetBehavior.STATE_EXPANDED && bottomSheet.top == 0
        // 0 draws the corners square and 1 draws the full corner size.
        background.interpolation = if (atTop) 0f else 1f
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
