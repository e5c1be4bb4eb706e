package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    private val status: Status
) {

    /**
     * Defaults let decoding succeed when a field is absent.
     */
    @Serializable
    data class Account(
        val topUpMax: Long = 0,
        val topUpBalance: Long = 0,
        val topUpBalanceFrequency: String = "",
        val balanceWallet: Long = 0,
        val balancePromo: Long = 0,
        val balanceSaving: Long = 0,
        val currency: String = "EUR",
        val canPay: Boolean = false,
        val canReceive: Boolean = false,
        val canChangeTopUp: Boolean = false,
        val status: String = "",
        val state: AccountState? = null,
        val topUpType: String = "",
        val accountTakeoverRestriction: Boolean = false,
        val hasEverSetBudget: Boolean = false
    ) {

        /**
         * Wallet plus promo only, savings excluded: 1000 + 200 gives 1200.
         */
        val balance get() = balanceWallet + balancePromo
        /**
         * Adds savings to balance, so 1200 with 300 saved gives 1500.
         */
        val balanceExtraCashback get() = balance + balanceSaving

    }
}
