/*
 * Describes one investment transaction as a kotlinx-serializable data class. Because every
 * constructor parameter has a default, a payload that lacks any of them still decodes, to empty
 * strings, zero, false or null. The one exception is isReceiptAvailable, which defaults to true.
 * The class nests its own type in groupedTransactions, so a detail can hold a whole tree.
 * showWithdrawDisclaimer is computed once at construction and is true only for a completed
 * withdrawal.
 */
package com.ralvivel.consumer.shared.invest.api.model

import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/*
* single and grouped transactions share this class: most fields are optional,
* and grouped transactions carry their nested transactions in groupedTransactions
* */
@Serializable
data class InvestTransactionDetail(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val type: InvestTransaction.Type? = null,
    val status: InvestTransaction.Status? = null,
    @Serializable(with = LocalDateTimeSerializer::class) val insertDate: LocalDateTime? = null,
    val transactionPaymentId: String = "",
    val amountUnit: Long = 0L,
    val currency: String = "",
    val sourceType: InvestTransaction.SourceType? = null,
    val sourceDetail: InvestTransaction.SourceDetail? = null,
    val imageUrl: String = "",
    val isCapitalGainTax: Boolean = false,
    val balanceAmountUnit: Long? = null,
    val isReceiptAvailable: Boolean = true,
    val isExternal: Boolean = false,
    val externalName: String = "",
    val isGroupedTransaction: Boolean = false,
    val groupedTransactionsCount: Int = 0,
    val groupedTransactions: List<InvestTransactionDetail> = emptyList(),
    val direction: Direction? = null,
    val ibanId: String = "",
    val bankName: String = "",
    val iban: String = "",
    val showIban: Boolean = false,
) {
    // serialized, but kept out of equals, hashCode, toString and copy
    val showWithdrawDisclaimer: Boolean =
        type == InvestTransaction.Type.WITHDRAW && status == InvestTransaction.Status.COMPLETED

    /**
     * The direction property that uses this enum is nullable, so a payload without a direction
     * decodes to null rather than to IN or OUT.
     */
    enum class Direction { IN, OUT }
}
