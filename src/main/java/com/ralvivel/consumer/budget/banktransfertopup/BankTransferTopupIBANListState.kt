/*
 * States for an IBAN list screen: a list of adapter items, downloaded inbound details that may be
 * null, or no inbound available.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.SatisAdapterItem

sealed class BankTransferTopupIBANListState {
    data class AvailableIbanList(val ibanList: List<SatisAdapterItem>) : BankTransferTopupIBANListState()
    data class InboundDetailsDownloaded(val inbound: MultiIbanResponse?) : BankTransferTopupIBANListState()
    object InboundUnavailable : BankTransferTopupIBANListState()
}
