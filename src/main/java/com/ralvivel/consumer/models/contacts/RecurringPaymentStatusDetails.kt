/*
 * Enumerates five detail values for a recurring payment status, serializable along with their
 * holder.
 */
package com.ralvivel.consumer.models.contacts

import java.io.Serializable

enum class RecurringPaymentStatusDetails: Serializable {
    TOO_MANY_FAILURES,
    MANUAL,
    INSUFFICIENT_AVAILABILITY,
    DESTINATION_NOT_ENABLED,
    SOURCE_NOT_ENABLED
}
