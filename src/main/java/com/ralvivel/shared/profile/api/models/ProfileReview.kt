/*
 * Models a profile under review as immutable data, where each contact and identity item carries
 * its own confirmation status beside its value.
 */
package com.ralvivel.shared.profile.api.models

import java.time.LocalDateTime

/**
 * Every property has a default, so a review can be built empty; status and both consumer dates
 * stay null until given.
 */
data class ProfileReview(
    val id: String = "",
    val name: Field = Field(),
    val surname: Field = Field(),
    val address: Address = Address(),
    val email: Field = Field(),
    val phoneNumber: Field = Field(),
    val citizenship: Field = Field(),
    val identityDocument: IdentityDocument = IdentityDocument(),

    val consumerDueDate: LocalDateTime? = null,
    val consumerDoneDate: LocalDateTime? = null,

    val status: Status? = null,
) {
    enum class Status {
        PENDING,

        DONE,
    }

    /**
     * Identity documents default to NOT_NEEDED, while addresses and fields default to null.
     */
    enum class ConfirmationStatus {
        REQUESTED,

        UPDATED,

        CONFIRMED,

        NOT_NEEDED,

        DONE,
    }

    data class IdentityDocument(
        val id: String = "",

        val expired: Boolean = false,

        val newId: String = "",

        val confirmationStatus: ConfirmationStatus = ConfirmationStatus.NOT_NEEDED,
    )

    data class Address(
        val nation: String = "",
        val city: String = "",
        val address: String = "",
        val streetNumber: String = "",
        val zipCode: String = "",

        val confirmationStatus: ConfirmationStatus? = null,
    )

    /**
     * verified and confirmationStatus are set independently; nothing here links them.
     */
    data class Field(
        val value: String = "",
        val verified: Boolean = false,

        val confirmationStatus: ConfirmationStatus? = null,
    )
}
