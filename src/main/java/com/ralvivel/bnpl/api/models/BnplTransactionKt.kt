/*
 * Builds sample BNPL transactions and comments with fixed merchant, bank, source and settlement
 * data, letting callers override only the listed parameters. Each call draws fresh random UUIDs
 * for ids, so objects built with defaults differ between calls.
 */
@file:JvmName("BnplTransactionKt")

package com.ralvivel.bnpl.api.models

import java.time.LocalDateTime
import java.util.UUID

/**
 * Passing null for comments yields an empty list, while omitting the argument supplies the three
 * text comments from createMockBnplComments.
 */
fun createMockBnplTransaction(
    id: String = UUID.randomUUID().toString(),
    label: String = "H&M",
    description: String = "Installment payment",
    amountUnit: Long = 2500,
    direction: BnplTransaction.Direction = BnplTransaction.Direction.IN,
    status: BnplTransaction.Status = BnplTransaction.Status.COMPLETED,
    installmentNumber: Int = 1,
    comments: List<BnplComment>? = createMockBnplComments(),
    installmentTotalNumber: Int = 3
): BnplTransaction {
    // The source IBAN, settlement id and details description are fixed whatever is passed; only
    // the two installment counts come from the caller.
    val bnplDetails = BnplDetails(
        installmentNumber = installmentNumber,
        installmentTotalNumber = installmentTotalNumber,
        source = BnplDetails.Source(
            value = "iban_mock_value_xyz789",
            type = BnplDetails.Type.IBAN
        ),
        settlement = BnplDetails.Settlement(
            id = "djddj39393-323fjf"
        ),
        description = "un installment"
    )

    // balanceAmountUnit stays 7500 whatever is passed: the default 2500 × 3 installments = 7500.
    // insertDate is five days before the current clock, so it changes between runs.
    return BnplTransaction(
        id = id,
        label = label,
        description = description,
        imageUrl = "https://api.payments.example/images/merchant/logo.png",
        amountUnit = amountUnit,
        balanceAmountUnit = 7500,
        currency = "EUR",
        comments = comments ?: emptyList(),
        insertDate = LocalDateTime.now().minusDays(5),
        direction = direction,
        status = status,
        bankName = "Intesa Sanpaolo",
        bnplDetails = bnplDetails,
        bnplPaymentType = BnplTransaction.BnplPaymentType.TOPUP,
        receiptAvailable = false
    )
}

/**
 * Returns three TEXT comments, each with a new random id; the last two constructor arguments are
 * passed positionally as null.
 */
fun createMockBnplComments(): List<BnplComment> {
    return listOf(
        BnplComment(
            id = UUID.randomUUID().toString(),
            text = "commento uno",
            type = BnplCommentType.TEXT,
            null,
            null
        ),
        BnplComment(
            id = UUID.randomUUID().toString(),
            text = "commento due",
            type = BnplCommentType.TEXT,
            null,
            null
        ),
        BnplComment(
            id = UUID.randomUUID().toString(),
            text = "commento tre",
            type = BnplCommentType.TEXT,
            null,
            null
        )
    )
}
