/*
 * Immutable tutorial screen state; all four flags default to false, so a default instance shows
 * nothing active.
 */
package com.ralvivel.consumer.invest.presentation.tutorial.models

data class InterestTutorialState(
    val isLoading: Boolean = false,
    val termsSwitchChecked: Boolean = false,
    val showErrorBox: Boolean = false,
    val showTaxesSuggestion: Boolean = false
)
