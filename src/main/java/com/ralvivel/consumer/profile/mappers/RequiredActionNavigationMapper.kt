/*
 * Converts a required-action navigation result from the use-case layer into the profile screen's
 * matching event, one case to one event, with the underage terms case copying its requests into a
 * new ArrayList.
 */
package com.ralvivel.consumer.profile.mappers

import com.ralvivel.consumer.profile.models.ProfileEvent
import com.ralvivel.customer.usecase.required_actions.RequiredActionNavigation

/**
 * Because this is a when expression, every navigation case must have a branch, so adding a new
 * case means adding its mapping here.
 */
fun RequiredActionNavigation.toProfileEvent(): ProfileEvent? =
    when (this) {
        RequiredActionNavigation.NavToPeriodicReview -> ProfileEvent.NavToPeriodicReview
        RequiredActionNavigation.NavToLiveSelfie -> ProfileEvent.NavToLiveSelfie
        is RequiredActionNavigation.NavToSignUnderageTC -> ProfileEvent.NavToSignUnderageTC(
            ArrayList(requests)
        )

        RequiredActionNavigation.NavToEditDocuments -> ProfileEvent.NavToEditDocuments
        RequiredActionNavigation.NavToMarket -> ProfileEvent.NavToMarket
        RequiredActionNavigation.NavToVerifyIban -> ProfileEvent.NavToVerifyIban
        RequiredActionNavigation.NavToSignDocuments -> ProfileEvent.NavToSignDocuments
        RequiredActionNavigation.NavToSelfieAndDocument -> ProfileEvent.NavToSelfieAndDocument
        RequiredActionNavigation.NavToEditTax -> ProfileEvent.NavToEditTax
        RequiredActionNavigation.NavToAddIban -> ProfileEvent.NavToAddIban
        RequiredActionNavigation.NavToBudget -> ProfileEvent.NavToBudget
        RequiredActionNavigation.NavToEmailApp -> ProfileEvent.NavToEmailApp
        // None yields null, so callers get no event to act on.
        RequiredActionNavigation.None -> null
    }
