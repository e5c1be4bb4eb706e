/*
 * Models one transaction shown in a sheet, with signed direction, amounts in whole units, and a
 * status that maps to a tag composable.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.tag.ConfirmedTransactionTag
import com.ralvivel.consumer.composables.tag.FailedTransactionTag
import com.ralvivel.consumer.composables.tag.ScheduledTransactionTag

data class TransactionDetails(
    val amountUnit: Long,
    val balanceAmountUnit: Long?,
    val currency: String,
    val date: String,
    val status: Status,
    val direction: Direction,
) {
    enum class Status {
        NONE, CONFIRMED, SCHEDULED, FAILED;
    }

    enum class Direction {
        IN, OUT
    }

    /**
     * Emits exactly one tag composable per status, except NONE, which emits nothing and takes no
     * space.
     */
    @Composable
    fun StatusTag() =
        when (status) {
            Status.NONE -> {/* Nothing is shown */
            }

            Status.CONFIRMED -> ConfirmedTransactionTag()
            Status.SCHEDULED -> ScheduledTransactionTag()
            Status.FAILED -> FailedTransactionTag()
        }
}
