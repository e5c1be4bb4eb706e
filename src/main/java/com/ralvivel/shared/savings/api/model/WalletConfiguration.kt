/*
 * Wallet option where id, isBalance and bankName lack defaults; id alone may be null.
 */
package com.ralvivel.shared.savings.api.model

data class WalletConfiguration(
    val maxAmount: Long = 0,
    val id: String?,
    val isBalance: Boolean,
    val availability: String = "",
    val bankName: String,
    val description: String = "",
    val iban: String = "",
    val isSelected: Boolean = false
)
