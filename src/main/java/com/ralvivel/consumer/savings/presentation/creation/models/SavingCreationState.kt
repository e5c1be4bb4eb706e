/*
 * Holds the UI state for creating a saving as one immutable value, covering form input, loading
 * flags and visibility switches. As a data class, each change yields a new copy, and equality
 * compares every field.
 */
package com.ralvivel.consumer.savings.presentation.creation.models

import android.graphics.Bitmap
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.savings.api.model.WalletConfiguration

/**
 * Goal and recurringAmount are kept as raw text, not numbers. Day-of-week and day-of-month have
 * defaults even while recurringFrequency is null, and walletList starts as null, not as an empty
 * list.
 */
internal data class SavingCreationState(
    val progress: Float = 0.0f,
    val isLoading: Boolean = false,
    val isLoadingWallet: Boolean = false,
    val title: String = "",
    val image: Bitmap? = null,
    val goal: String = "",
    val goalSuggestions: List<String> = listOf(),
    val frequencyOptions: List<String> = listOf(),
    val recurringAmount: String = "",
    val recurringFrequency: Frequency? = null,
    val recurringSuggestions: List<String> = listOf(),
    val recurringDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
    val recurringDayOfMonth: Int = 1,
    val recurringDescription: String = "",
    val cashbackChecked: Boolean = false,
    val spareChangeChecked: Boolean = false,
    val showBackButton: Boolean = false,
    val actionButtonEnabled: Boolean = false,
    val showCashbackToggle: Boolean = true,
    val showProgressBar: Boolean = false,
    val showSkipButton: Boolean = false,
    val isTaxPayer: Boolean = false,
    val walletList: List<WalletConfiguration>? = null,
    val spareChangeTitle: String = "",
    val spareChangeDescription: String = "",
    val businessDaysForInvestTopUp: String = "",
    val topBarTitle: String = ""
)
