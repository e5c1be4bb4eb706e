/*
 * Models a profile review record read by Gson. Each contact field carries its value plus verified
 * and confirmation-status flags through the nested Field type, while address and identity document
 * have their own nested types. Snake_case JSON keys map to properties through SerializedName, and
 * every property is nullable.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * No property here has a default, so constructing it in code needs every argument, passing null
 * where a value is absent.
 */
data class ProfileReviewDto(
    val id: String?,
    val name: Field?,
    val surname: Field?,
    val address: Address?,
    val email: Field?,
    @SerializedName("phone_number") val phoneNumber: Field?,
    val citizenship: Field?,
    @SerializedName("identity_document") val identityDocument: IdentityDocument?,
    @SerializedName("consumer_due_date") val consumerDueDate: Date?,
    @SerializedName("consumer_done_date") val consumerDoneDate: Date?,
    val status: String?
) {
    data class Field(
        val value: String?,
        val verified: Boolean?,
        @SerializedName("confirmation_status") val confirmationStatus: String?
    )

    /**
     * Unlike Field and IdentityDocument, confirmationStatus here defaults to null, so constructor
     * calls may omit it.
     */
    data class Address(
        val nation: String?,
        val city: String?,
        val address: String?,
        @SerializedName("street_number") val streetNumber: String?,
        @SerializedName("zip_code") val zipCode: String?,
        @SerializedName("confirmation_status") val confirmationStatus: String? = null
    )

    data class IdentityDocument(
        val id: String?,
        val expired: Boolean?,
        @SerializedName("new_id") val newId: String?,
        @SerializedName("confirmation_status") val confirmationStatus: String?
    )
}
