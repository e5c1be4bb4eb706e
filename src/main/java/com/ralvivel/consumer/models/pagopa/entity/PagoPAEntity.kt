/*
 * Serializable payment model with a typed status, whose Status enum turns raw status strings into
 * FAILED, DONE, PENDING or UNKNOWN; only amountUnit may be null.
 */
package com.ralvivel.consumer.models.pagopa.entity

import java.io.Serializable

data class PagoPAEntity(
    val id: String,
    val status: Status,
    val amountUnit: Long?,
    val currency: String,
    val payment: PagoPAPaymentEntity
): Serializable {

    enum class Status(
        val value: String
    ) {
        FAILED(value = "FAILED"),
        DONE(value = "DONE"),
        PENDING(value = "PENDING"),
        /**
         * Fallback result of find for null or unmatched input.
         */
        UNKNOWN(value = "");

        companion object {
            // Case-insensitive lookup by value; falls back to UNKNOWN
            fun find(value: String?): Status {
                val statuses = Status.entries
                return if (statuses.map { value }.contains(element = value)) {
                    // Takes the first entry whose value equals the input ignoring case, so "done"
                    // gives DONE, while "paid" and null match no entry and give UNKNOWN.
                    statuses.find { it.value.equals(other = value, ignoreCase = true) } ?: UNKNOWN
                } else {
                    UNKNOWN
                }
            }
        }
    }
}
