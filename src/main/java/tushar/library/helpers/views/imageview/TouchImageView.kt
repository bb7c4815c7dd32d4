/*
 * Every change to the picture goes through zoomMatrix: fitImage resets it to a centred fit, and
 * the pinch and drag handlers then adjust it with postScale and postTranslate. zoom tracks only
 * the scale added on top of that fit, so the limits are counted from the fitted size. Each
 * adjustment ends in keepInBounds, which maps the drawable's bounds through the matrix, shifts it,
 * and hands it to the view.
 */
package tushar.library.helpers.views.imageview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that the user can zoom with two fingers (1x to 4x of the fitted size) and drag while
 * zoomed. The image is fitted and centred whenever the view or its drawable changes size.
 */
class TouchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val zoomMatrix = Matrix()
    private var zoom = 1f
    private val lastTouch = PointF()
    private var dragging = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The product is clamped and then divided by the current zoom to get the step still
            // allowed: at zoom 3.5 with scaleFactor 1.5, the product 5.25 clamps to 4, so factor
            // is about 1.14 and zoom lands on exactly 4.
            val factor = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM) / zoom
            zoom *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            keepInBounds()
            return true
        }
    })

    init {
        // Without the MATRIX scale type, the view ignores the matrix passed to setImageMatrix.
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch.set(event.x, event.y)
                dragging = true
            }
            // A second finger ends the drag until the next ACTION_DOWN, so lifting one finger
            // after a pinch does not resume dragging.
            MotionEvent.ACTION_POINTER_DOWN -> dragging = false
            // At the fitted 1x size there is nothing to pan, so moves are ignored.
            MotionEvent.ACTION_MOVE -> if (dragging && !scaleDetector.isInProgress && zoom > MIN_ZOOM) {
                zoomMatrix.postTranslate(event.x - lastTouch.x, event.y - lastTouch.y)
                keepInBounds()
                lastTouch.set(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    private fun fitImage() {
        val d = drawable ?: return
        // Fitting is skipped until the view has a size and the drawable has a positive intrinsic
        // size; onSizeChanged calls this again once layout gives the view a size.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        zoom = 1f
        zoomMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        setImageMatrix(zoomMatrix)
    }

    /** Keeps the image over the view: no gap at an edge unless the image is smaller than the view. */
    private fun keepInBounds() {
        val d = drawable ?: return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        zoomMatrix.mapRect(rect)
        val dx = when {
            // An image narrower than the view is centred: a view 1000 wide and an image 800 wide
            // centred at 450 give dx = 50.
            rect.width() <= width -> width / 2f - rect.centerX()
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> height / 2f - rect.centerY()
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        zoomMatrix.postTranslate(dx, dy)
        setImageMatrix(zoomMatrix)
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}
