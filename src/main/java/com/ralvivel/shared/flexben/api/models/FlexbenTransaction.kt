/*
 * Holds one transaction record that kotlinx.serialization encodes and decodes. Only id is
 * required, and every other property takes its default when its key is absent. The three
 * timestamps go through LocalDateTimeSerializer, and the nested enums classify each record.
 */
package com.ralvivel.shared.flexben.api.models

import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * creditId and pensionFundId default to an empty string but also accept an explicit null, while
 * the enum and timestamp properties default to null.
 */
@Serializable
data class FlexbenTransaction(
    val id: String,
    val creditId: String? = "",
    val label: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val transactionPaymentId: String = "",
    val amountUnit: Long = 0,
    val currency: String = "",
    @Serializable(with = LocalDateTimeSerializer::class) val paymentDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class) val insertDate: LocalDateTime? = null,
    val type: ProductType? = null,
    val activityId: String = "",
    val providerId: String = "",
    val orderDescription: String = "",
    val direction: Direction? = null,
    val status: Status? = null,
    val productId: String = "",
    val pensionFundId: String? = "",
    val nameFund: String = "",
    val beneficiaryId: String = "",
    val beneficiaryType: BeneficiaryType? = null,
    val beneficiaryName: String = "",
    @Serializable(with = LocalDateTimeSerializer::class) val expirationDate: LocalDateTime? = null,
    val reimbursementId: String = "",
) {
    /**
     * Constants are serialized by name, so renaming one changes which serialized values decode.
     */
    enum class Status {
        PENDING,
        APPROVED,
        CANCELED,
        REJECTED,
    }

    enum class Direction {
        IN,
        OUT,
    }

    enum class BeneficiaryType {
        SELF,
        BENEFICIARY,
    }

    enum class ProductType {
        CONVERSION_TO_FRINGE,
        REIMBURSEMENT,
        PENSION_FUND,
        TOPUP,
        PROVIDER,
    }
}
