/*
 * Actions for IBAN verification. One carries the IBAN to start from.
 */
package com.ralvivel.consumer.settings.edit.verify.actions

import com.ralvivel.consumer.models.MultiIbanResponse

sealed class VerifyIbanAction {
    data class InitUI(val iban: MultiIbanResponse) : VerifyIbanAction()
    object Verify : VerifyIbanAction()
    object ResendMoney : VerifyIbanAction()
    object ConfirmResend : VerifyIbanAction()
    object SignIban : VerifyIbanAction()

    /**
     * An entered amount, tagged with which of two amount fields it came from.
     */
    data class Amount(
        val amount: String = "",
        val type: AmountType
    ) : VerifyIbanAction()

    enum class AmountType {
        Amount1,
        Amount2
    }
}
