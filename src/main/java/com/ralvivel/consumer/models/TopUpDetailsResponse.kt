/*
 * Groups the top-up details per method, where only the scheduled entry is required, and reports
 * whether instant or standard top-up can be offered.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class TopUpDetailsResponse(
    val iban_to_wallet_scheduled: IbanToWallet,
    val wallet_to_iban_instant: WalletToIban?,
    val iban_to_wallet_instant: IbanToWalletInstant?,
    val iban_to_wallet_inbound: IbanToWalletInbound?,
    val iban_to_wallet_standard: IbanToWalletStandard?,
    val iban_to_wallet_investment: IbanToWalletInvestment?
): Serializable {
    /**
     * Gives true only when the instant entry exists and its availability equals AVAILABLE or
     * IN_PROGRESS; a null entry or any other status gives false.
     */
    fun isInstantTopUpAvailable(): Boolean =
        iban_to_wallet_instant?.availability == "AVAILABLE" || iban_to_wallet_instant?.availability == "IN_PROGRESS"

    fun isStandardTopUpAvailable(): Boolean =
        iban_to_wallet_standard?.availability == "AVAILABLE" || iban_to_wallet_standard?.availability == "IN_PROGRESS"
}
