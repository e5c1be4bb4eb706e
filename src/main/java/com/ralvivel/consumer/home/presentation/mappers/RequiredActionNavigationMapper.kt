/*
 * Translates a required-action navigation target into the matching home screen event, or into null
 * when no navigation should happen.
 */
package com.ralvivel.consumer.home.presentation.mappers

import com.ralvivel.consumer.home.presentation.models.HomeEvent
import com.ralvivel.customer.usecase.required_actions.RequiredActionNavigation

/**
 * The when is used as a value with no else branch, so every target must be matched here.
 */
internal fun RequiredActionNavigation.toHomeEvent(): HomeEvent? = when (this) {
    RequiredActionNavigation.NavToPeriodicReview -> HomeEvent.NavToPeriodicReview
    RequiredActionNavigation.NavToLiveSelfie -> HomeEvent.NavToLiveSelfie
    is RequiredActionNavigation.NavToSignUnderageTC -> HomeEvent.NavToSignUnderageTC(requests)
    RequiredActionNavigation.NavToEditDocuments -> HomeEvent.NavToEditDocuments
    RequiredActionNavigation.NavToMarket -> HomeEvent.NavToMarket
    RequiredActionNavigation.NavToVerifyIban -> HomeEvent.NavToVerifyIban
    RequiredActionNavigation.NavToSignDocuments -> HomeEvent.NavToSignDocuments
    RequiredActionNavigation.NavToSelfieAndDocument -> HomeEvent.NavToSelfieAndDocument
    RequiredActionNavigation.NavToEditTax -> HomeEvent.NavToEditTax
    RequiredActionNavigation.NavToAddIban -> HomeEvent.NavToAddIban
    RequiredActionNavigation.NavToBudget -> HomeEvent.NavToBudget
    RequiredActionNavigation.NavToEmailApp -> HomeEvent.NavToEmailApp
    // Callers get null here, so they must skip sending any event.
    RequiredActionNavigation.None -> null
}
