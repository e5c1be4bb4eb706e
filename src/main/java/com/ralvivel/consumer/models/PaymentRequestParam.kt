/*
 * Carries the fields for creating a payment request; every field is nullable.
 */
package com.ralvivel.consumer.models

data class PaymentRequestParam(
    val idempotent_token: String?,
    val debtor_id: String?,
    val debtor_phone_number: String?,
    val amount_unit: Long?,
    val currency: String?,
    val comment: String?
)
