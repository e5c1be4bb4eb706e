package com.ralvivel.consumer.settings.edit.verify.states

import com.ralvivel.consumer.models.MultiIbanResponse

/**
 * What VerifyIbanViewModel tells VerifyIbanActivity while the two test transfer amounts are
 * entered and checked.
 */
sealed class VerifyIbanState {
    data class InitUI(val iban: MultiIbanResponse) : VerifyIbanState()
    data class Success(
        val iban: MultiIbanResponse?,
        val shouldOpenRegistration: Boolean = false,
    ) : VerifyIbanState()
    /**
     * showTimer is set for a failed verification, whose error carries the retries left and the
     * lock time.
     */
    data class Error(val error: Throwable?, val showTimer: Boolean = false) : VerifyIbanState()
    object Loading : VerifyIbanState()
    object ShowFab : VerifyIbanState()
    object HideFab : VerifyIbanState()
    object NextFocus : VerifyIbanState()
    object EndFocus : VerifyIbanState()
    object ResendMoneyTransferDialog : VerifyIbanState()
    object BankTransferSent : VerifyIbanState()
    object BankTransferSuccess : VerifyIbanState()
}
