/*
 * Holds a top-up record with its PIN, number, state and type, plus optional notes and brand data.
 * Gson reads snake_case keys into fields that carry SerializedName and uses the property names for
 * the rest. Java Serializable is also implemented.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopupPayload(
    val userName: String?,
    val number: String?,

    @SerializedName("terminal_id")
    val terminalId: String?,
    @SerializedName("abi_cab")
    val abiCab: String?,
    @SerializedName("transaction_id")
    val transactionId: String?,
    val pin: String?,
    val type: String?,
    val note: String?,
    val state: String?,
    val comment: String?,
    @SerializedName("execution_type")
    val executionType: String?,
    @SerializedName("brand_id")
    val brand_id: String?,
    @SerializedName("brand_redeem_mode")
    val redeemMode: String? = null,
) : ActorPayload(), Serializable {

    /**
     * These are exact, case-sensitive string checks, so a null or unknown state makes all three
     * return false.
     */
    fun isApproved() = state == STATE_APPROVED
    fun isPending() = state == STATE_PENDING
    fun isCanceled() = state == STATE_CANCELED

    /**
     * A null or unexpected type makes both checks false, so a payload can be neither PIN nor
     * phone.
     */
    fun isTypePin() = type == TYPE_PIN
    fun isTypePhone() = type == TYPE_PHONE

    companion object {
        const val STATE_APPROVED = "APPROVED"
        const val STATE_PENDING = "PENDING"
        const val STATE_CANCELED = "CANCELED"

        const val EXECUTION_TYPE_INSTANT = "INSTANT"
        const val EXECUTION_TYPE_RECURRING = "RECURRING"

        const val TYPE_PIN = "PIN"
        const val TYPE_PHONE = "PHONE"
    }
}
