/*
 * Holds a person's profile as immutable data, with an optional nested address and identity
 * document. Every field has a default, so an instance needs no arguments, and empty strings,
 * false, empty lists and null stand for absent values.
 */
package com.ralvivel.shared.profile.api.models

import java.time.LocalDate
import java.time.LocalDateTime

data class ProfileData(
    val name: String = "",
    val surname: String = "",
    val taxCode: String = "",
    val gender: String = "",
    val birthDate: LocalDate? = null,
    val city: String = "",
    val district: String = "",
    val country: String = "",
    val citizenship: String = "",
    val address: ProfileDataAddressObject? = null,
    val identityDocument: ProfileDataIdentification? = null,
    val registrationFlowVersion: String = "",
) {
    /**
     * Dates here are LocalDateTime, while the profile's birthDate is a LocalDate.
     */
    data class ProfileDataIdentification(
        val type: String = "",
        val code: String = "",
        val releasePlace: String = "",
        val releaseIssuer: ReleaseIssuer? = null,
        val releaseCountry: String = "",
        val releaseDate: LocalDateTime? = null,
        val expirationDate: LocalDateTime? = null,
        val nfcScan: Boolean = false,
        val images: List<ProfileDataIdentificationImages> = emptyList(),
        val faces: List<ProfileDataFaceIdentificationImage> = emptyList(),
        val extraction: Boolean = false,
    ) {
        /**
         * Each constant carries the string value that from() matches, for example
         * POLICE_HEADQUARTER pairs with "police_headquarters".
         */
        enum class ReleaseIssuer(val value: String) {
            MUNICIPALITY("municipality"),
            POLICE_HEADQUARTER("police_headquarters"),
            ;

            companion object {
                /**
                 * Scans the constants and compares their value, not their name, so
                 * from("municipality") gives MUNICIPALITY, while from("MUNICIPALITY") or any
                 * unknown string gives null.
                 */
                fun from(value: String): ReleaseIssuer? = values().find { it.value == value }
            }
        }
    }

    /**
     * Keeps its own city, district and country, separate from the profile's top-level fields of
     * the same names.
     */
    data class ProfileDataAddressObject(
        val address1: String = "",
        val address2: String = "",
        val streetNumber: String = "",
        val zip: String = "",
        val city: String = "",
        val district: String = "",
        val country: String = "",
    )
}
