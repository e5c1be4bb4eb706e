package com.ralvivel.customer.usecase.required_actions

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.customer.utils.ProfileHelper
import javax.inject.Inject

/**
 * Use case that centralizes the required actions navigation logic.
 * Evaluates user's required actions from profile and returns the corresponding domain action.
 */
class GetRequiredActionNavigationUseCase @Inject constructor() {

    /**
     * Evaluates required actions and returns the appropriate domain action.
     * 
     * @param profile User profile containing required actions
     * @param guardianDocumentRequests List of pending guardian document requests (only needed for guardian_document_sign)
     * @return Domain navigation action
     */
    operator fun invoke(
        profile: ProfileMeResponse,
        guardianDocumentRequests: List<UnderageRequests> = emptyList()
    ): RequiredActionNavigation {
        // Required-action codes are checked before activation state, and the first matching branch
        // wins.
        val requiredActions = profile.requiredActions

        val activationState = ProfileHelper.getActivationState(profile)

        // 1. Periodic Review has top priority
        if (requiredActions.contains("periodic_review")) {
            return RequiredActionNavigation.NavToPeriodicReview
        } else if (requiredActions.contains("profile_picture") ||
            requiredActions.contains("profile_picture_bribetra")
        ) {
            return RequiredActionNavigation.NavToLiveSelfie
        } else if (requiredActions.contains("guardian_document_sign")) {
            // An empty request list yields None here, without checking later actions or activation
            // state. For example, ["guardian_document_sign"] with no requests returns None even
            // when the state is TAX_CODE.
            return handleGuardianDocumentSign(guardianDocumentRequests)
        } else if (requiredActions.contains("identity_document_requested")) {
            return RequiredActionNavigation.NavToEditDocuments
        } else if (hasUnknownRequiredAction(requiredActions)) {
            return RequiredActionNavigation.NavToMarket
        } else if (activationState == ProfileActivationState.BANK_TRANSFER) {
            return RequiredActionNavigation.NavToVerifyIban
        } else if (activationState == ProfileActivationState.SIGN_SEPA) {
            return RequiredActionNavigation.NavToSignDocuments
        } else if (activationState == ProfileActivationState.ID_PHOTO) {
            return RequiredActionNavigation.NavToEditDocuments
        } else if (activationState == ProfileActivationState.SIGN_DOCUMENTS) {
            return RequiredActionNavigation.NavToSignDocuments
        } else if (activationState == ProfileActivationState.SELFIE_ID_PHOTO) {
            return RequiredActionNavigation.NavToSelfieAndDocument
        } else if (activationState == ProfileActivationState.TAX_CODE) {
            return RequiredActionNavigation.NavToEditTax
        } else if (activationState == ProfileActivationState.IBAN_VERIFICATION_FAILED) {
            return RequiredActionNavigation.NavToAddIban
        } else if (activationState == ProfileActivationState.VERIFICATION_IN_PROGRESS) {
            return if (requiredActions.contains("identity_document_requested")) {
                RequiredActionNavigation.NavToEditDocuments
            } else {
                RequiredActionNavigation.None
            }
        } else if (activationState == null) {
            return handleAccountErrorState(profile)
        }
        return RequiredActionNavigation.None
    }

    /**
     * Handles the guardian document sign case.
     */
    private fun handleGuardianDocumentSign(
        guardianDocumentRequests: List<UnderageRequests>
    ): RequiredActionNavigation {
        // Guardian requests are not fetched here; the caller passes them in.
        return if (guardianDocumentRequests.isNotEmpty()) {
            RequiredActionNavigation.NavToSignUnderageTC(guardianDocumentRequests)
        } else {
            RequiredActionNavigation.None
        }
    }

    /**
     * Handles account error states when activation state is null.
     */
    private fun handleAccountErrorState(profile: ProfileMeResponse): RequiredActionNavigation {
        // ERROR_FRST and ERROR_REARM both lead to the budget screen.
        return when (profile.account?.state) {
            "ERROR_FRST" -> RequiredActionNavigation.NavToBudget
            "ERROR_REARM" -> RequiredActionNavigation.NavToBudget
            "ERROR_FREEZE" -> RequiredActionNavigation.NavToEmailApp
            else -> RequiredActionNavigation.None
        }
    }

    /**
     * An action is unknown when isSupportedAction rejects it; "multi_iban" is exempt, so on its
     * own it never forces the market.
     */
    private fun hasUnknownRequiredAction(requiredActions: List<String>): Boolean {
        return requiredActions.any { action ->
            action != "multi_iban" && !ProfileMeResponse.isSupportedAction(action)
        }
    }
}
