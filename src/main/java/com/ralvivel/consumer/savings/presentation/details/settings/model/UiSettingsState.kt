/*
 * Holds the screen state for a savings plan's settings view, with a default for every value and a
 * goal string derived from the stored amount and currency.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.model

import androidx.annotation.DrawableRes
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.models.Money

/**
 * Every property has a default, so UiSettingsState() is a valid starting state.
 */
data class UiSettingsState(
    val name: String = "",
    @DrawableRes
    val placeholderImage: Int = 0,
    val imageUrl: String = "",
    val isRegularPlan: Boolean = false,
    val isSavingPlan: Boolean = false,
    val goal: Long = 0,
    val currency: String = "EUR",
    val recurringAmount: RecurringAmountData? = null,
    val showNameDialog: Boolean = false,
    val showDialogClosePlan: Boolean = false,
    val errorDialogTitle: String = "",
    val errorDialogDescription: String = "",
    val fields: Map<SettingsField, SettingsFieldState> = emptyMap(),
    val showCashbackMethod: Boolean = false,
    val spareChangeTitle: String = "",
    val spareChangeDescription: String = "",
) {

    /**
     * Computed on each read; a goal of zero or below gives an empty string, otherwise Money
     * formats goal in currency.
     */
    val formattedGoal: String
        get() = if (goal > 0) Money(goal, currency).toStringWithDecimals() else ""

}
