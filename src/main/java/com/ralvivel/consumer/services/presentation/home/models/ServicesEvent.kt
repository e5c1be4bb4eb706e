/*
 * One-off outputs: showing the country picker for the selected country, or going to loyalty.
 */
package com.ralvivel.consumer.services.presentation.home.models

sealed interface ServicesEvent {
    data class ShowChangeCountry(
        val selectedCountry: String,
    ) : ServicesEvent

    data object NavigateToLoyalty : ServicesEvent
}
