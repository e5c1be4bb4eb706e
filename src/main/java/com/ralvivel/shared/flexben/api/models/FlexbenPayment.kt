/*
 * Holds one flexible-benefit payment as an immutable value, with a nested status enum and a nested
 * product description.
 */
package com.ralvivel.shared.flexben.api.models

import com.ralvivel.shared.core.api.models.ImageData
import java.time.LocalDateTime

/**
 * Status, product and both timestamps may be null, so readers must handle their absence; the
 * amount is a whole-number Long whose currency is a separate string.
 */
data class FlexbenPayment(
    val id: String,
    val status: Status?,
    val product: Product?,
    val amountUnit: Long,
    val currency: String,
    val transactionPaymentId: String,
    val insertDate: LocalDateTime?,
    val updateDate: LocalDateTime?
) {
    enum class Status {
        ACCEPTED,
        PENDING,
        APPROVED,
        CANCELED
    }

    /**
     * The product refers to a pension fund and a reimbursement only through their id strings.
     */
    data class Product(
        val id: String,
        val name: String,
        val image: ImageData?,
        val pensionFundId: String,
        val reimbursementId: String
    )
}
