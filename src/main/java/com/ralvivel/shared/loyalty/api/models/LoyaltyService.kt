package com.ralvivel.shared.loyalty.api.models

/** Represents a service linked to a loyalty campaign. */
data class LoyaltyService(
    /** The service id. */
    val id: String,

    /** The identifier of the shop where the service is available. */
    val shopId: String
)
