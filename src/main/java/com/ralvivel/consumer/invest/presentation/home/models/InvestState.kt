/*
 * Screen state for the invest home; the start destination is null unless set.
 */
package com.ralvivel.consumer.invest.presentation.home.models

import com.ralvivel.consumer.invest.presentation.navigation.InvestDestination

data class InvestState(
    val startDestination: InvestDestination? = null
)
