/*
 * Holds one installment's identifiers, due date, amount, its position out of the total count and
 * its processing status. Nested enums list the statuses, status reasons and actions, and
 * ActionChip pairs a label with one action. statusSimplified is derived from status on each read.
 */
package com.ralvivel.bnpl.api.models

import java.util.Date
import kotlinx.serialization.Serializable

data class Installment(
    val id: String,
    val consumerUid: String,
    val dueDate: Date?,
    val settlementId: String,
    val shop: Shop?,
    val amount: Amount?,
    val attempt: Int,
    val installmentNumber: Int,
    val totalInstallmentsNumber: Int,
    val previousInstallmentsId: String?,
    val status: InstallmentStatus,
    val statusReason: InstallmentStatusReason,
    val transactionId: String,
    val topUpId: String? = null,
    val version: Int
) {

    /**
     * Works with kotlinx serialization and with Java serialization.
     */
    @Serializable
    data class ActionChip(val label: String, val action: Actions) : java.io.Serializable

    enum class Actions {
        CONTACT_US,
        LEARN_MORE,
        CHANGE_IBAN,
        INCREASE_BUDGET,
        TOP_UP
    }

    enum class InstallmentStatus {
        DONE,
        REQUESTED,
        PENDING,
        SCHEDULED,
        WAITING_FOR_TOP_UP_ISSUE,
        FAILED,
        CANCELED,
        UNSOLVED
    }

    enum class InstallmentStatusReason {
        SETTLED,
        REFUNDED_ENTIRELY,
        REFUNDED_PARTIALLY
    }

    // Requested and pending installments are reported as scheduled.
    val statusSimplified: InstallmentStatus
        get() = when (this.status) {
            // Every other status passes through unchanged, so FAILED stays FAILED; the simplified
            // result takes only six distinct values.
            InstallmentStatus.REQUESTED, InstallmentStatus.PENDING, InstallmentStatus.SCHEDULED -> InstallmentStatus.SCHEDULED
            else -> this.status
        }
}
