/*
 * Holds BNPL screen state: an optional start destination, origin strings and a chatbot support
 * flag, all defaulted.
 */
package com.ralvivel.consumer.bnpl.presentation

import com.ralvivel.consumer.bnpl.presentation.navigation.BnplDestination

data class BnplState(
    val startDestination: BnplDestination? = null,
    val homeOrigin: String = "",
    val detailOrigin: String = "",
    val isChatBotSupported: Boolean = false,
)
