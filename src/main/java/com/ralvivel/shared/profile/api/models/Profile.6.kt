package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

// Holds the nested Address and Availability data classes, which are serializable and carry
// default values.
@Serializable
class Profile(
    private val address: Address,
) {

    /**
     * Every field defaults to "", so input missing any address field still decodes instead of
     * failing.
     */
    @Serializable
    data class Address(
        val addressLine1: String = "",
        val addressLine2: String = "",
        val streetNumber: String = "",
        val zip: String = "",
        val city: String = "",
        val district: String = "",
        val country: String = "",
    )

    /**
     * Absent fields decode as zero and null.
     */
    @Serializable
    data class Availability(
        val maxAvailability: Long = 0,
        val overload: Overload? = null,
    )
}
