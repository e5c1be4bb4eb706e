/*
 * Holds the identity document types a birth-details response admits, and string constants to check
 * its entries against.
 */
package com.ralvivel.consumer.models

data class ProfileBirthDetailsResponse (
    val admitted_identity_document: List<String>
) {
    /**
     * Each constant's value is identical to its own name.
     */
    companion object {
        const val IDENTITY_CARD = "IDENTITY_CARD"
        const val DRIVING_LICENSE = "DRIVING_LICENSE"
        const val PASSPORT = "PASSPORT"
        const val RESIDENCE_PERMIT = "RESIDENCE_PERMIT"
        const val GOVERNMENT_IDENTIFICATION_CARD = "GOVERNMENT_IDENTIFICATION_CARD"
    }
}
