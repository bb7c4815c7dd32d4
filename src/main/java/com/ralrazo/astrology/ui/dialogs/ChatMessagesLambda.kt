/*
 * One callback class serves four bottom-sheet events chosen by its selector: choosing a category,
 * sending the typed message, enabling the send button, and updating the character counter. The
 * chosen category id is kept on the fragment so the send case can include it in the result.
 */
package com.ralrazo.astrology.ui.dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.google.android.material.card.MaterialCardView

class ChatMessagesLambda(
    private val fragment: ChatMessagesBottomSheet,
    private val switchingField: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (switchingField) {
            0 -> {
                // A null selection falls back to category id 1.
                val selectedCategory = p1 as AstroCategoryResponseData?
                fragment.selectedCategoryId = selectedCategory?.profileTypeValueId ?: 1
            }

            1 -> {
                if ((fragment.binding.e as EditText).text.toString().length > 0) {
                    val message = (fragment.binding.e as EditText).text.toString()
                    // The parent receives the text and the category under the "saveMessage" key,
                    // and the sheet closes only after the result is set. Empty text only shows a
                    // toast.
                    fragment.setFragmentResult(
                        "saveMessage",
                        bundleOf("message" to message, "categoryId" to fragment.selectedCategoryId)
                    )
                    fragment.dismiss()
                } else {
                    Toast.makeText(com.ralrazo.astrology.utils.MyApp.instance!!, "Type message", Toast.LENGTH_LONG).show()
                }
            }

            2 -> {
                // True disables the button and false enables it.
                val isDisable = p1 as Boolean
                (fragment.binding.d_2 as Button).isEnabled = !isDisable
            }

            else -> {
                val s = p1 as String
                (fragment.binding.c_2 as TextView).text = s.length.toString() + "/400"

                // At 400 or more characters the card border turns red and a toast warns; for
                // example, a 400-character string shows "400/400". Below that the border stays
                // grey.
                if (s.length >= 400) {
                    (fragment.binding.f as MaterialCardView).strokeColor =
                        ContextCompat.getColor((fragment.binding.f as MaterialCardView).context, ColorResourceIds.red)
                    Toast.makeText(com.ralrazo.astrology.utils.MyApp.instance!!, "Max length reached", Toast.LENGTH_SHORT).show()

                } else {
                    (fragment.binding.f as MaterialCardView).strokeColor =
                        ContextCompat.getColor((fragment.binding.f as MaterialCardView).context, ColorResourceIds.grey)
                }
            }
        }
    }
}
