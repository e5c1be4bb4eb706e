/*
 * Holds one gift card transaction for display and serialization, and derives two display strings
 * from the optional insert date.
 */
package com.ralvivel.shared.giftcards.ui.models

import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when the input leaves fields out.
 */
@Serializable
data class GiftCardTransactionDetailUI(
    val id: String = "",
    val name: String = "",
    val subtitle: String = "",
    @Serializable(with = LocalDateTimeSerializer::class)
    val insertDate: LocalDateTime? = null,
    val imageUrl: String = "",
    val type: Type? = null,
    val date: String = "",
    val amountUnit: Long = 0,
    val currency: String = "",
    val status: Status? = null,
    val direction: Direction? = null,
    val balanceAmountUnit: Long = 0,
    val topUpId: String? = null,
    val redeemMode: RedeemMode? = null,
    val expirationDate: Long? = null,
    val urlGenerationRequired: Boolean = false
) {
    /**
     * Recomputed on each read, and yields an empty string rather than null when insertDate is
     * missing.
     */
    val formattedDateTimeWithYear: String
        get() = insertDate?.let {
            it.toFormattedString("dd MMM yyyy - HH:mm")
        } ?: ""

    /**
     * Same as above but leaves out the year.
     */
    val formattedDateTime: String
        get() = insertDate?.let {
            it.toFormattedString("dd MMM HH:mm")
        } ?: ""

    enum class Direction {
        IN, OUT
    }

    enum class Status {
        COMPLETED, SCHEDULED, FAILED
    }

    enum class Type {
        DEPOSIT, WITHDRAW
    }
}
