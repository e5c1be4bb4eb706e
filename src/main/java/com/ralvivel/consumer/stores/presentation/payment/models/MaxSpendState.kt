package com.ralvivel.consumer.stores.presentation.payment.models

import androidx.compose.runtime.Stable

/**
 * Max spend state information
 */
@Stable
data class MaxSpendState(
    val showMaxSpend: Boolean = false,
    val maxSpendFormatted: String = "",
    val showLabel: Boolean = true
)
