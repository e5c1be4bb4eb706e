/*
 * Lists the reasons a user can give for deleting the account, and each reason carries a string id
 * equal to its constant name.
 */
package com.ralvivel.consumer.settings.deleteaccount

enum class DeleteAccountEntry(val id: String) {
    BANK_FEES("BANK_FEES"),
    FEW_STORES("FEW_STORES"),
    MORE_CASHBACK("MORE_CASHBACK"),
    LONG_ACTIVATION_TIME("LONG_ACTIVATION_TIME"),
    WELCOME_BONUS_ISSUE("WELCOME_BONUS_ISSUE"),
    BUDGET_DISLIKE("BUDGET_DISLIKE"),
    OTHER_OPTIONS("OTHER_OPTIONS")
}
