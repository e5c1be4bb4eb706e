/*
 * Holds a user profile read from JSON by Gson, with personal details, a nested address and a
 * nested identity document that carries image lists. Every property is nullable and defaults to
 * null.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.util.Date

/**
 * Keys marked with SerializedName are read from snake_case JSON names, and the rest use the
 * property name as written. Top-level city, district and country sit beside the nested address
 * fields of the same names, and nothing here links them.
 */
data class ProfileDataDto(
    val name: String? = null,
    val surname: String? = null,

    @SerializedName("tax_code")
    val taxCode: String? = null,
    val gender: String? = null,

    @SerializedName("birth_date")
    val birthDate: LocalDate? = null,

    val city: String? = null,
    val district: String? = null,
    val country: String? = null,
    val citizenship: String? = null,

    val address: ProfileDataAddressObjectDto? = null,

    @SerializedName("identity_document")
    val identityDocument: ProfileDataIdentificationDto? = null,

    @SerializedName("registration_flow_version")
    val registrationFlowVersion: String? = null
) {

    /**
     * Zip and street number are strings, so leading zeros or letters stay as sent.
     */
    data class ProfileDataAddressObjectDto(
        @SerializedName("address_ln1")
            val address1: String? = null,

        @SerializedName("address_ln2")
            val address2: String? = null,

        @SerializedName("st_number")
            val streetNumber: String? = null,

        val zip: String? = null,
        val city: String? = null,
        val district: String? = null,
        val country: String? = null

    )
    /**
     * Issue and expiry dates use java.util.Date, while birthDate above uses LocalDate.
     */
    data class ProfileDataIdentificationDto(
        val type: String? = null,
        val code: String? = null,

        @SerializedName("release_place")
        val releasePlace: String? = null,

        @SerializedName("release_issuer")
        val releaseIssuer: String? = null,

        @SerializedName("release_country")
        val releaseCountry: String? = null,

        @SerializedName("release_date")
        val releaseDate: Date? = null,

        @SerializedName("expiration_date")
        val expirationDate: Date? = null,

        @SerializedName("nfc_scan")
        val nfcScan: Boolean? = null,

        val images: List<ProfileDataIdentificationImagesDto>? = null,

        @SerializedName("nfc_faces")
        val faces: List<ProfileDataFaceIdentificationImageDto>? = null,
        val extraction: Boolean? = null
    )
    }
