/*
 * Reads the nullable list of admitted identity document types from the admitted_identity_document
 * key.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class ProfileTaxCodeResponse (
    @SerializedName("admitted_identity_document")
    val admittedIdentityDocument: List<String>?,
) {
    /**
     * Only three type strings are named here; their values match the same three constants in
     * ProfileBirthDetailsResponse.
     */
    companion object {
        const val DOCUMENT_IDENTITY_CARD = "IDENTITY_CARD"
        const val DOCUMENT_DRIVING_LICENSE = "DRIVING_LICENSE"
        const val DOCUMENT_PASSPORT = "PASSPORT"
    }
}
