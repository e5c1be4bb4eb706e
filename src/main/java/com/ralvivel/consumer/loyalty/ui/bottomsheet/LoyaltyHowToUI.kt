/*
 * Holds the display strings for the loyalty how-to sheet, one threshold per tier plus prizes;
 * every field defaults to empty.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

data class LoyaltyHowToUI(
    val pearlValue: String = "",
    val sapphireValue: String = "",
    val sapphirePrizeAmount: String = "",
    val emeraldValue: String = "",
    val emeraldPrizeAmount: String = "",
    val rubyValue: String = "",
    val rubyPrizeAmount: String = "",
    val diamondValue: String = "",
    val diamondPrizeAmount: String = "",
    val reminderValue: String = "",
)
