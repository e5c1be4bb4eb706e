/*
 * Holds in one immutable value what a payment view renders: which buttons, header and banner show,
 * loading and blocked flags, display text, an optional recurring frequency, comment and Giphy
 * media, and a wallet balance with its currency.
 */
package com.ralvivel.consumer.contacts.payment

import com.giphy.sdk.core.models.Media
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency

/**
 * With every field defaulted, a bare instance is initializing, shows only the request button, has
 * no selections and zero balance in EUR; changes go through copy, yielding new states compared by
 * field values.
 */
data class UserPaymentUiState(
    val frequency: RecurringPaymentFrequency? = null,
    val currentComment: String? = null,
    val currentMedia: Media? = null,
    val showRequestButton: Boolean = true,
    val isRequestActive: Boolean = false,
    val showActionButtons: Boolean = false,
    val showGiftButton: Boolean = false,
    val showRecurringButton: Boolean = false,
    val showHeaderInfo: Boolean = false,
    val isHeaderClickable: Boolean = false,
    val showSatistagBanner: Boolean = false,
    val hasRalvivel: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val image: String = "",
    val phone: String = "",
    val isLoading: Boolean = false,
    val isPaymentBlocked: Boolean = false,
    val isInitializing: Boolean = true,
    val isGuardianForUnderage: Boolean = false,
    val daysBeforeRefund: Int = 0,
    val walletBalance: Long = 0L,
    val walletCurrency: String = "EUR",
    val isGifsEnabled: Boolean = false,
    val removeRecurring: Boolean = false
)
