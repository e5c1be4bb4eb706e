package com.ralvivel.shared.satispayplus.impl.dto

import com.google.gson.annotations.SerializedName

import java.time.LocalDate

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a response with missing keys still deserializes.
 */
@Serializable
internal data class SubscriptionDto(
    val id: String?,
    @SerializedName("consumer_id")
    val consumerId: String?,
    @SerializedName("plan_id")
    val planId: String?,
    val status: String?,
    @SerializedName("valid_from")
    val validFrom: LocalDate?,
    @SerializedName("valid_to")
    val validTo: LocalDate?,
) {
    /**
     * status is kept as a raw String, so unlisted values never fail parsing. UNKNOWN covers
     * strings matching no other constant.
     */
    enum class Status {
        SUBSCRIBED,
        UNSUBSCRIBED,
        PENDING,
        OVERDUE,
        GRACE_PERIOD,
        REFUNDABLE,
        UNKNOWN,
    }
}
