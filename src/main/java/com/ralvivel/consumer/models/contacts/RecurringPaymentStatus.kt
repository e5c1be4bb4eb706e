/*
 * Lists the three states that a recurring payment's status field can hold.
 */
package com.ralvivel.consumer.models.contacts

import java.io.Serializable

enum class RecurringPaymentStatus: Serializable {
    ACTIVE,
    SUSPENDED,
    DELETED
}
