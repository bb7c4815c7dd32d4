/*
 * Adapts two comparison lambdas to DiffUtil.ItemCallback; DiffUtil asks contentsSame only for
 * pairs that itemsSame has already matched.
 */
package com.ralrazo.astrology.utils

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T : Any>(
    private val itemsSame: (T, T) -> Boolean,
    private val contentsSame: (T, T) -> Boolean
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        itemsSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        contentsSame(oldItem, newItem)
}
