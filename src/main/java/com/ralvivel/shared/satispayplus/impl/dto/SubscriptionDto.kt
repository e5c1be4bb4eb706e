/*
 * Models a subscription record whose fields are all nullable, keeping status as a raw string
 * beside a nested enum of named statuses.
 */
package com.ralvivel.shared.satispayplus.impl.dto

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.api.serialization.LocalDateSerializer

import java.time.LocalDate

import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionDto(
    val id: String?,
    @SerializedName("consumer_id")
    val consumerId: String?,
    @SerializedName("plan_id")
    val planId: String?,
    val status: String?,
    @SerializedName("valid_from")
    @Serializable(with = LocalDateSerializer::class)
    val validFrom: LocalDate?,
    @SerializedName("valid_to")
    @Serializable(with = LocalDateSerializer::class)
    val validTo: LocalDate?,
) {
    /**
     * This enum is not referenced inside the class, so nothing here converts the status string to
     * it.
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
