/*
 * Collects view helpers: a ViewPager auto-scroll loop run through scrollHandler and
 * AutoScrollRunnable, Glide image loading with a common placeholder, and two-decimal rounding of
 * numeric strings. It also sets debounced click listeners, opens a date picker and shows a
 * full-width connectivity snackbar. scrollHandler and statusSnackbar are object-wide, so each new
 * auto-scroll or status call replaces what the previous one set.
 */
package com.ralrazo.astrology.utils

import android.graphics.drawable.PictureDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.DrawableResourceIds
import com.ralrazo.astrology.StringRes
import com.ralrazo.astrology.databinding.InternetStatusBindingBase
import com.ralrazo.astrology.ui.dialogs.DatePickerFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import kotlin.jvm.internal.Ref

object ViewHelper {
    /**
     * AutoScrollRunnable reads this on every run to repost itself, so the loop continues only on
     * whatever handler is stored here.
     */
    var scrollHandler: Handler?=null
    @JvmStatic
    fun startAutoScroll(pager: ViewPager) {

        // Removing every pending callback on the old handler stops any earlier loop, so only one
        // pager auto-scrolls at a time.
        scrollHandler?.removeCallbacksAndMessages(null)
        // The assertion throws if the calling thread has no Looper; the runnable then runs on that
        // thread.
        scrollHandler = Handler(Looper.myLooper()!!)
        // A fresh counter restarts the cycle at page 0, which the immediate post below shows at
        // once.
        val pageIndex = Ref.IntRef()
        val scrollRunnable = AutoScrollRunnable(pager,pageIndex)

        scrollHandler?.post(scrollRunnable)
    }

    @JvmStatic
    fun loadSvgInto(imageView: ImageView, drawable: PictureDrawable) {
        Glide.with(imageView.context)
            .`as`(Drawable::class.java)
            .load(drawable)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .placeholder(DrawableResourceIds.image_not_found)
            .into(imageView)
    }

    @JvmStatic
    fun loadUrlInto(imageView: ImageView, url: String) {
        // Loads with Glide's default caching and shows image_not_found while the image loads.
        Glide.with(imageView.context)
            .load(url)
            .placeholder(DrawableResourceIds.image_not_found)
            .into(imageView)
    }
    @JvmStatic
    fun loadResourceInto(imageView: ImageView, @DrawableRes resId: Int) {
        Glide.with(imageView.context)
            .load(resId)
            .placeholder(DrawableResourceIds.image_not_found)
            .into(imageView)
    }
    /**
     * Holds the snackbar built by the latest showInternetStatus call.
     */
    var statusSnackbar: Snackbar? = null
    /**
     * Rounds away from zero at the second decimal and then passes through Double, so trailing
     * zeros drop. For example, "2.341" gives "2.35", "-2.341" gives "-2.35", "2.5" gives "2.5" and
     * "3" gives "3.0". Text that BigDecimal cannot parse throws NumberFormatException.
     */
    fun roundToTwoDecimals(value: String): String {
        return BigDecimal(value)
            .setScale(2, RoundingMode.UP)
            .toDouble()
            .toString()
    }
    /**
     * Wraps the action in a kind 0 CallbackLambda, which hands it the clicked view and returns
     * Unit, and passes that with debounceTime to DebouncedClickListener. Any earlier click
     * listener on the view is replaced.
     */
    @JvmStatic
    fun setDebouncedClickListener(
        view: View,
        debounceTime: Int = 1000,
        action: (View) -> Any?
    ) {
        view.setOnClickListener(DebouncedClickListener(CallbackLambda(action), debounceTime))
    }
    /**
     * Same as the debounced form with a fixed 1000 ms window.
     */
    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) {
        setDebouncedClickListener(view, 1000, action)
    }

    /**
     * Opens the date picker on today, with past dates disabled; onDateSet gets the year, the
     * zero-based month and the day.
     */
    fun showMonthPicker(fragmentManager: FragmentManager, onDateSet: (Int, Int, Int) -> Unit) {
        DatePickerFragment(Calendar.getInstance(), true, false, null, onDateSet).show(fragmentManager, "")
    }

    /**
     * Replaces the snackbar's own content with the inflated status layout. Connected shows
     * back_online on internet_status_on and hides after LENGTH_LONG. Disconnected shows
     * no_internet_connection on black and stays up until dismissed or replaced.
     */
    fun showInternetStatus(
        coordinatorLayout: CoordinatorLayout,
        inflater: LayoutInflater,
        isConnected: Boolean
    ) {
        statusSnackbar = null
        statusSnackbar = if (isConnected) Snackbar.make(
            coordinatorLayout, "", Snackbar.LENGTH_LONG
        )
        else Snackbar.make(
            coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE
        )
        val snackbarLayout = statusSnackbar!!.view as Snackbar.SnackbarLayout

        val binding: InternetStatusBindingBase = InternetStatusBindingBase.inflate(inflater)

        val customView = binding.root
        val message: String
        if (isConnected) {
            customView.setBackgroundColor(
                ContextCompat.getColor(coordinatorLayout.context, ColorResourceIds.internet_status_on)
            )
            message = coordinatorLayout.context.getString(StringRes.back_online)
        } else {
            customView.setBackgroundColor(
                ContextCompat.getColor(coordinatorLayout.context, ColorResourceIds.black)
            )
            message = coordinatorLayout.context.getString(StringRes.no_internet_connection)
        }
        binding.statusText.text = message
            // Clearing the layout's children removes the default text and action views, which is
            // why the snackbar is built with empty text.
            snackbarLayout.removeAllViews()
            // Zero padding, elevation and margins plus a match-parent width make the status bar
            // run edge to edge with no shadow.
            snackbarLayout.setPadding(0, 0, 0, 0)
            snackbarLayout.elevation = 0f
            val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
            // An insetEdge of 0 means the snackbar claims no edge, so other CoordinatorLayout
            // children do not move aside for it.
            params.insetEdge = 0
            params.setMargins(0, 0, 0, 0)

            snackbarLayout.layoutParams = params
            // Index 0 puts the status view first in the now empty layout.
            snackbarLayout.addView(binding.root, 0)
            // 0 = slide animation
            statusSnackbar?.setAnimationMode(0)
            statusSnackbar?.show()


    }
}

/**
 * The extension forms of the ViewHelper members, as the screens call them on a view or a string.
 */
fun View.setClickListener(action: (View) -> Any?) = ViewHelper.setClickListener(this, action)

/**
 * The default window matches the ViewHelper form, 1000 ms.
 */
fun View.setDebouncedClickListener(debounceTime: Int = 1000, action: (View) -> Any?) =
    ViewHelper.setDebouncedClickListener(this, debounceTime, action)

fun ImageView.loadUrlInto(url: String) = ViewHelper.loadUrlInto(this, url)

/**
 * For example, "10.001".roundToTwoDecimals() gives "10.01".
 */
fun String.roundToTwoDecimals(): String = ViewHelper.roundToTwoDecimals(this)
