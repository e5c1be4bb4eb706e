/*
 * Holds one subscription record; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.ralvivel.shared.satispayplus.api.model

import java.time.LocalDate

data class Subscription(
    val id: String = "",
    val consumerId: String = "",
    val planId: String = "",
    val status: Status = Status.UNKNOWN,
    val validFrom: LocalDate? = null,
    val validTo: LocalDate? = null,
) {
    @Suppress("unused")
    enum class Status {
        SUBSCRIBED,
        UNSUBSCRIBED,
        PENDING,
        OVERDUE,
        GRACE_PERIOD,
        REFUNDABLE,
        /**
         * Default status when the constructor is given none.
         */
        UNKNOWN,
    }
}
