/*
 * Immutable record of one transaction's application, reference, payload, token and label, which
 * kotlinx.serialization can encode and decode.
 */
package com.bribetra.dot.core.transaction.service

import kotlinx.serialization.Serializable

@Serializable
data class Transaction(
    val application: Application,
    val reference: String,
    val payload: String, val token: String,
    val label: String

)
