/*
 * Holds the account part of a profile response as Gson reads it, mapping snake_case JSON keys to
 * camelCase properties through SerializedName. Most fields are nullable, so keys the response
 * leaves out come through as null. canPay, canReceive, status and topUpType are declared non-null.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property type here is String, Long or Boolean, so the whole object can pass through Java
 * serialization.
 */
data class ProfileMeAccountResponse(
    @SerializedName("top_up_max")
    val topUpMax: Long?,
    @SerializedName("top_up_balance")
    val topUpBalance: Long?,
    @SerializedName("top_up_balance_frequency")
    val topUpBalanceFrequency: String?,
    @SerializedName("balance_wallet")
    val balanceWallet: Long?,
    @SerializedName("balance_promo")
    val balancePromo: Long?,
    @SerializedName("balance_saving")
    val balanceSaving: Long?,
    val currency: String?,
    @SerializedName("can_pay")
    val canPay: Boolean,
    @SerializedName("can_receive")
    val canReceive: Boolean,
    @SerializedName("can_change_top_up")
    val canChangeTopUp: Boolean?,
    val status: String,
    val state: String?,
    @SerializedName("top_up_type")
    val topUpType: String,
    @SerializedName("account_takeover_restriction")
    val accountTakeoverRestriction: Boolean?,
    @SerializedName("has_ever_set_budget")
    val hasEverSetBudget: Boolean?
) : Serializable {
    /**
     * Compile-time String constants; a text value such as state is matched by comparing it with
     * one of these.
     */
    companion object {
        const val STATE_ENABLE = "ENABLE"
        const val STATE_DISABLED = "DISABLED"
        const val STATE_ACTIVE = "ACTIVE"
        const val STATE_ACTIVATION = "ACTIVATION"
        const val STATE_REGISTRATION = "REGISTRATION"
        const val STATE_DILIGENCE = "DILIGENCE"
        const val STATE_ERROR_FRST = "ERROR_FRST"
        const val STATE_BUDGET_FRST = "BUDGET_FRST"
        const val STATE_BUDGET_IDLE = "BUDGET_IDLE"
        const val STATE_BUDGET_LOADING = "BUDGET_LOADING"
        const val STATE_BUDGET_MODIFIED = "BUDGET_MODIFIED"
        const val STATE_BUDGET_RESTART = "BUDGET_RESTART"
        const val STATE_ERROR_REARM = "ERROR_REARM"
        const val STATE_ERROR_FREEZE = "ERROR_FREEZE"

        /**
         * These two values differ from their constant names, so comparisons match the text
         * MANUAL_WITHDRAWAL or FULLY_MANAGED rather than the name.
         */
        const val STATE_NEW_TOP_UP_MANAGED = "MANUAL_WITHDRAWAL"
        const val STATE_TOP_UP_MANAGED = "FULLY_MANAGED"

        const val FAKE_UNKNOWN_REQUIRED_ACTION = "UNKNOWN_REQUIRED_ACTION"
    }
}
