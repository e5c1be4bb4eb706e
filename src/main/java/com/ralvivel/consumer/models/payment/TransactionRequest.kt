/*
 * Request body for starting a payment, sent through Gson with snake_case keys. The amount is a
 * Long in units, and an idempotent token is always required. Receiver, IBAN, comment and primary
 * wallet are nullable, and the loyalty, contact-type and bnplDetails fields default to null.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType

/**
 * userPaymentType goes out under the contact_identifier_type key, and as a plain String it is not
 * tied to UserPaymentContactType by the compiler.
 */
data class TransactionRequest(
    @SerializedName("payment_type")
    val paymentType: String,
    @SerializedName("receiver_id")
    val receiverId: String?,
    @SerializedName("amount_unit")
    val amountUnit: Long,
    val currency: String,
    @SerializedName("idempotent_token")
    val idempotentToken: String,
    val comment: String?,
    @SerializedName("iban_id")
    val ibanId: String?,
    @SerializedName("primary_wallet")
    val primaryWallet: PrimaryWalletType?,
    @SerializedName("loyalty_redeem")
    val loyaltyRedeem: LoyaltyRedeem? = null,
    @SerializedName("contact_identifier_type")
    val userPaymentType: String? = null,
    @SerializedName("bnpl_details")
    val bnplDetails: BnplDetailsRequestDto? = null
) {
    /**
     * paymentType is a plain String, so these are the expected values, but nothing in this class
     * enforces them.
     */
    companion object {
        const val TYPE_WALLET_TO_IBAN = "WALLET_TO_IBAN"
        const val TYPE_IBAN_TO_WALLET_STANDARD = "IBAN_TO_WALLET_STANDARD"
        const val TYPE_IBAN_TO_WALLET_INSTANT = "IBAN_TO_WALLET_INSTANT"
        const val TYPE_BUSINESS = "TO_BUSINESS"
        const val TYPE_CONSUMER = "TO_CONSUMER"
        const val TYPE_IBAN_TO_WALLET = "IBAN_TO_WALLET"
    }
}
