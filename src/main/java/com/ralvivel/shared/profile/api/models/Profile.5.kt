package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

@Serializable
class Profile {
    /**
     * Every field has a default, so kotlinx.serialization treats each key as optional: a missing
     * key decodes as zero, an empty string, false or null.
     */
    @Serializable
    data class Account(
        val topUpMax: Long = 0L,
        val topUpBalance: Long = 0L,
        val topUpBalanceFrequency: String = "",
        val balanceWallet: Long = 0L,
        val balancePromo: Long = 0L,
        val balanceSaving: Long = 0L,
        val currency: String = "",
        val canPay: Boolean = false,
        val canReceive: Boolean = false,
        val canChangeTopUp: Boolean = false,
        val status: String = "",
        private val state: AccountState? = null,
        val topUpType: String = "",
        val accountTakeoverRestriction: Boolean = false,
        val hasEverSetBudget: Boolean = false,
    ) {

        /**
         * Values decode by their constant names, so renaming a constant changes which JSON strings
         * it accepts.
         */
        @Serializable
        enum class AccountState {
            ACTIVE,
            DILIGENCE,
            ACTIVATION,
            REGISTRATION,
            ENABLE,
            DISABLED,
            BUDGET_FRST,
            BUDGET_LOADING,
            BUDGET_MODIFIED,
            BUDGET_IDLE,
            BUDGET_RESTART,
            ERROR_FREEZE,
            ERROR_REARM,
            ERROR_FRST,
            MANUAL_WITHDRAWAL,
            FULLY_MANAGED
        }
    }
}
