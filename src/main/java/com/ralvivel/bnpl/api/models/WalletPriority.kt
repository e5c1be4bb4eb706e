/*
 * One funding source entry; source is nullable, and the string fields, including order, default to
 * empty when omitted.
 */
package com.ralvivel.bnpl.api.models

data class WalletPriority(
    val source: SourceType?, val order: String = "", val iban: String = "", val name: String = "",
    val ibanId: String = ""
) {
    enum class SourceType {
        BALANCE, IBAN
    }
}
