/*
 * Turns a list of month-grid items into RecyclerView rows. Only viewKind 0, set by the public
 * constructor, is handled; any other kind throws when a holder is created. source holds the items,
 * helper a renderer whose fields give the typeface, colors and range controller, and items a
 * listener for picked dates. getItemViewType returns a layout resource id per item,
 * onCreateViewHolder inflates that id directly, and onBindViewHolder fills the row. Headers get
 * the first letter of their name; day cells get their number and then, after two checks on the
 * range controller, either a tinted tube background with no clicks or a background and a click
 * hook.
 */
package com.afollestad.date.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.datastore.core.k
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.R
import java.util.Calendar

/**
 * Not built: kind 0 of the adapter b, the date picker's own month grid (MonthItemAdapter) that the
 * release build merged with the app's list adapters. No app code builds b with it (the date
 * picker library serves its own adapter), and it names the library's internal classes by their
 * obfuscated names, which a class outside the library cannot reach, so it is kept here as it
 * was, out of the build (src/main/not-built.txt).
 */
class MonthGridLibraryBranches private constructor(val viewKind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read as a List of f; while it is null, the adapter reports no items.
     */
    var source: Any? = null
    /**
     * Cast to the renderer type on every bind, so it must be set before the first bind.
     */
    var helper: Any? = null
    /**
     * Holds the date listener passed to the constructor, despite its name. Only the plain-day
     * branch of onBindViewHolder reads it.
     */
    var items: Any? = null

    constructor(
        renderer: com.afollestad.date.renderers.b,
        listener: com.afollestad.date.a_2,
    ) : this(0) {
        this.helper = renderer
        this.items = listener
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = (source as List<*>?)?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        return when (viewKind) {
            0 -> {
                val item = (source as List<com.afollestad.date.data.f>?)?.get(position)
                // The layout id doubles as the view type. A header item yields
                // R.layout.month_grid_header, which onCreateViewHolder inflates as given.
                if (item is com.afollestad.date.data.e) R.layout.month_grid_header
                else R.layout.month_grid_item
            }

            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        view: ViewGroup,
        type: Int,
    ): RecyclerView.ViewHolder {
        return when (viewKind) {
            0 -> {
                return c(LayoutInflater.from(view.context).inflate(type, view, false))
            }

            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (viewKind) {
            0 -> {
                val holder = viewHolder as c
                val item = (source as List<com.afollestad.date.data.f>?)?.get(position)
                // A null source or a null item ends the bind with IllegalStateException. A
                // position past the list ends it with IndexOutOfBoundsException.
                checkNotNull(item) { "Impossible!" }

                val view = holder.itemView
                val renderer = helper as com.afollestad.date.renderers.b
                val isHeader = item is com.afollestad.date.data.e
                val typeface = renderer.d as Typeface

                holder.a.let { textView ->
                    if (isHeader) {
                        val headerItem = item as com.afollestad.date.data.e
                        textView.setTextColor(
                            com.facebook.appevents.o.m(
                                textView.context,
                                android.R.attr.textColorSecondary
                            )
                        )
                        // Takes the first character of the name, so Monday gives M; an empty name
                        // makes first() throw NoSuchElementException.
                        textView.text = headerItem.a.name.first().toString()
                        textView.setTypeface(typeface)
                    } else if (item is com.afollestad.date.data.d) {
                        val cellItem = item as com.afollestad.date.data.d
                        // Holders are recycled, so every day-cell bind resets the backgrounds and
                        // click listener and sets the enabled state. Without the reset, a cell
                        // reused from a range would keep its tube.
                        view.background = null
                        val textColorResId = renderer.a
                        textView.setTextColor(
                            com.facebook.internal.security.b.g(
                                textView.context,
                                textColorResId,
                                true
                            )
                        )

                        // Days below 1 show no text. -1 disables the cell at once. 0 goes on
                        // through the range checks, and if neither matches, the empty-text rule
                        // below disables the cell.
                        textView.text =
                            if (cellItem.c < 1)
                                ""
                            else cellItem.c.toString()
                        textView.setTypeface(typeface)
                        textView.gravity = Gravity.CENTER
                        textView.background = null
                        textView.setOnClickListener(null)
                        if (cellItem.c == -1) {
                            view.isEnabled = false
                            textView.isSelected = false
                        } else {
                            val year = cellItem.b.a
                            val month = cellItem.b.b
                            // The arguments go in the order year, day, month, and the comparisons
                            // below read every snapshot the same way: a is the year, b the day, c
                            // the month.
                            val cellSnapshot =
                                com.afollestad.date.data.snapshot.a_2(year, cellItem.c, month)
                            textView.isSelected = cellItem.d
                            val rangeController = renderer.e as com.afollestad.date.controllers.d
                            val tubeColor = renderer.b
                            if (rangeController.b(cellSnapshot)) {
                                val dayOfMonth = cellSnapshot.a()
                                // The checks run in order: last day of the month, then day 1, then
                                // the day just before the snapshot in a. Day 14 in the same month
                                // and year as an end snapshot of day 15 gets ic_tube_end; any
                                // other day gets ic_tube_middle.
                                val tubeResId =
                                    if (dayOfMonth.get(Calendar.DAY_OF_MONTH) == dayOfMonth.getActualMaximum(
                                            Calendar.DAY_OF_MONTH
                                        )
                                    ) R.drawable.ic_tube_end else if (cellItem.c ==
                                        1
                                    ) R.drawable.ic_tube_start else {
                                        // a must be non-null whenever b(...) accepts the cell, or
                                        // !! throws NullPointerException.
                                        val endSnapshot = rangeController.a!!
                                        if (cellItem.c == (endSnapshot.b -
                                                    1) && year == endSnapshot.a && month == endSnapshot.c
                                        ) R.drawable.ic_tube_end else R.drawable.ic_tube_middle
                                    }
                                // SRC_IN tints the drawable with tubeColor, and the alpha copies
                                // tubeColor's alpha channel, so 0x80 gives 128.
                                view.background =
                                    ContextCompat.getDrawable(view.context, tubeResId)!!.apply {
                                        setColorFilter(tubeColor, PorterDuff.Mode.SRC_IN)
                                        alpha = Color.alpha(tubeColor)
                                    }
                                view.isEnabled = false
                            } else if (rangeController.a(cellSnapshot)) {
                                val dayOfMonth = cellSnapshot.a()
                                val lastDay =
                                    dayOfMonth.get(Calendar.DAY_OF_MONTH) == dayOfMonth.getActualMaximum(
                                        Calendar.DAY_OF_MONTH
                                    )
                                // Mirrors the branch above in a different order: day 1 first, then
                                // the day just after the snapshot in b, then the last day of the
                                // month. Day 16 after a start snapshot of day 15 gets
                                // ic_tube_start.
                                val tubeResId =
                                    if (cellItem.c ==
                                        1
                                    ) R.drawable.ic_tube_start else {
                                        val startSnapshot = rangeController.b!!
                                        if (cellItem.c == (startSnapshot.b +
                                                    1) && year == startSnapshot.a && month == startSnapshot.c
                                        ) R.drawable.ic_tube_start else if (lastDay) R.drawable.ic_tube_end else R.drawable.ic_tube_middle
                                    }
                                view.background =
                                    ContextCompat.getDrawable(view.context, tubeResId)!!.apply {
                                        setColorFilter(tubeColor, PorterDuff.Mode.SRC_IN)
                                        alpha = Color.alpha(tubeColor)
                                    }
                                view.isEnabled = false
                            } else {
                                // Only cells showing a number, that is days 1 and up, are enabled
                                // here.
                                view.isEnabled =
                                    textView.text.toString().isNotEmpty()
                                textView.background = com.facebook.internal.security.b.e(textColorResId)
                                val onDateSelectedListener =
                                    items as com.afollestad.date.a_2
                                // This is the only path that attaches anything to the text view,
                                // built from the listener and this cell. Range cells and blank
                                // cells keep the null click listener set above.
                                com.facebook.appevents.iap.m.A(
                                    textView,
                                    k(4, onDateSelectedListener, cellItem)
                                )
                            }
                        }
                    }
                }
            }

        }
    }
}
