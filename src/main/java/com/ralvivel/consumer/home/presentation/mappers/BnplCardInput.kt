/*
 * Carries the values the wallet mapper needs to build the BNPL card, with loading off by default.
 */
package com.ralvivel.consumer.home.presentation.mappers

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.bnpl.BnplStatus

internal data class BnplCardInput(
    val maxSpendMoney: Money,
    val status: BnplStatus?,
    val description: String?,
    val leftToPay: Money?,
    val isInfoLoading: Boolean = false,
)
