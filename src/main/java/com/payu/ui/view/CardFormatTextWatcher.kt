/*
 * Reformats an EditText's input as the user types and reports the result to an AddCardListener
 * after each edit. For the expiry field it keeps a valid month, inserts "/" after it, and clears
 * or trims an invalid month. Other fields have whitespace stripped and digits regrouped with the
 * separator, using a 4-6-5 layout for add-card numbers that start with 34 or 37. beforeTextChanged
 * records the old length so afterTextChanged can tell a deletion from an insertion, and lastLength
 * carries the previous formatted length between calls for cursor placement. Each rewrite detaches
 * the watcher and reattaches it afterwards, so setText does not re-enter afterTextChanged.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.ViewIds
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.AddCardListener

class CardFormatTextWatcher(
    private val editText: EditText?,
    private val groupSize: Int,
    private val separator: Char,
    private val listener: AddCardListener
) :
    TextWatcher {
    /**
     * Length of the last formatted value; comparing it with the new length shows whether a
     * separator was just added or removed.
     */
    private var lastLength = 0
    /**
     * Recomputed only for the add-card field; other fields keep the earlier value.
     */
    private var isAmex = false
    private var beforeLength = 0

    companion object {
        /**
         * Inserts "/" before the character at index 2, so "123" becomes "12/3"; text of two
         * characters or fewer comes back unchanged.
         */
        private fun formatExpiry(string: String): String {
            val sb = StringBuilder()
            string.forEachIndexed { index, c ->
                if (index == 2) {
                    sb.append("/")
                }
                sb.append(c)
            }
            return sb.toString()
        }

        /**
         * A single digit passes only below 2, so a second digit can still form 10 to 12; "1"
         * passes, "2" fails, "12" passes, "13" fails. Non-numeric text fails.
         */
        private fun isValidMonth(month: String): Boolean {
            return when {
                Utils.isValidNumberFormat(month) && month.length == 1 -> month.toInt() < 2
                Utils.isValidNumberFormat(month) && month.length == 2 -> month.toInt() < 13
                else -> false
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        beforeLength = charSequence?.length ?: 0
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val image = StringBuilder()
        val inputSequence = editText

        if (inputSequence != null && inputSequence.id == ViewIds.etExpiry) {
            inputSequence.removeTextChangedListener(this)
            // A deletion that removed the slash, such as "12/3" becoming "123", gets the slash
            // restored when the month is valid; otherwise the field is cleared.
            if (beforeLength > 0 && beforeLength > editable.length) {
                if (editable.indexOf("/", ignoreCase = true) == -1 && editable.length > 2) {
                    if (isValidMonth(editable.subSequence(0, 2).toString())) {
                        val formattedExpiry = formatExpiry(editable.toString())
                        editText.setText(formattedExpiry)
                        editText.setSelection(formattedExpiry.length)
                    } else editText.text?.clear()
                }
            } else if (editable.length == 5) {
                if (!isValidMonth(editable.subSequence(0, 2).toString()))
                    editable.replace(0, 2, "")
            } else if (editable.length == 3) {
                if (isValidMonth(editable.subSequence(0, 2).toString())) {
                    val formattedExpiry = formatExpiry(editable.toString())
                    editText.setText(formattedExpiry)
                    editText.setSelection(formattedExpiry.length)
                } else editText.text?.clear()
            } else if (editable.length < 3) {
                if (!isValidMonth(editable.toString())) editText.text?.clear()
            }

            val text = editText.text.toString()
            listener.onCardTextChanged(editText.id, text)
            editText.addTextChangedListener(this)
            return
        }
        // A zero separator skips regrouping and passes the text straight through in the else
        // branch.
        if (editable.isNotEmpty() && separator != 0.toChar()) {
            val str: String = editable.toString().replace(Regex("\\s"), "")
            if (editText?.id == ViewIds.et_add_card) {
                val pattern = "^3[47][\\d]+"
                isAmex = pattern.toRegex().containsMatchIn(str)
            }
            if (!TextUtils.isEmpty(str) && !str.contains(
                    separator.toString(),
                    true
                )
            ) {
                val inputLength = str.length
                for (index in 0 until inputLength) {
                    image.append(str[index])
                    val currentLength = index + 1
                    // Amex separators go after the 4th and 10th digits, never after the final
                    // digit, so the field shows no trailing separator.
                    if (isAmex) {
                        if ((currentLength == 4 || currentLength == 10) && currentLength != inputLength) {
                            image.append(separator)
                        }
                    } else {
                        if (isSeparatorNeeded(currentLength) && currentLength != inputLength) {
                            image.append(separator)
                        }
                    }
                }
            }
            // The cursor is read before setText, which moves it.
            var currentPosition: Int? = null
            if (editText != null) {
                currentPosition = editText.selectionStart
            }
            editText?.removeTextChangedListener(this)
            val value = image.toString()
            editText?.setText(value)
            val newPosition: Int? = value.length
            // The cursor is only adjusted when it is not already at the end of the new text.
            if (currentPosition != newPosition && value.isNotEmpty()) {
                var newPos = currentPosition
                if (isAmex) {
                    // Positions 5 and 12 sit just past the Amex separators: 4 digits plus a
                    // separator is 5, and 4+1+6+1 is 12.
                    if (currentPosition == 5 || currentPosition == 12) {
                        if (value.length > lastLength) newPos = currentPosition!!.plus(1)
                        else if (value.length < lastLength) newPos =
                            currentPosition!!.minus(1)
                    } else if (currentPosition == 15) {
                        newPos = newPosition
                    }
                } else {
                    // Cursor sitting right after a separator moves along with the inserted or removed separator
                    if (currentPosition!! > 0 && currentPosition % groupSize == 0) {
                        if (value.length > lastLength) newPos = currentPosition.plus(1)
                        else if (value.length < lastLength) newPos =
                            currentPosition.minus(1)
                    }
                }
                newPos?.let { editText?.setSelection(it) }
            } else editText?.let {
                val pos = editText.text
                it.setSelection(pos.length)
            }
            editText?.addTextChangedListener(this)
            // Stored after the rewrite so the next edit compares against the formatted length, not
            // the raw input.
            lastLength = value.length
            listener.onCardTextChanged(editText?.id, value)
        } else {
            if (editable.isEmpty()) lastLength = 0
            val value = editable.toString()
            listener.onCardTextChanged(editText?.id, value)
        }
    }

    private fun isSeparatorNeeded(currentPosition: Int): Boolean {
        // With groupSize 5 this is true every 4 digits, so "12345678" with a space separator
        // becomes "1234 5678".
        return currentPosition % (groupSize - 1) == 0
    }
}
