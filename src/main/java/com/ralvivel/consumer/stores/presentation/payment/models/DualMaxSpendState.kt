package com.ralvivel.consumer.stores.presentation.payment.models

import androidx.compose.runtime.Stable

/**
 * Dual max spend state information
 */
@Stable
data class DualMaxSpendState(
    val showDualMaxSpend: Boolean = false,
    val dualMaxSpendText: String = ""
)
