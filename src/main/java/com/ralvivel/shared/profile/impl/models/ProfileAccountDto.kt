package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

/**
 * DTO module-local: dati del conto nel profilo (JSON).
 */
data class ProfileAccountDto(
    @SerializedName("top_up_max") val topUpMax: Long? = null,
    @SerializedName("top_up_balance") val topUpBalance: Long? = null,
    @SerializedName("top_up_balance_frequency") val topUpBalanceFrequency: String? = null,

    // saldi
    @SerializedName("balance_wallet") val balanceWallet: Long? = null,
    @SerializedName("balance_promo") val balancePromo: Long? = null,
    @SerializedName("balance_saving") val balanceSaving: Long? = null,

    val currency: String? = null,
    @SerializedName("can_pay") val canPay: Boolean? = null,
    @SerializedName("can_receive") val canReceive: Boolean? = null,
    @SerializedName("can_change_top_up") val canChangeTopUp: Boolean? = null,

    val status: String? = null,
    val state: String? = null,
    @SerializedName("top_up_type") val topUpType: String? = null,

    @SerializedName("account_takeover_restriction") val accountTakeoverRestriction: Boolean? = null,
    @SerializedName("has_ever_set_budget") val hasEverSetBudget: Boolean? = null,
)
