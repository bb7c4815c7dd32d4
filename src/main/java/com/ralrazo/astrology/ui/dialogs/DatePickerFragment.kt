package com.ralrazo.astrology.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.ralrazo.astrology.StyleRes
import com.ralrazo.astrology.utils.AppHelper2
import java.util.Calendar

/**
 * Date picker seeded either from initialDate or from the calendar; min and max each clamp the
 * picker to the calendar's instant.
 */
class DatePickerFragment(
    private val calendar: Calendar,
    private val min: Boolean, // Optional minimum date
    private val max: Boolean, // Optional maximum date
    private val initialDate: String? = null,
    private val onDateSetCallback: (year: Int, month: Int, dayOfMonth: Int) -> Unit
) : DialogFragment(), DatePickerDialog.OnDateSetListener {
    constructor() : this(Calendar.getInstance(), false, false, null, { _, _, _ -> })
    private var datePickerDialog: DatePickerDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A copy that the system recreates has no callbacks, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Check if there's a previous date to set, otherwise use the current date
        datePickerDialog = if (!initialDate.isNullOrEmpty()) {
            // Parse the initial date if provided
            val dateD = AppHelper2.formatDate(8,initialDate).toInt()
            // The parsed month is treated as one-based, hence the minus one when it is handed to
            // the dialog.
            val dateM = AppHelper2.formatDate(9,initialDate).toInt()
            val dateY = AppHelper2.formatDate(10,initialDate).toInt()

            // Create a new DatePickerDialog with the parsed date
            DatePickerDialog(requireContext(),
                StyleRes.CustomDatePicker, this, dateY, dateM - 1, dateD)
        } else {
            // Default to current date if no valid initial date is provided
            DatePickerDialog(requireContext(),
                StyleRes.CustomDatePicker, this, year, month, day)
        }
        // min and max use the same instant, so setting both limits selection to that single day.
        if (min) {
            datePickerDialog?.datePicker?.minDate = calendar.time.time
        }
        if (max) {
            datePickerDialog?.datePicker?.maxDate = calendar.time.time
        }

        // The reference is kept so onResume can resize this same dialog's window.
        return datePickerDialog!!
    }

    /**
     * monthOfYear is zero-based, as delivered by the picker.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        onDateSetCallback(year, monthOfYear, dayOfMonth)
    }

    override fun onResume() {
        // The window exists only once the dialog is showing, so sizing waits until resume.
        super.onResume()

        // Get the screen width
        val width = (context?.resources?.displayMetrics!!.widthPixels * 0.9).toInt()

        // Set the width of the DatePickerDialog to 90% of the screen width
        datePickerDialog?.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
