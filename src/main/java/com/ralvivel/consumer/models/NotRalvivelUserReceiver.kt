package com.ralvivel.consumer.models

/**
 * Property names are snake_case, so Gson uses them directly as JSON keys.
 */
data class NotRalvivelUserReceiver(
    val phone_number: String,
    val contact_name: String?,
    val active: Boolean? = null,
) {
    /**
     * Same values as the constants in PaymentNotRalvivelUserRequest; keep both in step.
     */
    companion object{
        const val TYPE_BUSINESS = "TO_BUSINESS"
        const val TYPE_CONSUMER = "TO_CONSUMER"
        const val TYPE_IBAN = "WALLET_TO_IBAN"
        const val TYPE_IBAN_TO_WALLET = "IBAN_TO_WALLET"
    }
}
