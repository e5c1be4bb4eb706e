/*
 * User actions for the bank-transfer top-up IBAN list: selecting one IBAN, or loading the list
 * with a cleanList flag.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import com.ralvivel.consumer.models.MultiIbanResponse

sealed class BankTransferTopUpIBANListAction {
    data class IBANSelected(val iban: MultiIbanResponse) : BankTransferTopUpIBANListAction()
    data class LoadIbanList(val cleanList: Boolean) : BankTransferTopUpIBANListAction()
}
