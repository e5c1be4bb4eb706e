/*
 * Maps flexben document types to localized strings for display, reading each from Android
 * resources through the given Context. toTitle and toSubtitle accept a null type and give text
 * only for proof of payment, while mapToDocumentName gives a name for every non-null type.
 */
package com.ralvivel.shared.flexben.ui.extensions

import android.content.Context

import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.flexben.api.models.FlexbenDocument

/**
 * Null and every type other than proof of payment yield an empty string, so callers get a blank
 * title rather than an error.
 */
internal fun FlexbenDocument.Type?.toTitle(context: Context): String = when (this) {
    FlexbenDocument.Type.PROOF_OF_PAYMENT -> context.getString(R.string.flexben_doc_proof_payment_title)
    else -> ""
}

internal fun FlexbenDocument.Type?.toSubtitle(context: Context): String = when (this) {
    FlexbenDocument.Type.PROOF_OF_PAYMENT -> context.getString(R.string.flexben_doc_proof_payment_message)
    else -> ""
}

/**
 * The when has no else branch, so adding a constant to FlexbenDocument.Type stops compilation
 * until it gets a name here.
 */
internal fun FlexbenDocument.Type.mapToDocumentName(context: Context): String =
    when (this) {
        FlexbenDocument.Type.PROOF_OF_PAYMENT -> context.getString(
            R.string.flexben_doc_proof_payment_title
        )
        FlexbenDocument.Type.MEDICAL_CERTIFICATE -> context.getString(
            R.string.flexben_doc_medical_title
        )

        FlexbenDocument.Type.EMPLOYMENT_CONTRACT -> context.getString(
            R.string.flexben_doc_employment_title
        )

        FlexbenDocument.Type.EDUCATIONAL_OFFER_PLAN -> context.getString(
            R.string.flexben_doc_education_title
        )

        FlexbenDocument.Type.TRANSPORT_SUBSCRIPTION -> context.getString(
            R.string.flexben_doc_transport_subs_upload
        )

        FlexbenDocument.Type.SELF_DECLARATION -> context.getString(
            R.string.flexben_doc_self_declaration_title
        )

        FlexbenDocument.Type.GENERIC_DOCUMENT -> context.getString(R.string.flexben_doc_proof_payment_title)
    }
