/*
 * Holds Compose-observable state for a period picker: which of three picker dialogs is open and
 * which ExportPeriod is chosen. Every show method first clears all visible flags, so at most one
 * picker is visible at a time. Selecting a period or hiding any picker clears all flags, so
 * choosing a period also closes whatever picker was open. Private setters mean callers can change
 * this state only through these methods.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.ralvivel.consumer.invest.presentation.documents.periodselector.model.ExportPeriod

internal class PeriodPickerState {
    var isYearPickerVisible by mutableStateOf(false)
        private set
    var isMonthPickerVisible by mutableStateOf(false)
        private set
    var isCustomPickerVisible by mutableStateOf(false)
        private set

    var selectedPeriod: ExportPeriod? by mutableStateOf(null)
        private set

    fun setSelectPeriod(period: ExportPeriod?) {
        selectedPeriod = period
        dismissAllPickers()
    }

    fun showYearPicker() {
        dismissAllPickers()
        isYearPickerVisible = true
    }

    fun showMonthPicker() {
        dismissAllPickers()
        isMonthPickerVisible = true
    }

    fun showCustomPicker() {
        dismissAllPickers()
        isCustomPickerVisible = true
    }

    /**
     * Clears all three flags, not only the year flag; this has the same effect because at most one
     * flag can be true.
     */
    fun hideYearPicker() {
        dismissAllPickers()
    }

    fun hideMonthPicker() {
        dismissAllPickers()
    }

    fun hideCustomPicker() {
        dismissAllPickers()
    }

    private fun dismissAllPickers() {
        isYearPickerVisible = false
        isMonthPickerVisible = false
        isCustomPickerVisible = false
    }
}
