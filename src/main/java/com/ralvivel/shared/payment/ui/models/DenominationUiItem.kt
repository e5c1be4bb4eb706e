package com.ralvivel.shared.payment.ui.models

/**
 * UI model for a denomination item
 */
public data class DenominationUiItem(
    val id: String,
    val amount: Long,
    val currency: String,
    val formattedAmount: String,
    val description: String? = null,
    val isBuyNow: Boolean = false,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
)
