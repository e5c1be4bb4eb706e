/*
 * Turns a profile response into the state of a required-actions card, picking one call to action
 * from the profile's required actions or, if none of those applies, from its activation state and
 * account error state. invoke checks visibility first, then walks a fixed priority order, and lets
 * a pending identity-document request override whatever was picked. Every branch ends in
 * buildUiState, which resolves string resources through the injected Context. Only the guardian
 * branch suspends, because it fetches pending documents from ActiveRepository. Any null result
 * along the way becomes a hidden card.
 */
package com.ralvivel.customer.usecase.required_actions

import android.content.Context
import com.ralvivel.consumer.models.MessageResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.profile.UnderageRelationshipStatus
import com.ralvivel.consumer.models.dto.profile.UnderageStatusEnum
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.ProfileHelper
import javax.inject.Inject
import timber.log.Timber

/**
 * Use case that builds the required actions UI state from profile data.
 */
class GetRequiredActionsUseCase @Inject constructor(
    private val context: Context,
    private val activeRepository: ActiveRepository,
) {
    /**
     * Returns a card with isVisible = false in every case where nothing applies, never null. The
     * optional message text replaces the default subtitle in the activation and error branches
     * that read it.
     */
    suspend operator fun invoke(
        profile: ProfileMeResponse,
        message: MessageResponse? = null,
    ): RequiredActionsUiState {
        // "multi_iban" alone never makes the card visible: requiredActions = ["multi_iban"] with
        // no activation state returns hidden right away.
        val hasOtherActions = profile.requiredActions.any { it != "multi_iban" }
        val activationState = ProfileHelper.getActivationState(profile)
        val hasRequiredActions = hasOtherActions || activationState != null
        if (!hasRequiredActions) return RequiredActionsUiState(isVisible = false)

        // Branch order sets priority, so "periodic_review" wins over every other action. A branch
        // that yields null does not fall through to later branches; the card is then hidden unless
        // the identity override below applies.
        val requiredActionsUiState = when {
            profile.requiredActions.contains("periodic_review") ->
                buildUiState(
                    R.string.periodic_review_intro_item_title,
                    R.string.notifications_profile_periodic_review_description,
                    R.string.periodic_review_profile_notification_button_title
                )
            profile.requiredActions.contains("guardian_document_sign") ->
                buildGuardianDocumentSignUiState(profile)
            profile.requiredActions.any { it in listOf("profile_picture", "profile_picture_bribetra") } ->
                buildUiState(
                    titleRes = R.string.profile_required_action_profile_picture_title,
                    subtitleRes = R.string.profile_required_action_profile_picture_message,
                    verifyButtonRes = R.string.profile_required_action_profile_picture_button
                )
            // Any action that ProfileMeResponse does not report as supported gets a generic update
            // prompt with a support contact button, but only after the known actions above have
            // been checked.
            profile.requiredActions.any { !ProfileMeResponse.isSupportedAction(it) } ->
                buildUiState(
                    titleRes = R.string.profile_notifications_completed_title,
                    subtitleRes = R.string.profile_unknown_req_action,
                    verifyButtonRes = R.string.generic_update_needed,
                    contactButtonRes = R.string.support_email_button_title,
                    contactButtonReason = SUPPORT_REQUEST_REASON,
                )
            else -> buildActivationStateUiState(
                activationState,
                profile,
                message
            )
        }.let {
            // Applied after the when, so an identity-document request outside "REGISTRATION"
            // status replaces the result of every branch, including a null one.
            if (profile.status != "REGISTRATION" && profile.requiredActions.contains(
                    "identity_document_requested"
                )
            ) {
                buildUiState(
                    titleRes = R.string.profile_required_action_identity_verification_title,
                    subtitleRes = R.string.profile_required_action_identity_verification_message,
                    verifyButtonRes = R.string.profile_required_action_identity_verification_button
                )
            } else it
        }

        return requiredActionsUiState ?: RequiredActionsUiState(isVisible = false)
    }

    /**
     * Shows the guardian signing card only when at least one linked underage is both VERIFIED and
     * in REVIEW, and the repository returns at least one document; otherwise it returns null.
     */
    private suspend fun buildGuardianDocumentSignUiState(profile: ProfileMeResponse): RequiredActionsUiState? {
        // Builds the name list used in the subtitle, for example two matching underages give "A B,
        // C D". A missing guardian or underage list gives "".
        val underageNames = profile.guardian?.underages
            ?.filter { underage ->
                underage.relationshipStatus == UnderageRelationshipStatus.VERIFIED &&
                    underage.underageStatus == UnderageStatusEnum.REVIEW
            }
            ?.joinToString(", ") { underage -> "${underage.name} ${underage.surname}" }
            ?: ""
        if (underageNames.isEmpty()) return null
        // A failed fetch is logged and treated like an empty list, so errors hide the card instead
        // of propagating out of invoke.
        val guardianDocumentRequests = runCatching {
            activeRepository.getTCDocumentsForGuardian().data.orEmpty()
        }.onFailure { Timber.e(it, "Failed to fetch underage documents") }.getOrDefault(emptyList())
        if (guardianDocumentRequests.isEmpty()) return null
        // The subtitle is passed as a (resource, argument) pair so buildUiState formats the names
        // into the string.
        return buildUiState(
            titleRes = R.string.notifications_pending_underage_terms_conditions_title,
            subtitleRes = R.string.notifications_pending_underage_terms_conditions_message to underageNames,
            verifyButtonRes = R.string.guardian_sign_document_bottom_sheet_accept_button,
            guardianDocumentRequests = guardianDocumentRequests,
        )
    }

    /**
     * Maps each activation state to its card. It returns null for FIRST_BUDGET, and whenever
     * account error handling finds nothing to show.
     */
    private fun buildActivationStateUiState(
        profileActivationState: ProfileActivationState?,
        profile: ProfileMeResponse,
        message: MessageResponse?
    ): RequiredActionsUiState? {
        return when (profileActivationState) {
            // No verify button here. The promo line shows the IBAN, or the format argument is ""
            // when the profile has no IBAN.
            ProfileActivationState.IBAN_VERIFICATION_IN_PROGRESS ->
                buildUiState(
                    titleRes = R.string.notifications_pending_iban_verification_title,
                    subtitleRes = R.string.notifications_pending_iban_verification_description,
                    promoText = context.getString(
                        R.string.notifications_pending_iban_verification_message,
                        profile.iban?.iban ?: ""
                    )
                )

            ProfileActivationState.IBAN_VERIFICATION_FAILED ->
                buildUiState(
                    titleRes = R.string.notifications_profile_iban_failed_title,
                    subtitleRes = R.string.notifications_profile_iban_failed_description,
                    verifyButtonRes = R.string.multi_iban_add_new,
                )

            ProfileActivationState.VERIFICATION_IN_PROGRESS ->
                buildVerificationInProgressUiState(profile, message)

            // The title and the 0.5 progress both depend on account status being "ACTIVATION". In
            // any other status, progress stays null.
            ProfileActivationState.ID_PHOTO ->
                buildUiState(
                    titleRes = when {
                        profile.account?.status == "ACTIVATION" -> R.string.profile_notifications_activation_title
                        else -> R.string.profile_notifications_completed_title
                    },
                    subtitleRes = message?.message
                        ?: context.getString(R.string.activation_step_identity_document_message),
                    verifyButtonRes = R.string.selfie_request_take_photo_button_title,
                    progressValue = if (profile.account?.status == "ACTIVATION") 0.5f else null
                )

            ProfileActivationState.SELFIE_ID_PHOTO ->
                buildUiState(
                    titleRes = R.string.profile_notifications_completed_title,
                    subtitleRes = message?.message
                        ?: context.getString(R.string.activation_step_selfie_with_id_message),
                    verifyButtonRes = R.string.activation_step_selfie_with_id_action_title,
                )

            ProfileActivationState.SIGN_DOCUMENTS ->
                buildUiState(
                    titleRes = R.string.profile_notifications_activation_title,
                    subtitleRes = message?.message
                        ?: context.getString(R.string.activation_step_sign_mandate_activation_message),
                    verifyButtonRes = R.string.activation_step_sign_mandate_action_title,
                    progressValue = 0.75f
                )

            ProfileActivationState.SIGN_SEPA ->
                buildUiState(
                    titleRes = when {
                        profile.account?.status == "ACTIVATION" -> R.string.profile_notifications_activation_title
                        else -> R.string.profile_notifications_completed_title
                    },
                    subtitleRes = message?.message
                        ?: context.getString(R.string.activation_step_sign_mandate_message),
                    verifyButtonRes = R.string.profile_sign_button,
                )

            ProfileActivationState.BANK_TRANSFER ->
                buildUiState(
                    titleRes = when {
                        profile.account?.status == "ACTIVATION" -> R.string.activation_step_pending_activation_title
                        else -> R.string.profile_notifications_completed_title
                    },
                    subtitleRes = message?.message
                        ?: context.getString(R.string.activation_step_verify_account_message),
                    verifyButtonRes = R.string.home_state_vcode_button,
                    progressValue = if (profile.account?.status == "ACTIVATION") 0.5f else null
                )

            ProfileActivationState.TAX_CODE ->
                buildUiState(
                    titleRes = R.string.notifications_pending_tax_code_title,
                    subtitleRes = R.string.notifications_pending_tax_code_description,
                    verifyButtonRes = R.string.notifications_pending_tax_code_button
                )

            ProfileActivationState.FIRST_BUDGET -> null

            // A null state only reaches here when some other required action exists, because
            // invoke returns early otherwise.
            null -> buildAccountErrorStateUiState(profile, message)
        }
    }

    /**
     * Always returns a visible card, because titleRes is non-null, so buildUiState cannot return
     * null and the fallback never applies.
     */
    private fun buildVerificationInProgressUiState(
        profile: ProfileMeResponse,
        message: MessageResponse?
    ): RequiredActionsUiState {
        // The promo line is set only when the promo code is non-empty and the account is in
        // "ACTIVATION". Otherwise it stays null and becomes "" in buildUiState.
        val formattedMatchedPromoCode =
            profile.entitledPromo?.promoCode
                ?.takeIf { promoCode -> promoCode.isNotEmpty() && profile.account?.status == "ACTIVATION" }
                ?.let { promoCode -> context.getString(R.string.notifications_matched_promo_message, promoCode) }

        // The waiting-time text is dropped while an identity document is requested.
        val profileExpectedWaitingTime = if ("identity_document_requested" !in profile.requiredActions) {
            context.getString(R.string.activation_step_pending_activation_action_title)
        } else ""

        // Progress is shown only when mandates are known and none of them is signed yet.
        val progress = if (profile.iban?.mandates?.data
                ?.none { it.status == "SIGNED" } == true
        ) 0.25f else null

        // An empty mandates list also gives 0.25 progress, since none on an empty list is true. A
        // missing IBAN or missing mandates gives null.
        return buildUiState(
            titleRes = R.string.profile_notifications_activation_title,
            subtitleRes = message?.message
                ?: context.getString(R.string.activation_step_pending_activation_message),
            progressValue = progress,
            longText = profileExpectedWaitingTime,
            promoText = formattedMatchedPromoCode
        ) ?: RequiredActionsUiState(isVisible = false)
    }

    /**
     * Chooses a card from account.state alone. Unrecognised or missing states return null, which
     * hides the card.
     */
    private fun buildAccountErrorStateUiState(
        profile: ProfileMeResponse,
        message: MessageResponse?
    ): RequiredActionsUiState? {
        // Both rejection states offer a rearm button and tag the contact button with
        // ACTION_REQUEST_REASON.
        return when (profile.account?.state) {
            "ERROR_REARM", "ERROR_FRST" -> buildUiState(
                titleRes = R.string.profile_notifications_completed_title,
                subtitleRes = message?.message
                    ?: context.getString(R.string.error_request_rejected),
                verifyButtonRes = R.string.home_state_rearm,
                contactButtonRes = R.string.support_email_button_title,
                contactButtonReason = ACTION_REQUEST_REASON,
            )

            "ERROR_FREEZE" -> buildUiState(
                titleRes = when {
                    profile.account?.status == "ACTIVATION" -> R.string.profile_notifications_activation_title
                    else -> R.string.profile_notifications_completed_title
                },
                subtitleRes = message?.message
                    ?: context.getString(R.string.error_request_rejected),
                verifyButtonRes = R.string.signup_email_open_app,
                contactButtonRes = R.string.support_email_button_title,
                contactButtonReason = ACTION_REQUEST_REASON,
            )

            else -> null
        }
    }

/**
 * Returns null only when title, subtitle and both buttons are all absent. Otherwise it builds a
 * visible state with every missing text turned into "".
 */
private fun buildUiState(
    titleRes: Int? = null,
    subtitleRes: Any? = null,
    verifyButtonRes: Int? = null,
    contactButtonRes: Int? = null,
    contactButtonReason: String = "",
    progressValue: Float? = null,
    longText: String = "",
    promoText: String? = null,
    guardianDocumentRequests: List<UnderageRequests> = emptyList()
): RequiredActionsUiState? {
    if (titleRes == null && subtitleRes == null && verifyButtonRes == null && contactButtonRes == null) return null

    val titleStr = titleRes?.let(context::getString).orEmpty()
    // subtitleRes takes three forms: a resource id, an already resolved String such as a server
    // message, or a Pair whose first element must be a resource id and whose second element is the
    // format argument. Any other value gives "".
    val subtitleStr = when (subtitleRes) {
        is Int -> context.getString(subtitleRes)
        is String -> subtitleRes
        is Pair<*, *> -> context.getString(subtitleRes.first as Int, subtitleRes.second)
        else -> ""
    }
    val verifyButtonStr = verifyButtonRes?.let(context::getString).orEmpty()
    val contactButtonStr = contactButtonRes?.let(context::getString).orEmpty()

    return RequiredActionsUiState(
        isVisible = true,
        title = titleStr,
        subtitle = subtitleStr,
        longText = longText,
        progressValue = progressValue,
        promoText = promoText.orEmpty(),
        verifyButtonText = verifyButtonStr,
        contactButtonText = contactButtonStr,
        contactButtonReason = contactButtonReason.ifEmpty { SUPPORT_REQUEST_REASON },
        guardianDocumentRequests = guardianDocumentRequests,
    )
}

    /**
     * Reason tags attached to the contact button of the built state.
     */
    private companion object {
        private const val ACTION_REQUEST_REASON = "ACTION_REQUEST"
        private const val SUPPORT_REQUEST_REASON = "SUPPORT_REQUEST"
    }
}
