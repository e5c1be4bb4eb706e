/*
 * Sealed set of inputs for a services screen, from refresh and resume to favourite toggles and
 * country changes; object cases carry no data, and consumers can match every case exhaustively
 * with when.
 */
package com.ralvivel.consumer.services.presentation.home.models

import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel
import com.ralvivel.shared.services.api.models.Service

sealed interface ServicesAction {
    data object Refresh : ServicesAction

    data object Resume : ServicesAction

    data class ToggleFavourite(
        val service: Service,
    ) : ServicesAction

    /**
     * state is the open flag to apply to the given service.
     */
    data class MarkAsOpen(
        val service: Service,
        val state: Boolean,
    ) : ServicesAction

    data object LoyaltyTopBarButtonPressed : ServicesAction

    data object ShowChangeCountry : ServicesAction

    data class SetCountry(
        val countryOptions: ServicesCountryListViewModel.CountryOptions,
    ) : ServicesAction
}
