/*
 * Three states an occurrence can reach; Gson matches JSON values to constant names.
 */
package com.ralvivel.consumer.models.contacts

import java.io.Serializable

enum class RecurringPaymentLastStatus : Serializable {
    PENDING,
    DONE,
    ERROR
}
