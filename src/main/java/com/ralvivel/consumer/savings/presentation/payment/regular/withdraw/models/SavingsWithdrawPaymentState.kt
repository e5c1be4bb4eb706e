/*
 * UI state for the savings withdraw payment screen, which starts loading with every other field at
 * its default.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models

import androidx.annotation.DrawableRes

data class SavingsWithdrawPaymentState(
    val isLoading: Boolean = true,
    @DrawableRes val iconResId: Int = 0,
    val imageUrl: String = "",
    val subtitle: String = "",
)
