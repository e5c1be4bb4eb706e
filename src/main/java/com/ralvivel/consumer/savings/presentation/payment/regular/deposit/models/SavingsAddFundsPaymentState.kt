package com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models

import androidx.annotation.DrawableRes

/**
 * Represents the UI state specific to the Add Funds screen.
 *
 * @property isLoading Whether the screen is currently loading or processing data.
 * @property iconResId The drawable resource ID used to display the moneybox icon image.
 * @property imageUrl The URL of the image associated with the moneybox, if any.
 * @property subtitle The additional information or hint shown under the available balance.
 */
internal data class SavingsAddFundsPaymentState(
    val isLoading: Boolean = false,
    @DrawableRes val iconResId: Int = 0,
    val imageUrl: String = "",
    val subtitle: String = "",
)
