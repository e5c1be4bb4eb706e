/*
 * Gathers one wallet card's type, title, optional amount, description, and its action and info
 * elements; amounts show unless amountsVisible is false.
 */
package com.ralvivel.consumer.home.presentation.models

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType

data class WalletCardData(
    val type: WalletType,
    val title: String,
    val money: Money?,
    val description: String,
    val actionElement: CardElementData,
    val infoElement: CardElementData,
    val amountsVisible: Boolean = true
)
