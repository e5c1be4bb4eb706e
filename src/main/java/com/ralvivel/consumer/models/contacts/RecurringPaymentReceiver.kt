package com.ralvivel.consumer.models.contacts

import java.io.Serializable

/**
 * The user who receives a recurring payment, by their ralvivel id.
 */
data class RecurringPaymentReceiver(
    val id: String,
) : Serializable
