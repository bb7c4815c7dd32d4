/*
 * Pairs a language name and code with a mutable selection flag.
 */
package com.ralrazo.astrology.data.network.response

data class LanguageModel(
    val language: String="",
    val languageCode: String="",
    var isSelected: Boolean = false
)
