/*
 * Shows the platform date picker seeded from the given date or today, limited by the optional
 * minimum and maximum, and passes the picked day to the callback. Constructor values are lost when
 * the system recreates the fragment, so a dialog restored from saved state dismisses itself at
 * once.
 */
package com.ralvivel.consumer.generic

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * The callback is held only in this instance; a copy the system recreates starts with this no-op
 * default, so it closes.
 */
class DatePickerFragment(
    private val currentDate: Date? = null,
    private val minDate: Date? = null,
    private val maxDate: Date? = null,
    private val onDate: (Date) -> Unit = { },
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismiss()
        val c = Calendar.getInstance()
        c.time = currentDate ?: Date()

        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        // Passing this as the listener sends the chosen date to onDateSet.
        val datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)
        (datePickerDialog.datePicker.touchables[0]).performClick()

        minDate?.let {
            datePickerDialog.datePicker.minDate = it.time
        }
        maxDate?.let {
            datePickerDialog.datePicker.maxDate = it.time
        }
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val c = Calendar.getInstance()
        // Sets year, month and day on a calendar taken from now, so the time of day stays the
        // current time rather than midnight. The month is zero-based, as DatePicker reports it.
        c[year, month] = day
        onDate(c.time)
    }
}
