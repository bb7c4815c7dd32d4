/*
 * Makes a bottom sheet's background white, with 16 dp rounded top corners and square bottom
 * corners. The shape is rebuilt and set on the sheet view on every layout pass, before the base
 * behavior lays the sheet out, and an extra sheet callback is registered when the behavior is
 * constructed.
 */
package tushar.library.helpers.views.bottomsheet

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class RoundedBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    /**
     * Uses the system display density, so 16 becomes 32 px at density 2.
     */
    private val cornerRadius = 16f * Resources.getSystem().displayMetrics.density // 16dp
    private val fillColor = Color.WHITE

    init {
        addBottomSheetCallback(RoundedSheetCallback())
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        applyRoundedBackground(child)
        super.onLayoutChild(parent, child, layoutDirection)
        // Reports the layout as handled whatever the base call returned.
        return true
    }

    private fun applyRoundedBackground(view: View) {
        val shapeAppearanceModelBuilder = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .setBottomLeftCornerSize(0f)
            .setBottomRightCornerSize(0f)
            .build()

        val materialShapeDrawable =
            MaterialShapeDrawable(shapeAppearanceModelBuilder).apply {
                fillColor = ColorStateList.valueOf(this@RoundedBottomSheetBehavior.fillColor)
                elevation = view.elevation
            }

        view.background = materialShapeDrawable
        // Clips the sheet's content to the drawable's outline so children cannot draw over the
        // rounded corners.
        view.clipToOutline = true
    }
}
