/*
 * Lists the destinations a required-actions screen can be sent to, as a sealed set, so a when over
 * them can be exhaustive without an else branch.
 */
package com.ralvivel.customer.usecase.required_actions

import com.ralvivel.consumer.models.underage.UnderageRequests

sealed interface RequiredActionNavigation {
    data object NavToVerifyIban : RequiredActionNavigation
    data object NavToSelfieAndDocument : RequiredActionNavigation
    data object NavToLiveSelfie : RequiredActionNavigation
    data object NavToAddIban : RequiredActionNavigation
    data object NavToEditDocuments : RequiredActionNavigation
    data object NavToPeriodicReview : RequiredActionNavigation
    data object NavToEmailApp : RequiredActionNavigation
    data object NavToSignDocuments : RequiredActionNavigation
    data object NavToMarket : RequiredActionNavigation
    data object NavToBudget : RequiredActionNavigation
    data object NavToEditTax : RequiredActionNavigation

    /**
     * The only destination that carries data: the underage requests to be signed.
     */
    data class NavToSignUnderageTC(
        val requests: List<UnderageRequests>,
    ) : RequiredActionNavigation

    /**
     * Means no navigation is requested.
     */
    data object None : RequiredActionNavigation
}
