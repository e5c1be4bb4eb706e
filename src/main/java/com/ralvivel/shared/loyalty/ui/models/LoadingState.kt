/*
 * Holds four separate loading flags; by default only the header flag starts true.
 */
package com.ralvivel.shared.loyalty.ui.models

data class LoadingState(
    val isBarDataLoading: Boolean = false,
    val isClaimDataLoading: Boolean = false,
    val areMovementsLoading: Boolean = false,
    val areHeaderDataLoading: Boolean = true
)
