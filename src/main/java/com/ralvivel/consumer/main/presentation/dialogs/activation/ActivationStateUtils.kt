/*
 * Maps a nullable ProfileActivationState to the title, message, image, button labels and button
 * action keys of an activation step. Each function is a single when over the state. A null or
 * unlisted state falls back to an empty string, or to -1 for the image. Callers are expected to
 * read all of these values for the same state so that the text, image and actions agree. Strings
 * come from the resources R class, and some images come from com.ralvivel.customer.R.
 */
package com.ralvivel.consumer.main.presentation.dialogs.activation

import android.content.Context

import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.resources.R

/**
 * SIGN_SEPA and SIGN_DOCUMENTS share one title. A null state gives "".
 */
fun ProfileActivationState?.getTitle(context: Context): CharSequence {
    return when (this) {
        ProfileActivationState.VERIFICATION_IN_PROGRESS -> context.getString(R.string.activation_step_pending_activation_title)
        ProfileActivationState.BANK_TRANSFER -> context.getString(R.string.activation_step_verify_account_title)
        ProfileActivationState.SIGN_SEPA -> context.getString(R.string.activation_step_sign_mandate_title)
        ProfileActivationState.SIGN_DOCUMENTS -> context.getString(R.string.activation_step_sign_mandate_title)
        ProfileActivationState.ID_PHOTO -> context.getString(R.string.activation_step_identity_document_title)
        ProfileActivationState.SELFIE_ID_PHOTO -> context.getString(R.string.activation_step_selfie_with_id_title)
        ProfileActivationState.IBAN_VERIFICATION_FAILED -> context.getString(R.string.activation_step_first_iban_failed_title)
        else -> ""
    }
}

/**
 * Only ID_PHOTO and SELFIE_ID_PHOTO pass their text through fromHtml. The other messages are
 * returned as raw resource strings.
 */
fun ProfileActivationState?.getMessage(context: Context): CharSequence {
    return when (this) {
        ProfileActivationState.VERIFICATION_IN_PROGRESS -> context.getString(R.string.signup_completed_msg)
        ProfileActivationState.BANK_TRANSFER -> context.getString(R.string.activation_step_verify_account_message)
        ProfileActivationState.SIGN_SEPA -> context.getString(R.string.activation_step_sign_mandate_message)
        ProfileActivationState.SIGN_DOCUMENTS -> context.getString(R.string.activation_step_sign_mandate_activation_message)
        ProfileActivationState.ID_PHOTO -> context.getString(R.string.activation_step_identity_document_message)
            .fromHtml()
        ProfileActivationState.SELFIE_ID_PHOTO -> context.getString(R.string.activation_step_selfie_with_id_message)
            .fromHtml()
        ProfileActivationState.IBAN_VERIFICATION_FAILED -> context.getString(R.string.activation_step_first_iban_failed_description)
        else -> ""
    }
}

/**
 * -1 marks that there is no image. IBAN_VERIFICATION_FAILED, null and unlisted states all return
 * -1, so callers must check for it before using the value as a drawable id.
 */
fun ProfileActivationState?.getImageResource(): Int {
    return when (this) {
        ProfileActivationState.VERIFICATION_IN_PROGRESS -> com.ralvivel.customer.R.drawable.img_verification_in_progress
        ProfileActivationState.BANK_TRANSFER -> com.ralvivel.customer.R.drawable.img_verify_bank_account
        ProfileActivationState.SIGN_SEPA -> com.ralvivel.customer.R.drawable.img_sign_documents
        ProfileActivationState.SIGN_DOCUMENTS -> com.ralvivel.customer.R.drawable.img_sign_documents
        ProfileActivationState.ID_PHOTO -> R.drawable.img_provide_id_photo
        ProfileActivationState.SELFIE_ID_PHOTO -> R.drawable.img_selfie_with_id
        else -> -1
    }
}

/**
 * VERIFICATION_IN_PROGRESS has no primary label and returns "". SIGN_DOCUMENTS uses
 * profile_sign_button rather than an activation_step string.
 */
fun ProfileActivationState?.getPrimaryButtonText(context: Context): CharSequence {
    return when (this) {
        ProfileActivationState.BANK_TRANSFER -> context.getString(R.string.activation_step_verify_account_action_title)
        ProfileActivationState.SIGN_SEPA -> context.getString(R.string.activation_step_sign_mandate_action_title)
        ProfileActivationState.SIGN_DOCUMENTS -> context.getString(R.string.profile_sign_button)
        ProfileActivationState.ID_PHOTO -> context.getString(R.string.activation_step_identity_document_action_title)
        ProfileActivationState.SELFIE_ID_PHOTO -> context.getString(R.string.activation_step_selfie_with_id_action_title)
        ProfileActivationState.IBAN_VERIFICATION_FAILED -> context.getString(R.string.multi_iban_add_new)
        else -> ""
    }
}

/**
 * Returns a string key that the caller interprets, paired with getPrimaryButtonText.
 * BANK_TRANSFER, SIGN_SEPA and SIGN_DOCUMENTS all map to "iban". VERIFICATION_IN_PROGRESS maps to
 * "".
 */
fun ProfileActivationState?.getPrimaryButtonAction(): String {
    return when (this) {
        ProfileActivationState.BANK_TRANSFER -> "iban"
        ProfileActivationState.SIGN_SEPA -> "iban"
        ProfileActivationState.SIGN_DOCUMENTS -> "iban"
        ProfileActivationState.ID_PHOTO -> "documents"
        ProfileActivationState.SELFIE_ID_PHOTO -> "selfie"
        ProfileActivationState.IBAN_VERIFICATION_FAILED -> "add_iban"
        else -> ""
    }
}

/**
 * Only VERIFICATION_IN_PROGRESS and IBAN_VERIFICATION_FAILED get a secondary label. Every other
 * state returns "".
 */
fun ProfileActivationState?.getSecondaryButtonText(context: Context): CharSequence {
    return when (this) {
        ProfileActivationState.VERIFICATION_IN_PROGRESS -> context.getString(R.string.activation_step_pending_activation_action_title)
        ProfileActivationState.IBAN_VERIFICATION_FAILED -> context.getString(R.string.generic_not_now)
        else -> ""
    }
}

/**
 * Only VERIFICATION_IN_PROGRESS yields "faq". IBAN_VERIFICATION_FAILED has a secondary label but
 * maps to "" here.
 */
fun ProfileActivationState?.getSecondaryButtonAction(): String {
    return when (this) {
        ProfileActivationState.VERIFICATION_IN_PROGRESS -> "faq"
        else -> ""
    }
}
