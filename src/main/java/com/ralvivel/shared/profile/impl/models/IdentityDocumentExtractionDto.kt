/*
 * Gson data classes for the result of reading an identity document. They hold the document id, a
 * status, a warning, an insert date and a nested record of the fields read from the document.
 * SerializedName maps the snake_case JSON keys onto the camelCase properties.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class IdentityDocumentExtractionDto(
    @SerializedName("identity_document_id")
    val documentId: String? = null,
    @SerializedName("extracted_data")
    val extractedData: ExtractedDataDto? = null,
    val status: String? = null,
    val warning: String? = null,
    @SerializedName("insert_date")
    val insertDate: Date? = null
) {
    /**
     * Every field is nullable and defaults to null, so Kotlin generates a no-argument constructor
     * and any key missing from the JSON stays null; how the Date fields parse depends on the Gson
     * instance's date settings.
     */
    data class ExtractedDataDto(
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("middle_name")
        val middleName: String? = null,
        @SerializedName("full_name")
        val fullName: String? = null,
        @SerializedName("expiration_date")
        val expirationDate: Date? = null,
        val address: String? = null,
        @SerializedName("tax_code")
        val taxCode: String? = null,
        @SerializedName("place_of_birth")
        val placeOfBirth: String? = null,
        @SerializedName("date_of_birth")
        val dateOfBirth: Date? = null,
        val gender: String? = null,
        val nationality: String? = null,
        @SerializedName("document_type")
        val documentType: String? = null
    )
}
