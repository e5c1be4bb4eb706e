/*
 * Request body for a payment to a NotRalvivelUserReceiver. The properties are named in snake_case
 * directly, so Gson's default field naming gives the JSON keys without SerializedName annotations.
 */
package com.ralvivel.consumer.models

data class PaymentNotRalvivelUserRequest(
    val payment_type: String,
    val receiver: NotRalvivelUserReceiver?,
    val amount_unit: Long,
    val currency: String,
    val idempotent_token: String,
    val comment: String?,
){
    /**
     * Mirrors NotRalvivelUserReceiver's constants; payment_type takes one of these.
     */
    companion object{
        const val TYPE_BUSINESS = "TO_BUSINESS"
        const val TYPE_CONSUMER = "TO_CONSUMER"
        const val TYPE_IBAN = "WALLET_TO_IBAN"
        const val TYPE_IBAN_TO_WALLET = "IBAN_TO_WALLET"
    }
}
