/*
 * Models one investment transaction as a kotlinx serializable value, with nested enums for its
 * kind, state and origin, and with grouped transactions nested as a list of the same type.
 */
package com.ralvivel.consumer.shared.invest.api.model

import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding treats each field as optional: absent strings
 * become empty, flags false, the amount 0, the list empty, and the enums and insertDate null.
 */
@Serializable
public data class InvestTransaction(
    public val id: String = "",
    public val type: Type? = null,
    public val status: Status? = null,
    public val amountUnit: Long = 0,
    public val currency: String = "",
    public val transactionPaymentId: String = "",
    public val sourceType: SourceType? = null,
    public val sourceDetail: SourceDetail? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    public val insertDate: LocalDateTime? = null,
    public val isReceiptAvailable: Boolean = false,
    public val isGroupedTransaction: Boolean = false,
    public val groupedTransactions: List<InvestTransaction> = emptyList(),
    public val isCapitalGainTax: Boolean = false,
    public val isExternal: Boolean = false,
    public val externalName: String = ""
) {
    /**
     * Enum constants are encoded by their names, so renaming one changes the serialized form.
     */
    @Serializable
    public enum class Type {
        DEPOSIT, WITHDRAW, COMPENSATION
    }

    @Serializable
    public enum class Status {
        COMPLETED, SCHEDULED, FAILED
    }

    @Serializable
    public enum class SourceType {
        CONFIGURATION, MANUAL, PROMO
    }

    @Serializable
    public enum class SourceDetail {
        RECURRING_DEPOSIT, CASHBACK, SPARE_CHANGE, STOCKS_IN_KIND
    }
}
