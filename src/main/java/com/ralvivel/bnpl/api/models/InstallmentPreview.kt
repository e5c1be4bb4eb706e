/*
 * Immutable preview of one installment: amount, originalAmount, currency, a nullable due date and
 * a status.
 */
package com.ralvivel.bnpl.api.models

import java.util.Date

data class InstallmentPreview(
    val sequenceNumber: Int,
    val amount: Long,
    val originalAmount: Long,
    val currency: String,
    val dueDate: Date?,
    val status: InstallmentStatus
) {
    enum class InstallmentStatus {
        DONE, PENDING, UNKNOWN
    }
}
