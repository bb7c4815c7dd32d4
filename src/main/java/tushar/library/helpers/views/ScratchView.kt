/*
 * Shows a scratch-off cover that the user erases by dragging. Touches extend scratchPath, each
 * draw erases that path out of scratchBitmap with a clearing paint, and every move or lift samples
 * the bitmap to measure how much is gone. Past half, revealed is set and an animator drives
 * revealProgress from 0 to 1, fading the cover from the left and calling revealListener when done.
 * The bitmaps exist only once the view has a positive size, through onSizeChanged or
 * setOverlayBitmap, and onDraw and the progress check need them.
 */
package tushar.library.helpers.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class ScratchView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var scratchBitmap: Bitmap? = null
    private var scratchCanvas: Canvas? = null
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var overlayBitmap: Bitmap? = null

    /**
     * CLEAR turns every pixel under the 70 px round-capped stroke fully transparent instead of
     * painting over it.
     */
    private val scratchPaint =
        Paint().apply {
            isAntiAlias = true
            isDither = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            strokeWidth = 70f
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

    private val fillPaint =
        Paint().apply { color = Color.GRAY; style = Paint.Style.FILL; isAntiAlias = true; isDither = true }

    /**
     * Holds every stroke since the view was made; each draw clears the whole path again, so the
     * strokes reappear after the bitmaps are rebuilt.
     */
    private val scratchPath = Path()
    var revealed = false
    var revealListener: (() -> Unit)? = null

    private var revealAnimator: ValueAnimator? = null
    /**
     * 0 while scratching, between 0 and 1 during the fade, and 1 once the cover is no longer
     * drawn.
     */
    private var revealProgress = 0f

    companion object {
        const val INITIAL_STATE = 0
    }


    /**
     * Rebuilding gives a fresh, uncut cover: the overlay, when set, is scaled with filtering to
     * exactly the view size, and otherwise the cover is solid gray.
     */
    private fun initBitmaps() {
        if (width <= 0 || height <= 0) return

        scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        scratchCanvas = Canvas(scratchBitmap!!)

        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap!!)

        overlayBitmap?.let {
            val scaled = Bitmap.createScaledBitmap(it, width, height, true)
            scratchCanvas!!.drawBitmap(scaled, 0f, 0f, null)
        } ?: run {
            scratchCanvas!!.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
            maskCanvas!!.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        }
    }

    private fun checkRevealProgress() {
        if (revealed) return

        val bitmap = scratchBitmap!!
        val width = bitmap.width
        val height = bitmap.height

        var transparentPixels = 0
        var totalPixels = 0

        // Sample a grid of pixels and count the ones already scratched away
        val SAMPLE_STEP = 20
        // Integer steps give about 20 samples per axis; for example, a 400 by 300 view uses steps
        // 20 and 15, so 400 pixels are read, and alpha below 10 counts as scratched.
        val stepX = width / SAMPLE_STEP
        val stepY = height / SAMPLE_STEP

        for (x in 0 until width step stepX) {
            for (y in 0 until height step stepY) {
                val pixel = bitmap.getPixel(x, y)
                if (Color.alpha(pixel) < 10) transparentPixels++
                totalPixels++
            }
        }

        // For example, 210 of 400 sampled pixels gives 52.5, which starts the reveal; exactly 50
        // does not.
        val percentage = transparentPixels.toFloat() / totalPixels * 100
        if (percentage > 50 && !revealed && scratchBitmap != null) {
            revealed = true

            revealAnimator?.cancel()
            revealAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                // Each frame stores the new fraction and redraws, which advances the fade in
                // onDraw.
                addUpdateListener { animator ->
                    revealProgress = animator.animatedValue as Float
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        revealListener?.invoke()
                    }
                })
                start()
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initBitmaps()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (revealProgress < 1f) {
            if (revealProgress > 0f) {
                // DST_IN keeps the bitmap scaled by this paint's alpha, so at 0.5 the left half
                // keeps about half its opacity; the step repeats every frame on the already faded
                // bitmap.
                val progressPaint = Paint().apply {
                    alpha = ((1 - revealProgress) * 255).toInt()
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }

                canvas.drawBitmap(scratchBitmap!!, 0f, 0f, null)

                val rect = RectF(0f, 0f, width * revealProgress, height.toFloat())
                scratchCanvas!!.drawRect(rect, progressPaint)
            } else {
                canvas.drawBitmap(scratchBitmap!!, 0f, 0f, null)
                scratchCanvas!!.drawPath(scratchPath, scratchPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every event keeps the move and up events of a gesture coming to this
        // view.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> scratchPath.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                scratchPath.lineTo(event.x, event.y)
                checkRevealProgress()
            }

            MotionEvent.ACTION_UP -> {
                checkRevealProgress()
            }
        }
        invalidate()
        return true
    }

    /**
     * Passing null brings back the gray cover; before layout the size is zero, so the bitmap is
     * only stored and applied later in onSizeChanged.
     */
    fun setOverlayBitmap(bitmap: Bitmap?) {
        overlayBitmap = bitmap
        initBitmaps()
        invalidate()
    }
}
