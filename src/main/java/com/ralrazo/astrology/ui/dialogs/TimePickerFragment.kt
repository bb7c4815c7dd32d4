package com.ralrazo.astrology.ui.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.ralrazo.astrology.StyleRes
import java.util.Calendar

/**
 * Shows a 24-hour time picker seeded from the given calendar and forwards the chosen hour and
 * minute to the callback.
 */
class TimePickerFragment(
    private val calendar: Calendar,
    private val onTimeSetCallback: (hourOfDay: Int, minute: Int) -> Unit
) : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    constructor() : this(Calendar.getInstance(), { _, _ -> })

    // Track the current TimePickerDialog instance
    private var timePickerDialog: TimePickerDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A copy that the system recreates has no callbacks, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // HOUR_OF_DAY is 0 to 23, which matches the 24-hour flag passed to the dialog below.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        // Create and keep a reference to the picker dialog
        timePickerDialog = TimePickerDialog(
            requireContext(), StyleRes.CustomDatePicker,this, hour, minute, true
        )

        // The reference is kept so onResume can resize this same dialog's window.
        return timePickerDialog!!
    }

    // Override onResume to adjust the dialog window size
    override fun onResume() {
        // The window exists only once the dialog is showing, so sizing waits until resume.
        super.onResume()

        // Get the screen width
        val width = (context?.resources?.displayMetrics!!.widthPixels * 0.9).toInt()

        // Set the width of the TimePickerDialog to 90% of the screen width
        timePickerDialog?.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * hourOfDay arrives as 0 to 23 and is passed through unchanged.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Handle the time selection
        onTimeSetCallback(hourOfDay, minute)
    }
}
