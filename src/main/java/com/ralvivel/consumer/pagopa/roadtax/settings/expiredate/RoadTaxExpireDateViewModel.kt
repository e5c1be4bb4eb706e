/*
 * Drives a month-and-year picker for a road tax expiry date and publishes each step as a state on
 * a shared flow. The selection starts from the saved-state arguments, or from today's month and
 * year when they are absent. OnViewCreated must come first: it emits the month and year lists and
 * then the selection. Each later change emits the new selection, and OnOk emits the chosen date
 * with the reminder flag.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings.expiredate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.action.RoadTaxExpireDateAction
import com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.state.RoadTaxExpireDateState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RoadTaxExpireDateViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        const val ARG_MONTH = "ARG_MONTH"
        const val ARG_YEAR = "ARG_YEAR"
        const val ARG_HAS_TO_SET_REMINDER_ON = "ARG_HAS_TO_SET_REMINDER_ON"
    }

    /**
     * It has no replay, so states emitted while nothing is collecting are not kept for later
     * collectors.
     */
    private val _state = MutableSharedFlow<RoadTaxExpireDateState>()

    val state: SharedFlow<RoadTaxExpireDateState>
        get() = _state

    /**
     * The month is zero-based, as in Calendar.MONTH, and is null when the argument is absent.
     */
    private val vehicleMonth: Int? = savedStateHandle[ARG_MONTH]
    private val vehicleYear: Int? = savedStateHandle[ARG_YEAR]
    private val hasToSetReminderOn: Boolean? = savedStateHandle[ARG_HAS_TO_SET_REMINDER_ON]

    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    private var selectedMonth = vehicleMonth ?: currentMonth
    private var selectedYear = vehicleYear ?: currentYear

    private val dateFormatSymbols = DateFormatSymbols.getInstance(Locale.getDefault())
    /**
     * Five entries, from the current year to four years ahead, and yearsStrings matches it index
     * for index.
     */
    private val yearsRange = (currentYear..currentYear.plus(4)).toList()
    private val yearsStrings = yearsRange.map { it.toString() }
    private val monthsStrings = dateFormatSymbols.months.copyOfRange(0, 12)

    init {
        DaggerPagoPAComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: RoadTaxExpireDateAction) {
        when (action) {
            RoadTaxExpireDateAction.OnOk -> setDateAndFinish()
            RoadTaxExpireDateAction.OnViewCreated -> loadData()
            is RoadTaxExpireDateAction.ChangedMonth -> {
                // A month position is used directly as the zero-based month, while a year position
                // is mapped through yearsRange.
                selectedMonth = action.position
                changedDate(selectedMonth, selectedYear)
            }
            is RoadTaxExpireDateAction.ChangedYear -> {
                selectedYear = yearsRange[action.position]
                changedDate(selectedMonth, selectedYear)
            }
        }
    }

    private fun setDateAndFinish() {
        viewModelScope.launch {
            val selectedDate = Calendar.getInstance()
            selectedDate.set(selectedYear, selectedMonth, 1, 0, 0, 0)
            _state.emit(
                RoadTaxExpireDateState.SetDateAndFinish(
                    selectedDate.time,
                    hasToSetReminderOn
                )
            )
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            _state.emit(
                RoadTaxExpireDateState.OnData(
                    isSelectable(),
                    monthsStrings,
                    yearsStrings
                )
            )

            // This is sent after OnData so the lists exist before the selection is applied to
            // them.
            changedDate(selectedMonth, selectedYear)
        }
    }

    private fun changedDate(selectedMonth: Int, selectedYear: Int) {
        viewModelScope.launch {
            // The index is -1 when the year is outside the offered range, for example a saved year
            // earlier than the current one.
            val displayedYearIndex = yearsStrings.indexOf(selectedYear.toString())
            _state.emit(
                RoadTaxExpireDateState.ChangedDate(
                    isSelectable(),
                    displayedYearIndex,
                    selectedMonth
                )
            )
        }
    }

    /**
     * This is true only for a month strictly after the current one. With today in month 2 of year
     * Y, month 2 of Y gives false, while month 3 of Y and any month of Y+1 give true.
     */
    private fun isSelectable(): Boolean =
        selectedYear > currentYear || (selectedYear == currentYear && selectedMonth > currentMonth)
}
